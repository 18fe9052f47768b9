// Stand-in for the app's backend (see Backend.kt): ld_device's catalogue and configuration endpoints (products, usage guides, config tokens, bind, bind status).
// The catalogue (kinds → categories → products) and the usage guides are the server's own data: tests seed them with
// addProduct/addGuide. A config token is issued to the signed-in account with this server as the device's link server;
// a device that was set up with the token reports in (deviceJoined, as the device stand-in does after its setup), and
// only then does the bind status turn to 0 and devBind bind it to that account.
package backend

import java.net.URI
import java.util.UUID

private class Catalogue {
    val kinds = mutableListOf<MutableMap<String, Any?>>()
    val guides = mutableMapOf<Pair<String, Int>, List<String>>()
    val tokens = mutableMapOf<String, String>()
    val joined = mutableMapOf<String, Pair<String, Int>>()
    var nextUuid = 1
}

private val Backend.catalogue get() = store("catalogue") { Catalogue() }

@Suppress("UNCHECKED_CAST")
private fun MutableMap<String, Any?>.list(key: String) = get(key) as MutableList<MutableMap<String, Any?>>

/** A product of the catalogue, under its kind and category (made on first use). */
fun Backend.addProduct(kind: String, category: String, productId: Int, name: String, configNetModel: String,
                       apConfigName: String = "", namespace: String = "torrezo-spec") = synchronized(catalogue) {
    val k = catalogue.kinds.firstOrNull { it["name"] == kind && it["namespace"] == namespace }
        ?: mutableMapOf<String, Any?>("code" to kind, "uuid" to catalogue.nextUuid++, "name" to kind, "namespace" to namespace,
            "categorys" to mutableListOf<MutableMap<String, Any?>>()).also { catalogue.kinds += it }
    val c = k.list("categorys").firstOrNull { it["name"] == category }
        ?: mutableMapOf<String, Any?>("code" to category, "uuid" to catalogue.nextUuid++, "kindUuid" to k["uuid"], "name" to category,
            "products" to mutableListOf<MutableMap<String, Any?>>()).also { k.list("categorys") += it }
    c.list("products") += mutableMapOf("productId" to productId, "productName" to name, "category" to category,
        "configNetModel" to configNetModel, "apConfigName" to apConfigName, "productPic" to "https://img.example/$productId.png")
}

/** The catalogue's product productId, or null. */
internal fun Backend.product(productId: Int): Map<String, Any?>? = synchronized(catalogue) {
    catalogue.kinds.flatMap { it.list("categorys") }.flatMap { it.list("products") }.firstOrNull { it["productId"] == productId }
}

/** The usage guide of a product for a type (1 scan, 2 init, 3 reset): its steps. */
fun Backend.addGuide(productId: Int, type: Int, vararg steps: String) =
    synchronized(catalogue) { catalogue.guides["$productId" to type] = steps.toList() }

/** A device that was set up with a config token reports in to this server. */
fun Backend.deviceJoined(did: String, productId: Int, token: String) = synchronized(catalogue) { catalogue.joined[did] = token to productId }

fun Backend.installProduct() {
    val prefix = "/IntelligentHome"
    route("$prefix/iotPlus/product/getKindAndProductsByNamespace") { request ->
        synchronized(catalogue) { catalogue.kinds.filter { it["namespace"] == request.field("namespace") } }
    }
    route("$prefix/iotPlus/product/getProductUsageGuide") { request ->
        val type = (request.field("type") as? Number)?.toInt()
        synchronized(catalogue) { catalogue.guides[request.field("pid").toString() to (type ?: 0)].orEmpty().map { mapOf("desc" to it) } }
    }
    route("$prefix/debug/iotPlus/applyTonken") { request ->
        val bid = accountOf(request).bid
        val token = UUID.randomUUID().toString()
        synchronized(catalogue) { catalogue.tokens[token] = bid }
        val server = URI(url)
        mapOf("token" to token, "linkServerInfoVo" to listOf(mapOf("domainName" to server.host, "innerIp" to server.host,
            "outNetServerIp" to server.host, "port" to server.port)))
    }
    route("$prefix/iotPlus/deviceScan/bind/isOK") { request ->
        val bid = accountOf(request).bid
        val token = synchronized(catalogue) { catalogue.joined[request.field("did")]?.first }
        mapOf("status" to if (token != null && synchronized(catalogue) { catalogue.tokens[token] } == bid) 0 else 1)
    }
    route("$prefix/iotPlus/device/devBind") { request ->
        val account = accountOf(request)
        val did = request.field("did") as? String ?: throw Backend.Failure("400", "did为空")
        val (token, productId) = synchronized(catalogue) { catalogue.joined[did] } ?: throw Backend.Failure("1600001", "设备未联网")
        if (token != request.field("token") || synchronized(catalogue) { catalogue.tokens[token] } != account.bid) {
            throw Backend.Failure("1600002", "配网token无效")
        }
        if (device(did) != null) throw Backend.Failure("1600003", "设备已被绑定")
        fun ids(nodes: List<Map<String, Any?>>): List<Any?> = nodes.flatMap { listOf(it["id"]) + ids(it["childList"] as List<Map<String, Any?>>) }
        val spaceId = (request.field("spaceId") as? Number)?.toLong()?.takeIf { it in ids(spaceTree(account.phone)) }
        addDevice(account.phone, did, request.field("name") as? String ?: "", spaceId, productId, "")
        true
    }
}
