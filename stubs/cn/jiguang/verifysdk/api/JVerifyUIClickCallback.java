// Stand-in for JVerification (carrier one-click sign-in, cannot be had here): a click on an auth page custom view.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
