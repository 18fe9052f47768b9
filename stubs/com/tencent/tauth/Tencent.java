// Stand-in for the QQ open SDK (sign-in/share service, cannot be had here): login and share ask the QQ app for a result.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login and share start the QQ app (package {@code com.tencent.mobileqq}) for a result, with the action "login" or
 * "share" and the extra "appId" (a login also "scope"; a share its params), under the request codes that QQHelper
 * names: 11101 (login), 10103 (share). QQ's answer, which the host activity passes to {@link #onActivityResultData}:
 * {@code RESULT_CANCELED} is a cancel; an extra "error" is an error with that message; otherwise the extra "answer"
 * holds the JSON answer (for a login: ret, openid, access_token).
 */
public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_SHARE = 10103;
    private static final int ERROR = -1;

    /** The instance whose login awaits its result; its session becomes valid when QQ answers ret 0 with a token. */
    private static Tencent loggingIn;

    private final String appId;
    private boolean sessionValid;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return sessionValid;
    }

    /** Ends the session, so the next login asks QQ again. */
    public void logout(Context context) {
        sessionValid = false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = request("login");
        intent.putExtra("scope", scope);
        if (!start(activity, intent, REQUEST_LOGIN, listener)) return ERROR;
        loggingIn = this;
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = request("share");
        if (params != null) intent.putExtras(params);
        start(activity, intent, REQUEST_SHARE, listener);
    }

    /** Hands QQ's answer to a login (11101) or share (10103) to the listener; false for any other request. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_SHARE) return false;
        Tencent pending = requestCode == REQUEST_LOGIN ? loggingIn : null;
        if (requestCode == REQUEST_LOGIN) loggingIn = null;
        if (listener == null) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (data != null && data.hasExtra("error")) {
            listener.onError(new UiError(ERROR, data.getStringExtra("error"), null));
        } else {
            String response = data == null ? null : data.getStringExtra("answer");
            JSONObject json;
            try {
                json = new JSONObject(response == null ? "" : response);
            } catch (JSONException e) {
                listener.onError(new UiError(ERROR, "invalid answer from QQ", response));
                return true;
            }
            if (pending != null && json.optInt("ret", -1) == 0 && json.has("access_token")) {
                pending.sessionValid = true;
            }
            listener.onComplete(json);
        }
        return true;
    }

    private Intent request(String action) {
        return new Intent(action).setPackage(QQ_PACKAGE).putExtra("appId", appId);
    }

    private boolean start(Activity activity, Intent intent, int requestCode, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            if (listener != null) listener.onError(new UiError(ERROR, "QQ is not installed", null));
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
