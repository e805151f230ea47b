/*
 * A test recorder for all three game listener types. Each callback appends one line to the public
 * list, so a test can compare the exact order of callbacks. A line is a keyword (login, failed,
 * logout, paid, unpaid or exit) followed by the arguments separated by spaces; a null extra prints
 * as null.
 */
package com.belsanex.cn.ganga.pyw.stub;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.util.ArrayList;
import java.util.List;

/** Records what the game's listeners are told, a line each. */
public class Events implements SFOnlineLoginListener, SFOnlinePayResultListener, SFOnlineExitListener {
	public final List<String> lines = new ArrayList<String>();

	public void onLoginSuccess(SFOnlineUser user, Object extra) {
		lines.add("login " + user.getId() + " " + user.getToken() + " " + extra);
	}

	public void onLoginFailed(String reason, Object extra) {
		lines.add("failed " + reason + " " + extra);
	}

	public void onLogout(Object extra) {
		lines.add("logout " + extra);
	}

	public void onSuccess(String message) {
		lines.add("paid " + message);
	}

	public void onFailed(String message) {
		lines.add("unpaid " + message);
	}

	public void onSDKExit(boolean exit) {
		lines.add("exit " + exit);
	}
}
