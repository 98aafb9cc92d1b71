/*
 * The settings behind Utils.RX_ConstantsValues. The library holds no values: each function
 * answers an environment variable (RX_URL, RX_TOKEN, RX_MIV, RX_MKEY), or "" when it is unset.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL Java_app_evsalin_earning_payout_Utils_RX_1ConstantsValues_getToken(JNIEnv *env, jclass cls) {
    return setting(env, "RX_TOKEN");
}

JNIEXPORT jstring JNICALL Java_app_evsalin_earning_payout_Utils_RX_1ConstantsValues_getUrl(JNIEnv *env, jclass cls) {
    return setting(env, "RX_URL");
}

JNIEXPORT jstring JNICALL Java_app_evsalin_earning_payout_Utils_RX_1ConstantsValues_getMiv(JNIEnv *env, jclass cls) {
    return setting(env, "RX_MIV");
}

JNIEXPORT jstring JNICALL Java_app_evsalin_earning_payout_Utils_RX_1ConstantsValues_getMkey(JNIEnv *env, jclass cls) {
    return setting(env, "RX_MKEY");
}
