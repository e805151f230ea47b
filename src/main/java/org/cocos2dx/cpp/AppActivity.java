/*
 * The native library loads once, when the class is first used, before onCreate can call into it.
 * onCreate then gives native code the package name and registers PywUserManager for SDK events.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.belsanex.cn.ganga.pyw.stub.PywUserManager;
import com.pyw.open.support.PYWPlatform;

/**
 * The launcher activity: loads the game's native library, sends it the package name and registers
 * PywUserManager as the SDK's event listener.
 */
public class AppActivity extends Activity {
	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JniJavaToCppNative.setPackageName(getPackageName());
		PYWPlatform.init(this, PywUserManager.getInstance(this));
	}
}
