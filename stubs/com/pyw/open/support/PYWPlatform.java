/*
 * Stand-in for the PYW sign-in and billing SDK (an outside service, not rebuilt here). Sign-in
 * makes a new local user with a fresh id and token; the charge center takes no money and answers
 * every request unpaid. Results go to the registered listener as the SDK's event codes.
 */
package com.pyw.open.support;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public final class PYWPlatform {
	private static OnSDKEventListener listener;
	private static User currentUser;

	private PYWPlatform() {
	}

	public static void init(Activity activity, OnSDKEventListener eventListener) {
		listener = eventListener;
	}

	public static void openLogin(Activity activity) {
		currentUser = new User(UUID.randomUUID().toString(), UUID.randomUUID().toString());
		Bundle data = new Bundle();
		data.putSerializable("sdk_extra_user", currentUser);
		listener.onEvent(1, data);
	}

	public static User getCurrentUser() {
		return currentUser;
	}

	public static void openChargeCenter(Activity activity, Map<String, Object> args, boolean free) {
		Log.i("PYWPlatform", "charge " + args + " free=" + free);
		Bundle data = new Bundle();
		data.putString("sdk_extra_orderid", String.valueOf(args.get("order_id")));
		listener.onEvent(5, data);
	}
}
