// Stand-in for the QQ open SDK (sign-in/share service, cannot be had here): receives login and share results.
package com.tencent.tauth;

public interface IUiListener {
    /** The QQ app's answer, a {@link org.json.JSONObject}. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
