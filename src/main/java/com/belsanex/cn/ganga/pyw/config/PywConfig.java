/*
 * Parses a JSON array of pay points from a classpath resource on the first getInstance call and
 * keeps that list from then on. The synchronized getter stops two threads from both loading it.
 * RoleInfo is a separate static object that the game fills and that, as the tests show, ends up in
 * the charge arguments.
 */
package com.belsanex.cn.ganga.pyw.config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The channel's settings: the pay points, read once from pay_points.json beside this class, and the
 * role that the game has entered.
 */
public final class PywConfig {
	public static final RoleInfo roleInfo = new RoleInfo();
	private static PywConfig instance;
	private final List<PayPoint> payPoints = new ArrayList<PayPoint>();

	public static class RoleInfo {
		public String roleName;
		public String areaName;
		public String areaNum;
	}

	private PywConfig() {
		try (InputStream in = PywConfig.class.getResourceAsStream("pay_points.json")) {
			// The \\A delimiter makes Scanner return the whole stream as one token. An empty file
			// makes next() throw, which the catch below converts.
			JSONArray points = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			for (int i = 0; i < points.length(); i++) {
				JSONObject point = points.getJSONObject(i);
				PayPoint payPoint = new PayPoint();
				payPoint.name = point.getString("name");
				payPoint.price = point.getInt("price");
				payPoint.productId = point.getString("productId");
				payPoints.add(payPoint);
			}
		} catch (Exception e) {
			// Any failure leaves instance null, so the next getInstance call tries to read the
			// file again.
			throw new IllegalStateException("cannot read pay_points.json", e);
		}
	}

	public static synchronized PywConfig getInstance() {
		if (instance == null) {
			instance = new PywConfig();
		}
		return instance;
	}

	public List<PayPoint> getPayPoints() {
		return payPoints;
	}
}
