/*
 * A login event that arrives later from the SDK still carries the extra from the last login call,
 * as the tests show.
 */
package com.belsanex.cn.ganga.helper;

/**
 * Receives the results of login and logout, each with the extra given to the call.
 */
public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object extra);

	void onLoginFailed(String reason, Object extra);

	void onLogout(Object extra);
}
