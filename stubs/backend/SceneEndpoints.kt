// Stand-in for the app's backend (see Backend.kt): ld_scene's scene endpoints (scenes per user, runs, device spec instances).
// An account's scenes are what it saved (CreateSceneReq as posted, with the id given on creation); a run is recorded
// per scene. Spec instances are the products' specifications as the operators publish them (tests publish through
// addSpec); the devices they describe are DeviceEndpoints' devices, by productId.
package backend

private class Scenes {
    var nextId = 1
    val scenes = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val runs = mutableListOf<Pair<String, Int>>()
    val specs = mutableMapOf<String, Map<String, Any?>>()
}

private val Backend.sceneState get() = store("scenes") { Scenes() }

private fun desc(text: String) = mapOf("en-US" to text, "zh-CN" to text)

/** A property of a spec service: format "bool", or "uint8"/"uint16" with value-range [on, off, step]; read-only unless write. */
fun specProperty(iid: Int, format: String = "bool", write: Boolean = true, valueRange: List<Number>? = null): Map<String, Any?> =
    mapOf("access" to if (write) listOf("read", "write", "notify") else listOf("read", "notify"), "description" to desc("p$iid"),
        "format" to format, "iid" to iid, "maxLength" to null, "type" to "urn:torrezo-spec:property:on:0000$iid:torrezo:1",
        "unit" to null, "uuid" to "p-$iid", "value-list" to null, "value-range" to valueRange, "default-value" to null)

/** A service of a kind (switch, light, curtain, ...): its type is urn:torrezo-spec:service:<kind>:..., as the app splits it. */
fun specService(iid: Int, kind: String, vararg properties: Map<String, Any?>): Map<String, Any?> =
    mapOf("description" to desc(kind), "iid" to iid, "type" to "urn:torrezo-spec:service:$kind:0000$iid:torrezo:1",
        "uuid" to "s-$iid", "properties" to properties.toList())

/** Publishes the spec instance of a product. */
fun Backend.addSpec(productId: Int, vararg services: Map<String, Any?>) = synchronized(sceneState) {
    sceneState.specs["$productId"] = mapOf("description" to desc("product $productId"), "productId" to productId,
        "productModel" to "model-$productId", "services" to services.toList(), "type" to "urn:torrezo-spec:device:$productId", "version" to 1)
}

/** The account's scenes as the backend keeps them. */
fun Backend.scenes(phone: String): List<Map<String, Any?>> = synchronized(sceneState) {
    sceneState.scenes[account(phone)!!.bid].orEmpty().map { it.toMap() }
}

/** The ids of the account's scenes run, oldest first. */
fun Backend.sceneRuns(phone: String): List<Int> = synchronized(sceneState) {
    val bid = account(phone)!!.bid
    sceneState.runs.filter { it.first == bid }.map { it.second }
}

private fun Any?.toSceneId(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.toIntOrNull()

/** The account's scene with this id, or a refusal. */
private fun Scenes.owned(bid: String, id: Any?): MutableMap<String, Any?> =
    scenes[bid]?.firstOrNull { it["id"] == id.toSceneId() } ?: throw Backend.Failure("404", "场景不存在")

/** A userId named in the request must be the signed-in account. */
private fun checkUser(bid: String, userId: Any?) {
    if (userId != null && userId != bid) throw Backend.Failure("403", "无权操作")
}

fun Backend.installScene() {
    val prefix = "/IntelligentHome"
    route("$prefix/iotPlus/spec/v1/instance/getInstanceByCodeAndVersion") { request ->
        val productId = request.field("productId")?.toString()
        synchronized(sceneState) { sceneState.specs[productId] } ?: throw Backend.Failure("404", "产品意图不存在")
    }
    route("$prefix/iotPlus/spec/v1/instance/getSpecList") { request ->
        val pids = (request.field("pids") as? List<*>).orEmpty().map { it.toString() }
        synchronized(sceneState) { pids.mapNotNull { pid -> sceneState.specs[pid]?.let { pid to mapOf("instance" to it) } }.toMap() }
    }
    route("$prefix/scene/exist") { request ->
        val bid = accountOf(request).bid
        val scene = (request.json as? Map<*, *>)?.mapKeys { it.key.toString() }?.toMutableMap() ?: throw Backend.Failure("400", "参数错误")
        checkUser(bid, scene["userId"])
        if ((scene["name"] as? String).isNullOrBlank()) throw Backend.Failure("400", "场景名称不可为空")
        synchronized(sceneState) {
            val list = sceneState.scenes.getOrPut(bid) { mutableListOf() }
            val id = scene["id"].toSceneId()
            if (id == null) {
                scene["id"] = sceneState.nextId++
                scene["userId"] = bid
                list += scene
            } else {
                val old = sceneState.owned(bid, id)
                scene["id"] = id
                scene["userId"] = bid
                list[list.indexOf(old)] = scene
            }
            scene["id"] as Int
        }
    }
    route("$prefix/scene") { request ->
        val bid = accountOf(request).bid
        checkUser(bid, request.query["userId"])
        val tag = request.query["tag"]
        synchronized(sceneState) {
            sceneState.scenes[bid].orEmpty().filter { tag == null || tag.equals(it["tag"] as? String ?: "DEFAULT", ignoreCase = true) }
        }
    }
    // DELETE scene/{id} and POST scene/{id}/fire?userId=
    route("$prefix/scene/") { request ->
        val bid = accountOf(request).bid
        val parts = request.path.removePrefix("$prefix/scene/").split('/')
        synchronized(sceneState) {
            val scene = sceneState.owned(bid, parts[0])
            when {
                request.method == "DELETE" && parts.size == 1 -> sceneState.scenes[bid]!!.remove(scene)
                request.method == "POST" && parts.getOrNull(1) == "fire" -> {
                    checkUser(bid, request.query["userId"])
                    sceneState.runs += bid to scene["id"] as Int
                    true
                }
                else -> throw Backend.Failure("404", "no such path: ${request.path}")
            }
        }
    }
}
