/*
 * An immutable record of a channel user's id, name and token. The tests show that in this channel
 * the token is the platform token in URL-safe Base64 with _V109 appended.
 */
package com.belsanex.cn.ganga.helper;

/**
 * A user signed in through a channel, with the session token the game hands to its server.
 */
public class SFOnlineUser {
	private final String id;
	private final String userName;
	private final String token;

	public SFOnlineUser(String id, String userName, String token) {
		this.id = id;
		this.userName = userName;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
