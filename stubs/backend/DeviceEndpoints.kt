// Stand-in for the app's backend (see Backend.kt): ld_device's device endpoints (devices bound per user, device shadows, unbind, rename, devices in spaces, shares, plugin adaptation on the NR domain, MQTT activation).
// A device belongs to the account that bound it (binding is ProductEndpoints' devBind, or addDevice for a device bound
// earlier); an account sees its own devices and those shared with it and accepted. Shadows are what the devices
// report (tests report through reportShadow). Which space holds a device is kept in the space tree (SpaceEndpoints).
package backend

/** A device bound as product: the catalogue's entry (ProductEndpoints) with its name, picture, category and way of configuration. */
class Device(val did: String, val owner: String, var name: String, val product: Map<String, Any?>) {
    val productId: Int get() = product["productId"] as Int
    var urnType: String = "urn:torrezo-spec:device:light"
    var gatewayDid: String? = null
    var mac: String = ""
    val created: String = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
}

internal class Devices {
    val devices = linkedMapOf<String, Device>()
    val shadows = mutableMapOf<String, Map<String, Any?>>()
    val mqtt = mutableMapOf<String, String>()
    val uids = mutableMapOf<String, Long>()
    val shares = mutableListOf<MutableMap<String, Any?>>()
}

internal val Backend.devices get() = store("devices") { Devices() }

/** A device the account bound earlier as product productId (one the catalogue does not list: its name and picture only), put into the space if one is given. */
fun Backend.addDevice(phone: String, did: String, name: String, spaceId: Long? = null, productId: Int = 1, productName: String = "灯"): Device {
    val product = product(productId) ?: mapOf("productId" to productId, "productName" to productName, "productPic" to "https://img.example/$productId.png")
    val device = Device(did, account(phone)!!.bid, name, product)
    synchronized(devices) { devices.devices[did] = device }
    if (spaceId != null) placeDevice(device.owner, spaceId, did)
    return device
}

fun Backend.device(did: String): Device? = synchronized(devices) { devices.devices[did] }

/** What the device reported: online, and its properties by service (siid) and property (piid). */
fun Backend.reportShadow(did: String, online: Boolean, siids: Map<Int, Map<String, Any>> = emptyMap()) = synchronized(devices) {
    devices.shadows[did] = mapOf("did" to did, "online" to online, "siids" to siids.map { (siid, piid) -> mapOf("siid" to siid, "piid" to piid) })
}

/** The device shares (AuthorizeDeviceInfo) as the backend keeps them: status 1 waits, 0 is accepted, 3 refused. */
fun Backend.shares(): List<Map<String, Any?>> = synchronized(devices) { devices.shares.map { it.toMap() } }

/** The account's MQTT client id once activated. */
fun Backend.mqttClient(phone: String): String? = synchronized(devices) { devices.mqtt[account(phone)!!.bid] }

private fun Devices.visible(bid: String, did: String?): Device? = devices[did]?.takeIf { device ->
    device.owner == bid || shares.any { it["did"] == did && it["shareUserId"] == bid && it["status"] == 0 }
}

private fun Devices.owned(bid: String, did: Any?): Device {
    val device = devices[did] ?: throw Backend.Failure("404", "设备不存在")
    if (device.owner != bid) throw Backend.Failure("403", "无权操作")
    return device
}

private fun Device.info(): Map<String, Any?> = mapOf("did" to did, "deviceName" to name, "productId" to "$productId",
    "productName" to product["productName"], "productPic" to product["productPic"], "productModel" to null, "userId" to owner,
    "gateWayDeviceId" to gatewayDid, "gmtCreate" to created, "gmtModify" to created, "virs" to null, "category" to product["category"],
    "urnType" to urnType, "vendor" to null, "mac" to mac, "networkModel" to null, "configNetModel" to product["configNetModel"],
    "shadowData" to null, "extraData" to null)

