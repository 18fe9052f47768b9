// Stand-in for the app's backend (see Backend.kt): ld_user's space endpoints (space tree, templates, icons).
// Each account has a tree of spaces; a new account starts with one unnamed space. Templates and icons are what the
// operators place (tests place them through addSpaceTemplate/addSpaceIcon); devices are put in spaces by ld_device's
// binding (placeDevice; tests put them through putDevice).
package backend

private typealias Node = MutableMap<String, Any?>

private class Spaces {
    var nextId = 1L
    val trees = mutableMapOf<String, MutableList<Node>>()
    val templates = mutableListOf<Map<String, Any?>>()
    val icons = mutableListOf<Map<String, Any?>>()

    fun treeOf(account: Account) = treeOf(account.bid)

    fun treeOf(bid: String) = trees.getOrPut(bid) { mutableListOf(node(null, mapOf("name" to ""))) }

    fun node(pid: Long?, fields: Map<*, *>): Node = mutableMapOf<String, Any?>("id" to nextId++, "pid" to pid, "isShare" to 0,
        "deviceList" to mutableListOf<Map<String, String>>(), "childList" to mutableListOf<Node>()).apply {
        listOf("name", "url", "icon", "cityCode", "area", "address").forEach { put(it, fields[it]) }
    }
}

private val Backend.spaces get() = store("spaces") { Spaces() }

@Suppress("UNCHECKED_CAST")
private val Node.children get() = get("childList") as MutableList<Node>

/** The list holding the space with this id, and the space. */
private fun MutableList<Node>.find(id: Long?): Pair<MutableList<Node>, Node>? =
    firstOrNull { it["id"] == id }?.let { this to it } ?: firstNotNullOfOrNull { it.children.find(id) }

private fun Node.hasDevices(): Boolean = (get("deviceList") as List<*>).isNotEmpty() || children.any { it.hasDevices() }

private fun copy(node: Node): Map<String, Any?> = node + ("deviceList" to (node["deviceList"] as List<*>).toList()) +
    ("childList" to node.children.map(::copy))

internal fun Any?.toId(): Long? = (this as? Number)?.toLong()

/** Orders each level as the sorted tree lists it; spaces it leaves out keep their place after the listed ones. */
private fun sort(list: MutableList<Node>, sorted: List<*>) {
    val order = sorted.map { (it as Map<*, *>)["spaceId"].toId() }
    list.sortBy { order.indexOf(it["id"]).let { index -> if (index < 0) Int.MAX_VALUE else index } }
    sorted.forEach { entry ->
        entry as Map<*, *>
        list.find { it["id"] == entry["spaceId"].toId() }?.let { sort(it.children, entry["spaceChildList"] as List<*>) }
    }
}

/** A space template (RecomSpaceInfo) whose spaces are always added with it. */
fun Backend.addSpaceTemplate(title: String, vararg names: String) = synchronized(spaces) {
    val id = spaces.templates.size + 1L
    spaces.templates += mapOf("id" to id, "title" to title, "configList" to names.mapIndexed { index, name ->
        mapOf("id" to id * 100 + index, "modelId" to id, "pid" to null, "name" to name, "icon" to null, "level" to 1, "type" to 0)
    })
}

/** An icon offered for spaces of a level (0 house, 1 floor, 2 room, 3 office). */
fun Backend.addSpaceIcon(title: String, icon: String, level: Int) =
    synchronized(spaces) { spaces.icons += mapOf("id" to spaces.icons.size + 1L, "title" to title, "icon" to icon, "level" to level) }

/** The account's space tree as the backend keeps it. */
fun Backend.spaceTree(phone: String): List<Map<String, Any?>> = synchronized(spaces) { spaces.treeOf(account(phone)!!).map(::copy) }

/** A space the account made earlier; its id. */
fun Backend.addSpace(phone: String, name: String, pid: Long? = null): Long = synchronized(spaces) {
    val tree = spaces.treeOf(account(phone)!!)
    spaces.node(pid, mapOf("name" to name)).also { (if (pid == null) tree else tree.find(pid)!!.second.children) += it }["id"] as Long
}

/** A device bound into the space. */
fun Backend.putDevice(phone: String, spaceId: Long, did: String) = synchronized(spaces) {
    @Suppress("UNCHECKED_CAST")
    (spaces.treeOf(account(phone)!!).find(spaceId)!!.second["deviceList"] as MutableList<Map<String, String>>) += mapOf("did" to did)
}

