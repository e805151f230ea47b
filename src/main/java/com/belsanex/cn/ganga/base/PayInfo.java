/*
 * The total price is unitPrice × defaultCount, for example 350 × 3 = 1050 fen. All fields are
 * public and mutable.
 */
package com.belsanex.cn.ganga.base;

import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;

/**
 * What the game buys: the item, its unit price in fen and the count, and where the result goes.
 */
public class PayInfo {
	public SFOnlinePayResultListener payCallback;
	public int unitPrice;
	public int defaultCount;
	public String itemName;
	public String callbackInfo;
}
