// Stand-in for the Alipay share SDK (share service, cannot be had here): starts Alipay's share page, reads its answer.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The request goes to the Alipay app (package {@code com.eg.android.AlipayGphone}) as Intent extras: "ap_app_id",
 * "ap_app_package", "ap_transaction", "ap_title", "ap_description", "ap_text". The Alipay app answers by starting the
 * app's share entry activity with the extras "ap_resp_errcode" (int), "ap_resp_errstr", "ap_resp_transaction" and
 * "ap_resp_extradata"; handleIntent reads them.
 */
class APApiImpl implements IAPApi {
    private static final String ZFB_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String ZFB_SHARE_ENTRY = "com.alipay.mobile.socialwidget.ui.ShareDispenseActivity";

    private final Context context;
    private final String appId;

    APApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    private boolean isZFBAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(ZFB_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !isZFBAppInstalled()) return false;
        Intent intent = new Intent();
        intent.setClassName(ZFB_PACKAGE, ZFB_SHARE_ENTRY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ap_app_id", appId);
        intent.putExtra("ap_app_package", context.getPackageName());
        intent.putExtra("ap_transaction", req.transaction);
        if (req instanceof SendMessageToZFB.Req && ((SendMessageToZFB.Req) req).message != null) {
            APMediaMessage message = ((SendMessageToZFB.Req) req).message;
            intent.putExtra("ap_title", message.title);
            intent.putExtra("ap_description", message.description);
            if (message.mediaObject instanceof APTextObject) {
                intent.putExtra("ap_text", ((APTextObject) message.mediaObject).text);
            }
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra("ap_resp_errcode")) return false;
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.errCode = intent.getIntExtra("ap_resp_errcode", 0);
        resp.errStr = intent.getStringExtra("ap_resp_errstr");
        resp.transaction = intent.getStringExtra("ap_resp_transaction");
        resp.extraData = intent.getStringExtra("ap_resp_extradata");
        handler.onResp(resp);
        return true;
    }
}
