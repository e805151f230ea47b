/*
 * A plain holder for one pay_points.json entry, filled field by field by PywConfig.
 */
package com.belsanex.cn.ganga.pyw.config;

/**
 * A pay point of the channel: the item name, its total price in fen (0 for a free item) and the
 * channel's product id.
 */
public class PayPoint {
	public String name;
	public int price;
	public String productId;
}
