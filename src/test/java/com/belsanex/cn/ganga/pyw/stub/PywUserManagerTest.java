/*
 * Starts the real AppActivity so that PywUserManager is registered with the stub PYWPlatform. It
 * then drives the channel from both sides: game calls through PywUserRelay or the manager, and SDK
 * callbacks through onEvent codes. Outcomes are read from the Events recorder and from the log
 * lines that the stub classes write.
 */
package com.belsanex.cn.ganga.pyw.stub;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.pyw.config.PywConfig;
import com.pyw.open.support.PYWPlatform;
import com.pyw.open.support.User;

import java.lang.reflect.Field;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The channel's jobs as the game and the SDK drive them, after the app's start has joined them. */
@RunWith(RobolectricTestRunner.class)
public class PywUserManagerTest {
	private final Events events = new Events();
	private final PywUserRelay relay = new PywUserRelay();
	private AppActivity activity;
	private PywUserManager manager;

	@Before
	public void start() throws Exception {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		manager = PywUserManager.getInstance(activity);
		relay.setUserListener(activity, events);
		// floatView is static, so it would otherwise keep an earlier test's login state.
		setFloatView(null);
		// roleInfo is shared static state; the pay tests expect these values in the charges.
		PywConfig.roleInfo.roleName = "Hero";
		PywConfig.roleInfo.areaName = "North";
		PywConfig.roleInfo.areaNum = "7";
	}

	@Test
	public void loginHandsOnTheUserWithTheEncodedToken() {
		// The stub's openLogin makes a random user and reports event 1 at once, so the expected
		// values come from that user.
		relay.login(activity, "extra");
		User user = PYWPlatform.getCurrentUser();
		String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(user.getToken().getBytes());
		assertEquals(asList("login " + user.getUserId() + " " + token + "_V109 extra"), events.lines);
		assertTrue(PywUserManager.loggedIn);
		assertEquals("show", takeLog("FloatViewTool"));

		// A later event 1 keeps the extra from the last login. Token a?>~ is hex bytes 61 3F 3E
		// 7E, encoded as YT8-fg: 62 maps to - in the URL-safe alphabet and the == padding is
		// dropped.
		manager.onEvent(1, bundle("sdk_extra_user", new User("u1", "a?>~")));
		assertEquals("login u1 YT8-fg_V109 extra", events.lines.get(1));
	}

	@Test
	public void loginFailureReachesTheListener() {
		relay.login(activity, "extra");
		manager.onEvent(4, bundle("sdk_extra_erro", "no network"));
		assertEquals("failed no network extra", events.lines.get(1));
	}

	@Test
	public void logoutByRelayManagerAndSdk() {
		relay.login(activity, null);
		takeLog("FloatViewTool");
		events.lines.clear();
		// Relay logout clears loggedIn but leaves the float view, while the manager's logout below
		// destroys it.
		relay.logout(activity, "relay");
		assertFalse(PywUserManager.loggedIn);
		assertEquals("", takeLog("FloatViewTool"));

		manager.logout(activity, "manager");
		assertEquals("destroy", takeLog("FloatViewTool"));

		PywUserManager.loggedIn = true;
		// Event 3 is the SDK-side logout, and the listener gets the extra onLogout.
		manager.onEvent(3, null);
		assertFalse(PywUserManager.loggedIn);
		assertEquals("hide", takeLog("FloatViewTool"));
		assertEquals(asList("logout relay", "logout manager", "logout onLogout"), events.lines);
	}

	@Test
	public void payChargesTheMatchingPayPointAndReportsTheAnswer() {
		relay.login(activity, null);
		events.lines.clear();
		// 3 × 350 = 1050 fen, or 10.50 yuan, is sent as pay_money=10; the trailing comma in the
		// expected text rules out 10.5. callbackInfo cb reappears as product_desc.
		manager.pay(order("o1"), payInfo("Gem Bundle", 350, 3));
		String charge = takeLog("PYWPlatform");
		for (String part : asList("product_name=Gem Bundle", "pay_money=10,", "product_id=lg.bundle", "order_id=o1",
				"role_name=Hero", "service_area=North", "free=false", "product_extra={\"order_id\":\"o1\",\"product_id\":\"lg.bundle\","
						+ "\"roles_nick\":\"Hero\",\"area_name\":\"North\",\"area_num\":\"7\",\"channel\":\"pyw\",\"product_desc\":\"cb\"}")) {
			assertTrue(part, charge.contains(part));
		}
		// The stub answers every charge with event 5, pay faild, so success comes from this event
		// 2.
		manager.onEvent(2, bundle("sdk_extra_orderid", "o1"));
		assertEquals(asList("unpaid pay faild", "paid pay success"), events.lines);
	}

