/*
 * The game's exit callback; in the tests the SDK exit event passes true.
 */
package com.belsanex.cn.ganga.helper;

/**
 * Told when the channel SDK's exit has run, so that the game can end itself.
 */
public interface SFOnlineExitListener {
	void onSDKExit(boolean exit);
}
