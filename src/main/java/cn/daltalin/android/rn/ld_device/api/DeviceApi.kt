/*
 * Wraps the app's device HTTP endpoints in one singleton. Each method builds an RxHttp POST,
 * either adding JSON fields one by one or setting a whole body, and converts the response through
 * a typed RspParser. Methods that return Await only describe the request, and the caller awaits it
 * and handles any error. The suspend methods await themselves and return null on failure after
 * passing the exception to show. Three of them also emit sticky LoadingEvent(true) and
 * LoadingEvent(false) on SharedFlowBus around the call. Some endpoints are reused with different
 * fields, such as the share list queried by owner, receiver or device.
 */
package cn.daltalin.android.rn.ld_device.api

import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceInfo
import cn.daltalin.android.rn.ld_common.data.CheckDeviceAddedInfo
import cn.daltalin.android.rn.ld_common.data.ConfigTokenInfo
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.data.DeviceV3Adaptation
import cn.daltalin.android.rn.ld_common.data.DeviceV3AdaptationRsp
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.data.req.AddDeviceInSpaceReq
import cn.daltalin.android.rn.ld_common.data.req.AuthorizeDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.BindDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.RenameDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.UnBindDeviceReq
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.network.show
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import rxhttp.map
import rxhttp.newAwait
import rxhttp.toParser
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no mutable state. Every call builds a fresh request, so the methods can be called in any
 * order.
 */
object DeviceApi {

    /**
     * Every path below starts with this prefix except DEVICE_V3_ADAPTATION.
     */
    private const val INTELLIGENT_PREFIX = "IntelligentHome"

    // ----------------------------------------- 普通设备相关开始 -----------------------------------------
    private const val  DEVICES_BY_ADDRESS = "$INTELLIGENT_PREFIX/iotPlus/deviceList/getDeviceListByAddressId"
    private const val  DEVICES_BY_DID = "$INTELLIGENT_PREFIX/iotPlus/deviceList/getDeviceListBydid"
    private const val  APPLY_TOKEN = "$INTELLIGENT_PREFIX/debug/iotPlus/applyTonken"
    private const val  BIND_DEVICE = "$INTELLIGENT_PREFIX/iotPlus/device/devBind"
    private const val  UNBIND_DEVICE = "$INTELLIGENT_PREFIX/iotPlus/device/devUnBind"
    private const val  CHECK_DEVICE_ADDED = "$INTELLIGENT_PREFIX/iotPlus/deviceNet/gateWay/checkDeviceStatus"
    private const val  DEVICE_STATUS = "$INTELLIGENT_PREFIX/iotPlus/deviceStream/deviceShadowData"
    private const val  BATCH_DEVICE_STATUS = "$INTELLIGENT_PREFIX/iotPlus/deviceStream/deviceShadowDataList"
    private const val  CHECK_BIND_STATUS = "$INTELLIGENT_PREFIX/iotPlus/deviceScan/bind/isOK"
    private const val  ADD_DEVICE_IN_SPACE = "$INTELLIGENT_PREFIX/appSpace/spaceDevice/add"
    private const val  ACTIVE_MQTT = "$INTELLIGENT_PREFIX/iotPlus/deviceScan/userId/active"
    private const val  RENAME_DEVICE = "$INTELLIGENT_PREFIX/iotPlus/virtual/updateVirByDid"
    // ----------------------------------------- 普通设备相关结束 -----------------------------------------

    // ----------------------------------------- 授权相关开始 -----------------------------------------
    private const val AUTHORIZE_DEVICE_LIST = "$INTELLIGENT_PREFIX/deviceShare/qryDeviceShare"
    private const val AUTHORIZE_DEVICE = "$INTELLIGENT_PREFIX/deviceShare/addDeviceShare"
    private const val UPDATE_AUTHORIZE_DEVICE_STATUS = "$INTELLIGENT_PREFIX/deviceShare/updateDeviceShare"
    private const val CANCEL_AUTHORIZE_DEVICE = "$INTELLIGENT_PREFIX/deviceShare/deleteDeviceShare"
    // ----------------------------------------- 授权相关结束 -----------------------------------------

    private const val DEVICE_V3_ADAPTATION = "gw/api/smarthome/app/device/plugin/adaption"


    // 获取地址id下的设备信息 addressId：地址id
    fun requestDevicesByAddress(addressId: String): Await<ListRsp<DeviceInfo>> {
        // Only one page is requested, pageNo 1 with pageSize 1000. The result holds whatever the
        // server returns for that single page.
        return RxHttp.postJson(DEVICES_BY_ADDRESS)
            .add("addressId", addressId)
            .add("pageNo", 1)
            .add("pageSize", 1000)
            .toParser(object : RspParser<ListRsp<DeviceInfo>>() {})
    }

