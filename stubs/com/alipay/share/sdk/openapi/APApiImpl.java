// Stand-in for the Alipay share SDK (share service, cannot be had here): starts Alipay's share page, reads its answer.
package com.alipay.share.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The request goes to the Alipay app (package {@code com.eg.android.AlipayGphone}) as the action "share" with the
 * extras "appId", "package" (where the answer goes), "transaction", "title", "description" and "text". The Alipay app
 * answers by starting the app's share entry activity with the extras "errCode" (int), "errStr", "transaction" and
 * "extraData"; handleIntent reads them.
 */
class APApiImpl implements IAPApi {
    private static final String ZFB_PACKAGE = "com.eg.android.AlipayGphone";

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
        Intent intent = new Intent("share").setPackage(ZFB_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appId", appId);
        intent.putExtra("package", context.getPackageName());
        intent.putExtra("transaction", req.transaction);
        if (req instanceof SendMessageToZFB.Req && ((SendMessageToZFB.Req) req).message != null) {
            APMediaMessage message = ((SendMessageToZFB.Req) req).message;
            intent.putExtra("title", message.title);
            intent.putExtra("description", message.description);
            if (message.mediaObject instanceof APTextObject) {
                intent.putExtra("text", ((APTextObject) message.mediaObject).text);
            }
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IAPAPIEventHandler handler) {
        if (intent == null || handler == null || !intent.hasExtra("errCode")) return false;
        SendMessageToZFB.Resp resp = new SendMessageToZFB.Resp();
        resp.errCode = intent.getIntExtra("errCode", 0);
        resp.errStr = intent.getStringExtra("errStr");
        resp.transaction = intent.getStringExtra("transaction");
        resp.extraData = intent.getStringExtra("extraData");
        handler.onResp(resp);
        return true;
    }
}
