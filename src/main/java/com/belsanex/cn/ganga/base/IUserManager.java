/*
 * The methods return nothing, so login and logout outcomes come back through the listener set by
 * setUserListener, each with the call's extra.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

/**
 * A channel's account calls: login and logout, with results reported to the listener.
 */
public interface IUserManager {
	void login(Activity activity, Object extra);

	void logout(Activity activity, Object extra);

	void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
