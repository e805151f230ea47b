/*
 * A single static slot the game fills before exit. The SDK exit event reports to whatever listener
 * it holds at that time.
 */
package com.belsanex.cn.ganga.pyw.stub;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

/**
 * Holds the game's exit listener, which decides what happens when the SDK exits.
 */
public final class PywExitHolder {
	public static SFOnlineExitListener exitListener;

	private PywExitHolder() {
	}
}
