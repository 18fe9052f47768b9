// Stand-in for the Alipay share SDK (share service, cannot be had here): the share-a-message request and its answer.
package com.alipay.share.sdk.openapi;

public final class SendMessageToZFB {
    private SendMessageToZFB() {
    }

    public static class Req extends BaseReq {
        public APMediaMessage message;
    }

    public static class Resp extends BaseResp {
    }
}
