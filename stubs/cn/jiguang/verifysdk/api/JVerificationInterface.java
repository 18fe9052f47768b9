// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): no one-click login; every request is refused.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Every answer comes on the main thread; init, preLogin, getToken and loginAuth answer NOT_SUPPORTED. */
public class JVerificationInterface {
    private static final int NOT_SUPPORTED = -1;
    private static final String MSG_NOT_SUPPORTED = "not supported here";

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) post(() -> callback.onResult(NOT_SUPPORTED, MSG_NOT_SUPPORTED));
    }

    /** No carrier one-click sign-in here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) post(() -> listener.onResult(NOT_SUPPORTED, MSG_NOT_SUPPORTED));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        if (listener != null) post(() -> listener.onResult(NOT_SUPPORTED, MSG_NOT_SUPPORTED, null));
    }

    /** The auth page cannot open here, so the listener hears the failure and no page event is sent. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) post(() -> listener.onResult(NOT_SUPPORTED, MSG_NOT_SUPPORTED, null));
    }

    /** No auth page opens here. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No auth page is ever open here, so there is nothing to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
