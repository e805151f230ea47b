/*
 * Has only a static factory and a private constructor. It builds an SFOnlineUser straight from the
 * id, name and token it is given.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

/**
 * Makes the users that the channel managers hand to the game.
 */
public final class ISFOnlineUserHoloder {
	private ISFOnlineUserHoloder() {
	}

	public static SFOnlineUser createUser(Context context, String id, String userName, String token) {
		return new SFOnlineUser(id, userName, token);
	}
}
