package org.cocos2dx.cpp;

/**
 * Native method; the C++ library must be loaded before calling.
 */
public class JniJavaToCppNative {

	/** 
	* apkのパッケージ名をネイティブ側に送信
	*
	* @return void なし
	*/
	public static native void setPackageName(final String packageName);

}
