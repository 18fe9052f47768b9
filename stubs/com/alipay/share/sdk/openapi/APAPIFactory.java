// Stand-in for the Alipay share SDK (share service, cannot be had here): makes the Alipay share API.
package com.alipay.share.sdk.openapi;

import android.content.Context;

public class APAPIFactory {
    private APAPIFactory() {
    }

    public static IAPApi createZFBApi(Context context, String appId, boolean needSignatureCheck) {
        return new APApiImpl(context, appId);
    }
}
