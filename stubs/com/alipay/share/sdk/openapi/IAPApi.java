// Stand-in for the Alipay share SDK (share service, cannot be had here): share requests and their answers.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    /** Starts the Alipay app's share activity with the request; false when Alipay is not installed. */
    boolean sendReq(BaseReq req);

    /** Reads the Alipay app's answer from the Intent and calls handler.onResp; false if the Intent carries none. */
    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);
}
