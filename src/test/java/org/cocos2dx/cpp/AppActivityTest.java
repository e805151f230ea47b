/*
 * Checks the start-up wiring end to end. Building AppActivity must log the package name under the
 * cocos2dcpp tag, and a login through the relay must reach the game's listener through the
 * registered user manager.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.pyw.stub.Events;
import com.belsanex.cn.ganga.pyw.stub.PywUserRelay;
import com.pyw.open.support.PYWPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startSendsThePackageNameAndRegistersTheUserManager() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertEquals("setPackageName: com.tellenia.lg", ShadowLog.getLogsForTag("cocos2dcpp").get(0).msg);

		Events events = new Events();
		PywUserRelay relay = new PywUserRelay();
		relay.setUserListener(activity, events);
		relay.login(activity, null);
		// Only the prefix is compared, because the stub makes a fresh random id and token on every
		// login.
		assertTrue(events.lines.get(0).startsWith("login " + PYWPlatform.getCurrentUser().getUserId() + " "));
	}
}
