/*
 * Stand-in for the game's native C++ library (the cocos2d-x game, a host program not rebuilt
 * here). It implements the one native call of JniJavaToCppNative and reports the package name it
 * received through android.util.Log, tag "cocos2dcpp".
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniJavaToCppNative_setPackageName(JNIEnv *env, jclass cls, jstring packageName)
{
	char message[512];
	const char *name = (*env)->GetStringUTFChars(env, packageName, NULL);
	snprintf(message, sizeof message, "setPackageName: %s", name);
	(*env)->ReleaseStringUTFChars(env, packageName, name);

	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, message));
}
