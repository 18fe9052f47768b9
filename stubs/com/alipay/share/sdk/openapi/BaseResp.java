// Stand-in for the Alipay share SDK (share service, cannot be had here): the base of an answer from the Alipay app.
package com.alipay.share.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
    public String extraData;
}