    /**
     * Sends each did wrapped in its own object: ["a","b"] becomes didList
     * [{"did":"a"},{"did":"b"}]. batchDevicesStatus sends the same kind of list as plain strings
     * instead.
     */
    fun requestDevicesByDid(dids: List<String>): Await<ListRsp<DeviceInfo>> {
        return RxHttp.postJson(DEVICES_BY_DID).
            add("didList", dids.map { mapOf("did" to it) })
            .toParser(object : RspParser<ListRsp<DeviceInfo>>() {})
    }

    /**
     * 获取配网token信息
     */
    suspend fun requestConfigToken(): ConfigTokenInfo? {
        // The request has no fields, only the path.
        return RxHttp.postJson(APPLY_TOKEN)
            .toParser(object : RspParser<ConfigTokenInfo>() {})
            .tryAwait {
                // tryAwait catches any failure, hands the exception to show, and makes the method
                // return null instead of throwing.
                it.show()
            }
    }

    // 绑定设备（扫码添加 WiFi设备）
    suspend fun bindDevice(req: BindDeviceReq?): Boolean? {
        // The nullable req is set as the whole body rather than added field by field.
        return RxHttp.postBody(BIND_DEVICE)
            .setBody(req)
            .toParser(object : RspParser<Boolean>() {})
            .newAwait {
                // 请求期间显示加载框，结束后无论成功失败都关闭
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                // runCatching keeps the failure so the hide event below is still emitted.
                // getOrThrow then rethrows it, letting the outer tryAwait turn it into null after
                // show.
                val result = runCatching { await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                result.getOrThrow()
            }
            .tryAwait {
                it.show()
            }
    }

    // 解绑设备
    suspend fun unbindDevice(req: UnBindDeviceReq?): Boolean? {
        // Follows the same loading and error pattern as bindDevice. The two LoadingEvent emissions
        // must stay on both sides of await(), or the loading state stays on when a request fails.
        return RxHttp.postBody(UNBIND_DEVICE)
            .setBody(req)
            .toParser(object : RspParser<Boolean>() {})
            .newAwait {
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                val result = runCatching { await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                result.getOrThrow()
            }
            .tryAwait {
                it.show()
            }
    }

    // 解绑设备
    fun unbindDevice(did: String): Await<Boolean> {
        // This overload sends only the did and emits no loading events. Errors reach whoever
        // awaits the returned Await.
        return RxHttp.postJson(UNBIND_DEVICE)
            .add("did", did)
            .toParser(object : RspParser<Boolean>() {})
    }

    // 查询绑定状态
    fun checkDeviceBind(did: String?): Await<CheckDeviceAddedInfo> {
        // A null did is added as-is, not rejected here.
        return RxHttp.postJson(CHECK_DEVICE_ADDED)
            .add("did", did)
            .toParser(object : RspParser<CheckDeviceAddedInfo>() {})
    }

    // 获取设备状态
    suspend fun requestDeviceShadow(did: String?): DeviceStatusInfo? {
        // This is the only read request that shows the loading events. On failure it returns null
        // rather than a status.
        return RxHttp.postJson(DEVICE_STATUS)
            .add("did", did)
            .toParser(object : RspParser<DeviceStatusInfo>() {})
            .newAwait {
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                val result = runCatching { await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                result.getOrThrow()
            }
            .tryAwait { it.show() }
    }

    // 批量获取设备状态
    fun batchDevicesStatus(dids: List<String>): Await<List<DeviceStatusInfo>> {
        // The dids go out as a flat string list, for example ["a","b"], unlike the object list
        // built in requestDevicesByDid.
        return RxHttp.postJson(BATCH_DEVICE_STATUS)
            .add("didList", dids)
            .toParser(object : RspParser<List<DeviceStatusInfo>>() {})
    }

    // 设备绑定状态查询，未返回status时按1处理
    fun checkDeviceConfigStatus(did: String?): Await<Int> {
        return RxHttp.postJson(CHECK_BIND_STATUS)
            .add("did", did)
            .toParser(object : RspParser<Map<String, Int>>() {})
            .map {
                // Example: a response of {"status":0} gives 0, and a response of {} gives 1.
                it["status"] ?: 1
            }
    }

    // 添加设备到空间
    fun addDeviceInSpace(reqList: List<AddDeviceInSpaceReq>): Await<Boolean> {
        // Each request contributes only its did and spaceId. A list of two reqs becomes devices
        // [{"did":d1,"spaceId":s1},{"did":d2,"spaceId":s2}].
        return RxHttp.postJson(ADD_DEVICE_IN_SPACE)
            .add("devices", reqList.map {
                mapOf("did" to it.did, "spaceId" to it.spaceId)
            })
            .toParser(object : RspParser<Boolean>() {})
    }

    // 激活mqtt
    fun activeMqtt(userId: String): Await<String> {
        // The endpoint's data is returned as a plain String.
        return RxHttp.postJson(ACTIVE_MQTT)
            .add("userId", userId)
            .toParser(object : RspParser<String>() {})
    }

    // 修改设备名称
    fun renameDevice(req: RenameDeviceReq): Await<Boolean> {
        // Exactly three fields are sent: deviceName, did and serviceInstanceId.
        return RxHttp.postJson(RENAME_DEVICE)
            .add("deviceName", req.deviceName)
            .add("did", req.did)
            .add("serviceInstanceId", req.serviceInstanceId)
            .toParser(object : RspParser<Boolean>() {})
    }

    // 授权设备请求
    fun authorizeDevice(req: AuthorizeDeviceReq): Await<AuthorizeDeviceInfo> {
        // postBody sends all of req's fields as the body (as a map: AuthorizeDeviceReq has no Moshi
        // adapter), unlike the postJson calls that add fields one by one.
        return RxHttp.postBody(AUTHORIZE_DEVICE)
            .setBody(with(req) { mapOf("did" to did, "deviceName" to deviceName, "icon" to icon, "ownerUserId" to ownerUserId,
                "shareUserId" to shareUserId, "shareTel" to shareTel, "isGateway" to isGateway) })
            .toParser(object : RspParser<AuthorizeDeviceInfo>() {})
    }

    // 请求我发起的共享列表
    fun requestSendAuthorizeDeviceList(yourSelfId: String?): Await<List<AuthorizeDeviceInfo>> {
        // The same share-list endpoint also backs the next two methods. Here it filters by
        // ownerUserId, the shares this user sent.
        return RxHttp.postJson(AUTHORIZE_DEVICE_LIST)
            .add("ownerUserId", yourSelfId)
            .toParser(object : RspParser<List<AuthorizeDeviceInfo>>() {})
    }

    // 请求我接收的共享列表
    fun requestReceiveAuthorizeDeviceList(yourSelfId: String?): Await<List<AuthorizeDeviceInfo>> {
        // Filters by shareUserId to get the shares this user received.
        return RxHttp.postJson(AUTHORIZE_DEVICE_LIST)
            .add("shareUserId", yourSelfId)
            .toParser(object : RspParser<List<AuthorizeDeviceInfo>>() {})
    }

    // 请求授权目标用户列表
    fun requestAuthorizeTargetUserList(did: String?): Await<List<AuthorizeDeviceInfo>> {
        // Wraps the single did in an array. A null did still sends a one-element array holding
        // null.
        return RxHttp.postJson(AUTHORIZE_DEVICE_LIST)
            .add("dids", arrayOf(did))
            .toParser(object : RspParser<List<AuthorizeDeviceInfo>>() {})
    }

    // 更新授权设备状态
    fun updateAuthorizeDeviceStatus(id: Long?, status: Int?): Await<Boolean> {
        // The response data is parsed as Any and thrown away. Any success maps to true, while a
        // failure surfaces as an error when awaited, never as false.
        return RxHttp.postJson(UPDATE_AUTHORIZE_DEVICE_STATUS)
            .add("id", id)
            .add("status", status)
            .toParser(object : RspParser<Any>() {})
            .map {
                true
            }
    }

    // 撤销授权
    fun cancelAuthorizeDevice(id: Long?): Await<Boolean> {
        // Uses the same result mapping as updateAuthorizeDeviceStatus: success becomes true and
        // errors propagate through the Await.
        return RxHttp.postJson(CANCEL_AUTHORIZE_DEVICE)
            .add("id", id)
            .toParser(object : RspParser<Any>() {})
            .map {
                true
            }
    }

    // 检查设备的plugin适配情况
    fun requestDeviceV3Adaptation(did: String, shareId: Int?): Await<DeviceV3Adaptation?> {
        // This path is not under INTELLIGENT_PREFIX, so the request sets its domain before any
        // field is added.
        return RxHttp.postJson(DEVICE_V3_ADAPTATION)
            .setDomainToNRIfAbsent()
            .add("deviceId", did)
            .apply {
                // The share fields are added only for a non-negative shareId. A shareId of 0 adds
                // shareId 0 and shareDevice 1, while null or -1 sends only deviceId.
                if (shareId != null && shareId >= 0) {
                    addAll(mapOf(
                        "shareId" to shareId,
                        "shareDevice" to 1
                    ))
                }
            }
            .toParser(object : RspParser<DeviceV3AdaptationRsp>() {})
            .map {
                // Only the device part of the response is kept, and it may be null.
                it.device
            }
    }
}