@Suppress("UNCHECKED_CAST")
private val Node.dids get() = get("deviceList") as MutableList<Map<String, String>>

private fun Node.withChildren(): List<Node> = listOf(this) + children.flatMap { it.withChildren() }

/** Puts the owner's device into the space, out of any other (a device is in one space). */
internal fun Backend.placeDevice(bid: String, spaceId: Long?, did: String) = synchronized(spaces) {
    val tree = spaces.treeOf(bid)
    val target = tree.find(spaceId)?.second ?: throw Backend.Failure("404", "空间不存在")
    tree.flatMap { it.withChildren() }.forEach { node -> node.dids.removeAll { it["did"] == did } }
    target.dids += mapOf("did" to did)
}

/** Takes an unbound device out of every space. */
internal fun Backend.removeDevice(did: String) = synchronized(spaces) {
    spaces.trees.values.flatten().flatMap { it.withChildren() }.forEach { node -> node.dids.removeAll { it["did"] == did } }
}

/** The space of the account's tree that holds the device. */
internal fun Backend.spaceOf(bid: String, did: String?): Map<String, Any?>? = synchronized(spaces) {
    spaces.treeOf(bid).flatMap { it.withChildren() }.firstOrNull { node -> node.dids.any { it["did"] == did } }
}

fun Backend.installSpace() {
    val prefix = "/IntelligentHome"
    route("$prefix/appSpace/space/tree") { request ->
        synchronized(spaces) {
            val tree = spaces.treeOf(accountOf(request))
            val id = request.field("id").toId()
            (if (id == null) tree else listOfNotNull(tree.find(id)?.second)).map(::copy)
        }
    }
    route("$prefix/appSpace/space/add") { request ->
        val req = request.json as Map<*, *>
        if ((req["name"] as? String).isNullOrEmpty()) throw Backend.Failure("400", "请输入空间名称")
        synchronized(spaces) {
            val tree = spaces.treeOf(accountOf(request))
            val pid = req["pid"].toId()
            val siblings = if (pid == null) tree else tree.find(pid)?.second?.children ?: throw Backend.Failure("404", "空间不存在")
            copy(spaces.node(pid, req).also { siblings += it })
        }
    }
    route("$prefix/appSpace/space/batchAdd") { request ->
        synchronized(spaces) {
            val tree = spaces.treeOf(accountOf(request))
            val parent = if (request.field("addDeftSpace").toId() == 1L) {
                tree.find(request.field("spaceId").toId())?.second ?: throw Backend.Failure("404", "空间不存在")
            } else null
            fun add(pid: Long?, siblings: MutableList<Node>, list: List<*>): List<Node> = list.map { sub ->
                sub as Map<*, *>
                spaces.node(pid, sub).also { siblings += it; add(it["id"] as Long, it.children, sub["childList"] as? List<*> ?: emptyList<Any>()) }
            }
            add(parent?.get("id") as Long?, parent?.children ?: tree, request.field("spaceList") as List<*>).map(::copy)
        }
    }
    route("$prefix/appSpace/space/delete") { request ->
        synchronized(spaces) {
            val tree = spaces.treeOf(accountOf(request))
            val (siblings, node) = tree.find(request.field("id").toId()) ?: throw Backend.Failure("404", "空间不存在")
            if (node.hasDevices()) throw Backend.Failure("400", "尚不支持删除有设备的空间")
            if (siblings === tree && tree.size == 1) throw Backend.Failure("400", "至少保留一个空间")
            siblings.remove(node)
        }
    }
    route("$prefix/appSpace/space/batchSort") { request ->
        synchronized(spaces) { sort(spaces.treeOf(accountOf(request)), request.field("spaceList") as List<*>) }
        true
    }
    route("$prefix/appSpace/space/update") { request ->
        synchronized(spaces) {
            val node = spaces.treeOf(accountOf(request)).find(request.field("id").toId())?.second ?: throw Backend.Failure("404", "空间不存在")
            if ((request.field("name") as? String).isNullOrEmpty()) throw Backend.Failure("400", "请输入空间名称")
            listOf("name", "url", "icon", "cityCode", "area", "address").forEach { key -> request.field(key)?.let { node[key] = it } }
        }
        true
    }
    route("$prefix/spaceModel/recommended/get") { synchronized(spaces) { spaces.templates.toList() } }
    route("$prefix/spaceModel/icon/get") { synchronized(spaces) { spaces.icons.toList() } }
}
