/*
 * Stand-in for the app's native-lib, which hides the app's configuration strings. It holds none of
 * them: getcategory() gives "", and getAgoraUser() gives the API server's address from the setting
 * LIVEVIDEOCHAT_API ("" when unset). See README.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_welvimex_livevideochat_activity_StartAppActivtity_getcategory(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_welvimex_livevideochat_activity_StartAppActivtity_getAgoraUser(JNIEnv *env, jobject self) {
    const char *api = getenv("LIVEVIDEOCHAT_API");
    return (*env)->NewStringUTF(env, api == NULL ? "" : api);
}
