// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): the answer to preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
