/*
 * Implements the login interface by handing login and listener registration to the shared
 * PywUserManager, while also keeping its own copy of the listener. logout() never reaches the
 * platform: it clears the manager's logged-in flag and calls the listener's onLogout directly.
 * Each listener callback is forwarded only when a listener has been set.
 */
package com.belsanex.cn.ganga.pyw.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class PywUserRelay implements IUserManager, SFOnlineLoginListener {
	private SFOnlineLoginListener userListener;

	@Override
	public void login(Activity activity,
			Object extra) {
		PywUserManager.getInstance(activity).login(activity, extra);
	}

	@Override
	public void logout(Activity activity, Object extra) {
		PywUserManager.loggedIn = false;
		onLogout(extra);
	}

	@Override
	public void setUserListener(Activity activity,
			SFOnlineLoginListener callback) {
		PywUserManager.getInstance(activity).setUserListener(activity, callback);
		userListener = callback;
	}

	@Override
	public void onLogout(Object object) {
		if (userListener != null) {
			userListener.onLogout(object);
		}
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object object) {
		if (userListener != null) {
			userListener.onLoginSuccess(user, object);
		}
	}

	@Override
	public void onLoginFailed(String failReason, Object object) {
		if (userListener != null) {
			userListener.onLoginFailed(failReason, object);
		}
	}
}
