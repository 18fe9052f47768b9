/*
 * Builds JSON POST requests that register or remove this device's JPush registration ID on the
 * backend. Both requests send the same device fields. Each returns an RxHttp Await that a caller
 * awaits, and each parses its reply with its own RspParser subclass.
 */
package cn.daltalin.android.rn.lib_push.api

import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.utils.DeviceIdUtils
import cn.daltalin.android.rn.lib_push.data.JPushAdaptation
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object PushApi {
    private const val SAVE_USER_JPUSH = "/gw/api/smarthome/push/info/create"

    /**
     * clientType is sent as 1 and clientId as the device ID. The domain is set only if none is
     * already set.
     */
    fun saveUserJPush(registrationId: String): Await<JPushAdaptation> =
            RxHttp.postJson(SAVE_USER_JPUSH)
                    .add("registrationId", registrationId)
                    .add("clientType", 1)
                    .add("clientId", DeviceIdUtils.getDeviceId())
                    .setDomainToNRIfAbsent()
                    .toParser(SaveUserJPushRspParser())

    private const val REMOVE_USER_JPUSH = "/gw/api/smarthome/push/info/delete"

    /**
     * Removal also sends the token in the xtoken header, and its result is parsed as a String.
     */
    fun removeUserJPush(registrationId: String, token: String): Await<String> =
            RxHttp.postJson(REMOVE_USER_JPUSH)
                    .add("registrationId", registrationId)
                    .add("clientType", 1)
                    .add("clientId", DeviceIdUtils.getDeviceId())
                    .addHeader("xtoken", token)
                    .setDomainToNRIfAbsent()
                    .toParser(RemoveUserJPushRspParser())


    /**
     * Each subclass fixes the result type that its request is parsed into.
     */
    private class SaveUserJPushRspParser : RspParser<JPushAdaptation>()

    private class RemoveUserJPushRspParser : RspParser<String>()
}
