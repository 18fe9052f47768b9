// Stand-in for the Alipay share SDK (share service, cannot be had here): receives what Alipay sends back.
package com.alipay.share.sdk.openapi;

public interface IAPAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
