/*
 * Stand-in for the PYW sign-in and billing SDK (an outside service, not rebuilt here): a
 * platform user with the session token the sign-in gave it.
 */
package com.pyw.open.support;

import java.io.Serializable;

public class User implements Serializable {
	private final String userId;
	private final String token;

	public User(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
