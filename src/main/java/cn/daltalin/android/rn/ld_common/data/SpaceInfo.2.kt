package cn.daltalin.android.rn.ld_common.data

/**
 * Depth-first search that returns the first space with a matching id, in list order. A null id
 * returns null without walking the tree.
 */
fun List<SpaceInfo>.findSpace(id: Long?): SpaceInfo? {
    if (id == null) return null
    for (space in this) {
        val localId = space.id
        if (localId == id) {
            return space
        } else if (space.childList.isNotEmpty()) {
            val findSpace = space.childList.findSpace(id)
            if (findSpace != null) return findSpace
        }
    }
    return null
}

/**
 * Returns the deepest space whose own deviceList holds the did, not its top-level ancestor.
 */
fun List<SpaceInfo>.findSpaceByDid(did: String): SpaceInfo? {
    for (space in this) {
        val dids = space.deviceList.map { it.did }
        if (dids.contains(did)) {
            return space
        } else if (space.childList.isNotEmpty()) {
            val findSpace = space.childList.findSpaceByDid(did)
            if (findSpace != null) return findSpace
        }
    }
    return null
}

/**
 * Returns the top-level space of this list that contains the device, directly or in a child space.
 */
fun List<SpaceInfo>.findRootSpaceByDid(did: String): SpaceInfo? {
    for (space in this) {
        val dids = space.deviceList.map { it.did }
        if (dids.contains(did)) {
            return space
        } else if (space.childList.isNotEmpty()) {
            // The nested search only checks whether the device is present. The space returned is
            // always this top-level one.
            val findSpace = space.childList.findSpaceByDid(did)
            if (findSpace != null) return space
        }
    }
    return null
}

/**
 * Devices of this space come before those of its children. Duplicates are kept.
 */
fun SpaceInfo.allDevices(): List<Did> {
    val devices = mutableListOf<Did>()
    devices.addAll(deviceList)
    childList.forEach {
        devices.addAll(it.allDevices())
    }
    return devices
}

fun List<SpaceInfo>.allDevices(): List<Did> {
    val devices = mutableListOf<Did>()
    forEach {
        devices.addAll(it.allDevices())
    }
    return devices
}

/**
 * Path from the top level down to this space, matched by id and including it. It is empty when the
 * id is not found.
 */
fun SpaceInfo.findPath(space: List<SpaceInfo>): List<SpaceInfo> {
    val path = mutableListOf<SpaceInfo>()
    for (child in space) {
        if (child.id == id) {
            path.add(child)
        } else {
            val p = findPath(child.childList)
            if (p.isNotEmpty()) {
                path.add(child)
                path.addAll(p)
            }
        }
    }
    return path
}

fun SpaceInfo.pathName(space: List<SpaceInfo>): String {
    val result = StringBuilder()
    val path = findPath(space)
    path.forEachIndexed { index, spaceInfo ->
        result.append(spaceInfo.showName)
        // The separator goes only between names, e.g. three levels give "A | B | C".
        if (index != path.size - 1) result.append(" | ")
    }
    return result.toString()
}

fun List<SpaceInfo>.getPathByDid(did: String): List<SpaceInfo> {
    val path = mutableListOf<SpaceInfo>()
    for (space in this) {
        val dids = space.deviceList.map { it.did }
        if (dids.contains(did)) {
            path.add(space)
            break
        } else {
            // allDevices covers the whole subtree, so the search descends only into the branch
            // that holds the device.
            val findPath = space.allDevices().map { it.did }
            if (findPath.contains(did)) {
                path.add(space)
                path.addAll(space.childList.getPathByDid(did))
                break
            }
        }
    }
    return path
}
