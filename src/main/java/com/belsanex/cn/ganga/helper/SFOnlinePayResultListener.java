/*
 * Outcomes arrive as plain strings, such as pay success or pay cancel in the tests.
 */
package com.belsanex.cn.ganga.helper;

/**
 * Receives the result of a payment.
 */
public interface SFOnlinePayResultListener {
	void onSuccess(String message);

	void onFailed(String message);
}