	@Test
	public void payForAZeroPricePointIsFree() {
		relay.login(activity, null);
		manager.pay(order("o2"), payInfo("Starter Gift", 100, 1));
		String charge = takeLog("PYWPlatform");
		// A pay point priced 0 makes free true, which the stub logs last.
		assertTrue(charge, charge.contains("product_id=lg.starter") && charge.endsWith("free=true"));
	}

	@Test
	public void payForAnItemWithNoPayPointFailsWithoutCharging() {
		relay.login(activity, null);
		events.lines.clear();
		// The same name at a 100 fen total matches no pay point, so the price counts as well as
		// the name.
		manager.pay(order("o5"), payInfo("Gem Bundle", 100, 1));
		assertEquals("", takeLog("PYWPlatform"));
		assertEquals(asList("unpaid pay faild"), events.lines);
	}

	@Test
	public void payDirectSendsNoProductIdAndIsFree() {
		relay.login(activity, null);
		// payDirect skips pay points: 2 × 250 = 500 fen gives pay_money=5.
		manager.payDirect(order("o3"), payInfo("Anything", 250, 2));
		String charge = takeLog("PYWPlatform");
		assertTrue(charge, charge.contains("pay_money=5") && !charge.contains("product_id") && charge.endsWith("free=true"));
	}

	@Test
	public void aPayEventReportsToTheInfoSet() {
		// With no pay call first, event 6 reports pay cancel to this statically set callback.
		PywUserManager.setPayInfo(payInfo("Anything", 100, 1));
		manager.onEvent(6, bundle("sdk_extra_orderid", "o4"));
		assertEquals(asList("unpaid pay cancel"), events.lines);
	}

	@Test
	public void roleReportResultsAreLogged() {
		ShadowLog.clear();
		manager.onEvent(8, null);
		manager.onEvent(9, null);
		assertEquals("上报角色信息成功\n上报角色信息失败", takeLog("pyw"));
	}

	@Test
	public void exitEndsTheSessionAndTellsTheGame() {
		relay.login(activity, null);
		takeLog("FloatViewTool");
		PywExitHolder.exitListener = events;
		manager.onEvent(7, null);
		assertFalse(PywUserManager.loggedIn);
		assertEquals("hide", takeLog("FloatViewTool"));
		assertEquals("exit true", events.lines.get(1));
	}

	@Test
	public void floatViewOnDemandWaitsForLoginAndShowsOnce() throws Exception {
		relay.login(activity, null);
		takeLog("FloatViewTool");
		// Login has already set the float view, so nothing shows until the field is reset.
		manager.showFloatIfReady();
		assertEquals("", takeLog("FloatViewTool"));
		setFloatView(null);
		manager.showFloatIfReady();
		manager.hideFloatView2(activity);
		assertEquals("show\nhide", takeLog("FloatViewTool"));

		PywUserManager.loggedIn = false;
		manager.showFloatIfReady();
		manager.hideFloatView2(activity);
		assertEquals("", takeLog("FloatViewTool"));
	}

	private static void setFloatView(Object value) throws Exception {
		Field floatView = PywUserManager.class.getDeclaredField("floatView");
		floatView.setAccessible(true);
		floatView.set(null, value);
	}

	/** The messages of a tag since the last clear, a line each, with the log cleared. */
	private static String takeLog(String tag) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			log.append(log.length() > 0 ? "\n" : "").append(item.msg);
		}
		// Clears every tag, so later reads see only newer entries.
		ShadowLog.clear();
		return log.toString();
	}

	private static Bundle bundle(String key, java.io.Serializable value) {
		Bundle data = new Bundle();
		data.putSerializable(key, value);
		return data;
	}

	private static SFOrder order(String orderId) {
		SFOrder order = new SFOrder();
		order.orderId = orderId;
		return order;
	}

	private PayInfo payInfo(String itemName, int unitPrice, int count) {
		PayInfo info = new PayInfo();
		info.payCallback = events;
		info.itemName = itemName;
		info.unitPrice = unitPrice;
		info.defaultCount = count;
		info.callbackInfo = "cb";
		return info;
	}
}