fun Backend.installDevice() {
    val prefix = "/IntelligentHome"
    route("$prefix/iotPlus/deviceList/getDeviceListBydid") { request ->
        val bid = accountOf(request).bid
        val dids = (request.field("didList") as? List<*>).orEmpty().map { (it as Map<*, *>)["did"] }
        val list = synchronized(devices) { dids.mapNotNull { devices.visible(bid, it as? String)?.info() } }
        mapOf("pageNo" to 1, "pageSize" to list.size, "totalPage" to 1, "list" to list)
    }
    route("$prefix/iotPlus/deviceStream/deviceShadowData") { request ->
        val bid = accountOf(request).bid
        synchronized(devices) {
            val device = devices.visible(bid, request.field("did") as? String) ?: throw Backend.Failure("404", "设备不存在")
            devices.shadows[device.did] ?: mapOf("did" to device.did, "online" to false, "siids" to emptyList<Any>())
        }
    }
    route("$prefix/iotPlus/deviceStream/deviceShadowDataList") { request ->
        val bid = accountOf(request).bid
        synchronized(devices) {
            (request.field("didList") as? List<*>).orEmpty().filter { devices.visible(bid, it as? String) != null }
                .mapNotNull { devices.shadows[it] }
        }
    }
    route("$prefix/iotPlus/device/devUnBind") { request ->
        val bid = accountOf(request).bid
        val did = synchronized(devices) {
            devices.owned(bid, request.field("did")).did.also { did ->
                devices.devices.remove(did)
                devices.shadows.remove(did)
                devices.shares.removeAll { it["did"] == did }
            }
        }
        removeDevice(did)
        true
    }
    route("$prefix/iotPlus/virtual/updateVirByDid") { request ->
        val name = request.field("deviceName") as? String
        if (name.isNullOrBlank()) throw Backend.Failure("400", "设备名称不可为空")
        synchronized(devices) { devices.owned(accountOf(request).bid, request.field("did")).name = name }
        true
    }
    route("$prefix/appSpace/spaceDevice/add") { request ->
        val bid = accountOf(request).bid
        val entries = (request.field("devices") as? List<*>).orEmpty().map { it as Map<*, *> }
        synchronized(devices) { entries.forEach { devices.owned(bid, it["did"]) } }
        entries.forEach { placeDevice(bid, it["spaceId"].toId(), it["did"] as String) }
        true
    }
    route("$prefix/iotPlus/deviceScan/userId/active") { request ->
        val bid = accountOf(request).bid
        if (request.field("userId") != bid) throw Backend.Failure("403", "无权操作")
        synchronized(devices) { devices.mqtt.getOrPut(bid) { "mqtt-${java.util.UUID.randomUUID()}" } }
    }
    route("$prefix/deviceShare/addDeviceShare") { request ->
        val bid = accountOf(request).bid
        val req = request.json as Map<*, *>
        if (req["did"] == null || req["shareUserId"] == null) throw Backend.Failure("400", "请选择设备和用户")
        synchronized(devices) {
            devices.owned(bid, req["did"])
            if (req["shareUserId"] == bid) throw Backend.Failure("400", "不能分享给自己")
            val share = mutableMapOf<String, Any?>("id" to devices.shares.size + 1L, "status" to 1,
                "createTime" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                "isGateway" to ((req["isGateway"] as? Number)?.toInt() ?: 1), "ownerUserId" to bid)
            listOf("did", "deviceName", "icon", "shareUserId", "shareTel").forEach { share[it] = req[it] ?: "" }
            devices.shares += share
            share.toMap()
        }
    }
    route("$prefix/deviceShare/qryDeviceShare") { request ->
        accountOf(request)
        val owner = request.field("ownerUserId")
        val user = request.field("shareUserId")
        val dids = request.field("dids") as? List<*>
        synchronized(devices) {
            devices.shares.filter { (owner == null || it["ownerUserId"] == owner) && (user == null || it["shareUserId"] == user) && (dids == null || it["did"] in dids) }
                .map { it.toMap() }
        }
    }
    route("$prefix/deviceShare/updateDeviceShare") { request ->
        val bid = accountOf(request).bid
        synchronized(devices) {
            val share = devices.shares.find { it["id"] == request.field("id").toId() } ?: throw Backend.Failure("404", "授权不存在")
            if (share["shareUserId"] != bid) throw Backend.Failure("403", "无权操作")
            share["status"] = (request.field("status") as Number).toInt()
        }
        true
    }
    route("$prefix/deviceShare/deleteDeviceShare") { request ->
        val bid = accountOf(request).bid
        synchronized(devices) {
            val share = devices.shares.find { it["id"] == request.field("id").toId() } ?: throw Backend.Failure("404", "授权不存在")
            if (share["ownerUserId"] != bid && share["shareUserId"] != bid) throw Backend.Failure("403", "无权操作")
            devices.shares.remove(share)
        }
        true
    }
    // ld_user's look-up of a user by phone (UserApi GET_USER_DETAIL_BY_PHONE), which sharing needs.
    route("/service-user/service-user/aot/user/v1/getUserDetailByMobile") { request ->
        accountOf(request)
        val account = account(request.field("userPhone") as? String ?: "") ?: throw Backend.Failure("404", "用户不存在")
        mapOf("id" to account.bid, "userPhone" to account.phone, "userName" to account.name, "nickname" to account.nickname)
    }
    // The NR domain: the device as the new (V3) plugins read it; 400404701 when the user may not see it.
    route("/gw/api/smarthome/app/device/plugin/adaption") { request ->
        val bid = accountOf(request).bid
        val shareId = request.field("shareId").toId()
        val did = request.field("deviceId") as? String
        val (device, shadow, uid) = synchronized(devices) {
            val device = devices.devices[did]?.takeIf { device ->
                if (shareId == null) device.owner == bid
                else devices.shares.any { it["id"] == shareId && it["did"] == did && it["shareUserId"] == bid && it["status"] == 0 }
            } ?: throw Backend.Failure("400404701", "无权限查看该设备")
            Triple(device, devices.shadows[device.did], devices.uids.getOrPut(device.owner) { devices.uids.size + 1L })
        }
        val room = spaceOf(bid, did)
        @Suppress("UNCHECKED_CAST")
        val shadows = (shadow?.get("siids") as? List<Map<String, Any?>>).orEmpty().flatMap { siid ->
            (siid["piid"] as Map<String, Any?>).map { (piid, value) -> mapOf("siid" to siid["siid"], "piid" to piid.toInt(), "value" to value, "status" to 0) }
        }
        mapOf("device" to mapOf("userDeviceId" to null, "deviceId" to device.did, "name" to device.name, "uid" to uid,
            "role" to if (shareId == null) 0 else 1, "securityType" to 0, "house" to null,
            "room" to room?.let { mapOf("favoriteFullRoom" to false, "roomId" to it["id"], "roomName" to it["name"]) },
            "product" to mapOf("productId" to device.productId, "name" to device.product["productName"], "icon" to device.product["productPic"],
                "configNetModel" to device.product["configNetModel"]).filterValues { it != null },
            "category" to null,
            "summary" to mapOf("type" to device.urnType, "parentId" to (device.gatewayDid ?: ""), "online" to (shadow?.get("online") ?: false),
                "mac" to device.mac, "members" to null),
            "shadows" to shadows))
    }
}
