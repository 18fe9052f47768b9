// Stand-in for the Alipay share SDK (share service, cannot be had here): the base of a request sent to the Alipay app.
package com.alipay.share.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
