/*
 * Connects the PYW platform SDK to the app's login and payment interfaces. login() opens the
 * platform login and remembers the activity and extra data. The SDK reports results through
 * onEvent(), which passes them to the SFOnlineLoginListener registered by setUserListener() and to
 * the PayInfo callback stored by pay(). The listener, activity, float view, payment info and
 * logged-in flag are static, so every instance shares them. setUserListener() and login() must run
 * before a login event arrives, and pay() or setPayInfo() must run before a payment event arrives.
 */
package com.belsanex.cn.ganga.pyw.stub;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.pengyouwan.sdk.open.FloatViewTool;
import com.pyw.open.support.OnSDKEventListener;
import com.pyw.open.support.PYWPlatform;
import com.pyw.open.support.User;
import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.base.SFOrder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.pyw.config.PayPoint;
import com.belsanex.cn.ganga.pyw.config.PywConfig;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PywUserManager implements OnSDKEventListener, IUserManager {
	private static PywUserManager sharedInstance = null;
	private static Activity activity;
	private Context context;
	private Object loginExtra;
	/**
	 * Set to true by the login-success event and to false by the logout event or by the relay's
	 * logout; showFloatIfReady() and hideFloatView2() check it.
	 */
	public static boolean loggedIn = false;
	private static FloatViewTool floatView;
	private boolean isFreeItem = false;
	/**
	 * Holds the most recent order info from pay(), payDirect() or setPayInfo(); the payment-result
	 * events read its payCallback.
	 */
	private static PayInfo payInfo;

	private static SFOnlineLoginListener userListener;

	private PywUserManager() {
	}

	public PywUserManager(Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context is kept; later calls return the existing instance and leave
	 * its context unchanged until login() replaces it.
	 */
	public static PywUserManager getInstance(Context context) {
		if (sharedInstance == null) {
			sharedInstance = new PywUserManager(context);
		}
		return sharedInstance;
	}

	@Override
	public void login(Activity activity, Object extra) {
		// pay() and payDirect() cast context to Activity, so it is replaced here with the login
		// activity; onEvent() later uses the static activity for the float view and for exit.
		this.context = activity;
		PywUserManager.activity = activity;
		loginExtra = extra;
		
		 PYWPlatform.openLogin(activity);
		 Log.e("pyw","login:"+userListener);
	}

	@Override
	public void logout(Activity activity, Object extra) {
		if (userListener != null) {
			Log.e("pyw", "logout");
			releaseFloatView();
			userListener.onLogout(extra);
		}
	}

	@Override
	public void setUserListener(Activity activity,
			SFOnlineLoginListener callback) {
		userListener = callback;
		Log.e("pyw","loglis:"+callback);
	}

	@Override
	public void onEvent(int eventCode, Bundle data) {
		switch (eventCode) {
		case 1: // login success
			loggedIn = true;
			if (data != null) {
				User user = (User) data.getSerializable("sdk_extra_user");
				if (user != null && userListener != null) {

					String userid = user.getUserId();
					String token = user.getToken();
					// The platform token is encoded with the bundled Base64's URL-safe method and
					// given a fixed suffix before it is passed to createUser().
					token = Base64.encodeBase64URLSafeString(token.getBytes()) + "_V109";

					// The platform user id is passed as both identifiers.
					SFOnlineUser onlineUser = ISFOnlineUserHoloder.createUser(context, userid, userid, token);
					Log.i("pyw","logchenck:"+userListener);
					userListener.onLoginSuccess(onlineUser, loginExtra);

					// The float view is cached so that releaseFloatView() can destroy it and
					// showFloatIfReady() can tell that it was already created.
					floatView = FloatViewTool.instance(activity);
					floatView.showFloatView();
				}
			}
			break;
		case 4: // login failed
			String errorMsg = data.getString("sdk_extra_erro");
			if (userListener != null) {
				userListener.onLoginFailed(errorMsg, loginExtra);
			}
			break;
		case 3: // logout
			if (userListener != null) {
				Log.e("pyw", "CODE_LOGOUT");
				loggedIn = false;
				userListener.onLogout("onLogout");
				FloatViewTool.instance(activity).hideFloatView();
			}

			break;

		case 8: // role info reported
			Log.e("pyw", "上报角色信息成功");
			break;

		case 9: // role info report failed
			Log.e("pyw", "上报角色信息失败");
			break;

		case 2: // pay success
			if (payInfo.payCallback != null) {
				String orderId = data.getString("sdk_extra_orderid");
				Log.e("pyw", orderId);
				payInfo.payCallback.onSuccess("pay success");
			}
			break;
		case 5: // pay failed
			Log.e("pyw", "pay faild...");
			if (payInfo.payCallback != null) {
				String orderId = data.getString("sdk_extra_orderid");
				Log.e("pyw", "pay fail:" + orderId);
				payInfo.payCallback.onFailed("pay faild");
			}
			break;
		case 6: // pay cancelled
			Log.e("pyw", "pay cancle...");
			if (payInfo.payCallback != null) {
				String orderId = data.getString("sdk_extra_orderid");
				Log.e("pyw", "pay fail:" + orderId);
				payInfo.payCallback.onFailed("pay cancel");
			}
			break;
		case 7: // exit game
			// If the exit holder has a listener, exit is left to it; otherwise the float view is
			// released, the activity is finished and System.exit(0) ends the process.
			if(PYWPlatform.getCurrentUser()!=null){
				PywExitHelper.onExit(activity);
			}
			if(PywExitHolder.exitListener!=null){
				PywExitHolder.exitListener.onSDKExit(true);
			}else{
				getInstance(activity);
				releaseFloatView();
				activity.finish();
				System.exit(0);
			}
		}
	}

	public static void releaseFloatView() {
		if (floatView != null) {
			floatView.destroyFloatView();
		}
	}

	public void showFloatIfReady() {
		// A view is shown only when no success event has cached one; the instance shown here is
		// not stored in floatView.
		if (loggedIn && PYWPlatform.getCurrentUser() != null && floatView == null) {
			FloatViewTool.instance(activity).showFloatView();
		}
	}

	public void pay(SFOrder order, PayInfo info) {
		Log.e("pyw", "start pay");
		payInfo = info;

		// find the configured pay point matching the item name and total price (or a zero-price one)
		PayPoint payPoint;
		// The first pay point in iteration order whose name equals itemName wins if its price
		// equals unitPrice*defaultCount or is 0; for example, 600*2 gives 1200, so a same-named
		// point priced 1200 matches with isFreeItem false, and one priced 0 matches with it true.
		Iterator<PayPoint> iterator = PywConfig.getInstance().getPayPoints().iterator();
		while (true) {
			if (!iterator.hasNext()) {
				Log.e("pyw", "DONT FIND PAY POINT");
				payPoint = null;
				break;
			}
			payPoint = iterator.next();
			int totalPrice = payInfo.unitPrice * payInfo.defaultCount;
			if ((!payPoint.name.equals(payInfo.itemName) || payPoint.price != totalPrice)
					&& (!payPoint.name.equals(payInfo.itemName) || payPoint.price != 0))
				continue;
			if (payPoint.price == 0)
				isFreeItem = true;
			else
				isFreeItem = false;
			break;
		}
		// With no matching pay point, the caller gets onFailed and the charge center is never
		// opened.
		if (payPoint == null) {
			if (payInfo.payCallback != null) {
				payInfo.payCallback.onFailed("pay faild");
			}
			return;
		}
        
        JSONObject jObject = new JSONObject();
		try {
			jObject.put("order_id", order.orderId);
			jObject.put("product_id", payPoint.productId);
			jObject.put("roles_nick", PywConfig.roleInfo.roleName);
			jObject.put("area_name", PywConfig.roleInfo.areaName);
			jObject.put("area_num", PywConfig.roleInfo.areaNum);
			jObject.put("channel", "pyw");
			jObject.put("product_desc", info.callbackInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The amount is built from unitPrice times defaultCount through SFMoney and reduced to an
		// int with intValue().
		int payMoney = SFMoney.createFromRMBFen( new BigDecimal(info.unitPrice) ).multiply(new BigDecimal(info.defaultCount)).valueOfRMBYuan().intValue();
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("product_name", info.itemName);
		args.put("pay_money", payMoney);
		args.put("product_id", payPoint.productId);
		args.put("order_id", order.orderId);
		args.put("product_extra", jObject.toString());
		args.put("role_name", PywConfig.roleInfo.roleName);
		args.put("service_area", PywConfig.roleInfo.areaName);
		
		// The isFreeItem flag chosen by the pay point lookup is passed as the third argument.
		PYWPlatform.openChargeCenter((Activity) context, args, isFreeItem);
	} // end pay

	public static void setPayInfo(PayInfo info) {
	      payInfo = info;
	}
	
	/**
	 * Uses the activity passed in, not the one stored by login().
	 */
	public void hideFloatView2(Activity context) {
		if (loggedIn) {
			Log.e("pyw", "mFloatView=" + floatView);
			FloatViewTool.instance(context).hideFloatView();
		}
	}

	/**
	 * Skips the pay point lookup, so no product_id is sent, and always passes true where pay()
	 * passes isFreeItem.
	 */
	public void payDirect(SFOrder order, PayInfo info) {
		payInfo = info;

		JSONObject jObject = new JSONObject();
		try {
			jObject.put("order_id", order.orderId);
			jObject.put("roles_nick", PywConfig.roleInfo.roleName);
			jObject.put("area_name", PywConfig.roleInfo.areaName);
			jObject.put("area_num", PywConfig.roleInfo.areaNum);
			jObject.put("channel", "pyw");
			jObject.put("product_desc", info.callbackInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		int payMoney = SFMoney.createFromRMBFen( new BigDecimal(info.unitPrice) ).multiply(new BigDecimal(info.defaultCount)).valueOfRMBYuan().intValue();
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("product_name", info.itemName);
		args.put("pay_money", payMoney);
		args.put("order_id", order.orderId);
		args.put("product_extra", jObject.toString());
		args.put("role_name", PywConfig.roleInfo.roleName);
		args.put("service_area", PywConfig.roleInfo.areaName);

		PYWPlatform.openChargeCenter((Activity) context, args, true);
	}

}
