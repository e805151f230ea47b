/*
 * Clears the static logged-in flag that PywUserManager's float-view calls check, then hides the
 * floating button for the activity.
 */
package com.belsanex.cn.ganga.pyw.stub;

import android.app.Activity;

import com.pengyouwan.sdk.open.FloatViewTool;

/**
 * Ends the signed-in platform user's session on the client when the game exits.
 */
public final class PywExitHelper {
	private PywExitHelper() {
	}

	public static void onExit(Activity activity) {
		PywUserManager.loggedIn = false;
		FloatViewTool.instance(activity).hideFloatView();
	}
}
