/*
 * Stand-in for the PYW SDK's floating account button (an outside service, not rebuilt here):
 * no view is drawn; each call is logged under the tag FloatViewTool.
 */
package com.pengyouwan.sdk.open;

import android.app.Activity;
import android.util.Log;

public final class FloatViewTool {
	private static final FloatViewTool INSTANCE = new FloatViewTool();

	public static FloatViewTool instance(Activity activity) {
		return INSTANCE;
	}

	public void showFloatView() {
		Log.i("FloatViewTool", "show");
	}

	public void hideFloatView() {
		Log.i("FloatViewTool", "hide");
	}

	public void destroyFloatView() {
		Log.i("FloatViewTool", "destroy");
	}
}
