/* Stand-in for the app's native library "native-lib", built for the host JVM.
 * The real library hides the app server's URLs; this one returns the URL given by the
 * Java system property "app.server.url" (the app-server stand-in in stubs/host). */
#include <jni.h>
#include <string.h>

static jstring serverUrl(JNIEnv *env, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring base = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "app.server.url"), (*env)->NewStringUTF(env, "http://127.0.0.1:8080"));
    const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
    char url[1024];
    strncpy(url, chars, sizeof(url) - 64);
    url[sizeof(url) - 64] = 0;
    (*env)->ReleaseStringUTFChars(env, base, chars);
    strcat(url, path);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_melribex_writemarathitextonphoto_MarathiTxtEdtrMoreActivity_getMoreAppUrl(JNIEnv *env, jobject thiz) {
    return serverUrl(env, "/moreapps");
}

JNIEXPORT jstring JNICALL
Java_com_melribex_writemarathitextonphoto_MarathiTxtEdtrSplashActivity_getMessageUrl(JNIEnv *env, jobject thiz) {
    return serverUrl(env, "/message");
}
