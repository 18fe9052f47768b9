// Stand-in for the Alipay share SDK (share service, cannot be had here): a message to share.
package com.alipay.share.sdk.openapi;

public class APMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    /** What a message carries (text, ...). */
    public interface IMediaObject {
    }
}
