// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): answers init and page closing.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
