// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): the answer to getToken and loginAuth.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
