// Stand-in for the Alipay share SDK (share service, cannot be had here): a text to share.
package com.alipay.share.sdk.openapi;

public class APTextObject implements APMediaMessage.IMediaObject {
    public String text;
}
