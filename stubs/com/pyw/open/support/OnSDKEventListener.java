/*
 * Stand-in for the PYW sign-in and billing SDK (an outside service, not rebuilt here): the
 * listener that the SDK reports its results to, as event codes with a Bundle of extras.
 */
package com.pyw.open.support;

import android.os.Bundle;

public interface OnSDKEventListener {
	void onEvent(int eventCode, Bundle data);
}
