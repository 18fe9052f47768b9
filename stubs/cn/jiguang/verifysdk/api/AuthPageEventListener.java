// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): receives the auth page's events.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
