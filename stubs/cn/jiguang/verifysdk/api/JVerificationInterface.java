// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): no one-click login; requests fail with 2016.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every answer comes on the main thread, as the SDK's do. init answers 8004 (init failed: no verification service
 * here); preLogin, getToken and loginAuth answer 2016 (the current environment does not support verification).
 */
public class JVerificationInterface {
    private static final int CODE_INIT_FAILED = 8004;
    private static final int CODE_NOT_SUPPORTED = 2016;
    private static final String MSG_NOT_SUPPORTED = "not supported in this environment";

    private static boolean debugMode;
    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) post(() -> callback.onResult(CODE_INIT_FAILED, "init failed: " + MSG_NOT_SUPPORTED));
    }

    /** No carrier one-click sign-in here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) post(() -> listener.onResult(CODE_NOT_SUPPORTED, MSG_NOT_SUPPORTED));
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        if (listener != null) post(() -> listener.onResult(CODE_NOT_SUPPORTED, MSG_NOT_SUPPORTED, null));
    }

    /** The auth page cannot open here, so the listener hears the failure and no page event is sent. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) post(() -> listener.onResult(CODE_NOT_SUPPORTED, MSG_NOT_SUPPORTED, null));
    }

    /** Kept for the auth page; the last config set is the one the page would use. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** No auth page is ever open here, so there is nothing to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
