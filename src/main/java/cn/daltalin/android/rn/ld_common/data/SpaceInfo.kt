/*
 * Models a tree of spaces, each holding its own devices and nested child spaces, and passes it
 * between Android components as a Parcelable. The extension functions at the end walk a list of
 * these trees depth-first to find a space by id or by device, collect devices, and build the chain
 * of spaces leading to a space or device. writeToParcel and Creator.createFromParcel share one
 * field order that must stay in step, and parentName is carried by neither of them.
 */
package cn.daltalin.android.rn.ld_common.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * One node of the space tree; with generateAdapter set, Moshi looks for a class named
 * SpaceInfoJsonAdapter in this package to convert it to and from JSON.
 */
@JsonClass(generateAdapter = true)
class SpaceInfo(
    val id: Long,
    var name: String,
    val pid: Long? = null,
    var url: String? = null,
    var icon: String? = null,
    var cityCode: String? = null,
    var area: String? = null,
    var address: String? = null,
    val deviceList: MutableList<Did> = ArrayList(),
    val childList: MutableList<SpaceInfo> = ArrayList(),
    val isShare: Int = 0
) : Parcelable {

    companion object {

        /**
         * Value of isShare that makes isShare() return true; any other number reads as false.
         */
        const val IS_SHARE: Int = 1
        const val ID_ALL_SPACE = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<SpaceInfo> = Creator()

        /**
         * Builds a synthetic root with id ID_ALL_SPACE and a fixed display name whose children are
         * the given spaces; a null argument gives an empty child list.
         */
        fun all(spaces: MutableList<SpaceInfo>?): SpaceInfo {
            return SpaceInfo(
                id = ID_ALL_SPACE,
                name = "全部空间",
                childList = spaces ?: ArrayList()
            )
        }
    }

    class Creator : Parcelable.Creator<SpaceInfo> {

        /**
         * Reads fields in exactly the order writeToParcel writes them: pid is preceded by a
         * presence int where 0 means null, and each list is preceded by its size, so
         * MutableList(n) runs its reader n times.
         */
        override fun createFromParcel(parcel: Parcel): SpaceInfo {
            return SpaceInfo(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                MutableList(parcel.readInt()) {
                    Did.CREATOR.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()) {
                    // Children were written with writeParcelable, so each is read back through the
                    // class loader, which recurses into this Creator.
                    parcel.readParcelable<SpaceInfo>(SpaceInfo::class.java.classLoader)!!
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpaceInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 父空间的名称
     */
    var parentName: String = ""

    /**
     * 名称
     */
    val showName: String
        get() {
            // An empty name is shown as a fixed placeholder text; name itself is not changed.
            return if (name.isEmpty()) {
                "房屋1（重命名）"
            } else {
                name
            }
        }


    /**
     * 子空间的数量
     */
    fun childCount(): Int {
        // Counts all descendants, not only direct children: for A with children B (which has child
        // C) and D, B adds 1+1 and D adds 1, giving 3.
        var count = 0
        childList.forEach {
            count += it.childCount() + 1
        }
        return count
    }

    fun isShare(): Boolean {
        return isShare == IS_SHARE
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpaceInfo) {
            return false
        }
        // icon and url are compared as parsed URIs that match when equal or when host and path
        // agree, so a difference only in scheme or query is ignored; isShare and parentName take
        // no part in equality.
        val uri_1 = if (icon == null) null else Uri.parse(icon)
        val uri_2 = if (other.icon == null) null else Uri.parse(other.icon!!)
        val uri_3 = if (url == null) null else Uri.parse(url!!)
        val uri_4 = if (other.url == null) null else Uri.parse(other.url!!)
        return this.id == other.id
                && this.name == other.name
                && this.pid == other.pid
                && (uri_3 == uri_4
                || (uri_3?.host == uri_4?.host && uri_3?.path == uri_4?.path))
                && (uri_1 == uri_2
                || (uri_1?.host == uri_2?.host && uri_1?.path == uri_2?.path))
                && this.cityCode == other.cityCode
                && this.area == other.area
                && this.address == other.address
                && this.deviceList.toTypedArray().contentDeepEquals(other.deviceList.toTypedArray())
                && this.childList.toTypedArray().contentDeepEquals(other.childList.toTypedArray())
    }

    /**
     * Hashes only id, name and pid; any two objects that equals() accepts share those three, so
     * they also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (pid?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        if (pid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(pid)
        }
        parcel.writeString(url)
        parcel.writeString(icon)
        parcel.writeString(cityCode)
        parcel.writeString(area)
        parcel.writeString(address)
        parcel.writeInt(deviceList.size)
        deviceList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(childList.size)
        childList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(isShare)
    }
}

/**
 * Pre-order depth-first search returning the first space with this id in the list or any
 * descendant; a null id returns null at once.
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
 * Returns the first space, in pre-order, whose own deviceList holds the device; a space's devices
 * are checked before its children.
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
            val findSpace = space.childList.findSpaceByDid(did)
            if (findSpace != null) return space
        }
    }
    return null
}

/**
 * Collects this space's own devices first, then each child's devices recursively in child order.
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
 * Returns the chain from a top-level entry down to this space, matched by id: for tree A > B > C,
 * C.findPath([A]) matches C at the deepest level, then B and A put themselves in front, giving [A,
 * B, C]. An id that is not in the tree gives an empty list.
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

/**
 * Joins the showName of each space on that chain with " | ", for example "A | B | C"; an id that
 * is not found gives an empty string.
 */
fun SpaceInfo.pathName(space: List<SpaceInfo>): String {
    val result = StringBuilder()
    val path = findPath(space)
    path.forEachIndexed { index, spaceInfo ->
        result.append(spaceInfo.showName)
        if (index != path.size - 1) result.append(" | ")
    }
    return result.toString()
}

/**
 * A space that lists the device itself ends the chain; one that holds it only in a descendant,
 * found via allDevices, is added and the search goes on in its children. Only the first matching
 * space at each level is used.
 */
fun List<SpaceInfo>.getPathByDid(did: String): List<SpaceInfo> {
    val path = mutableListOf<SpaceInfo>()
    for (space in this) {
        val dids = space.deviceList.map { it.did }
        if (dids.contains(did)) {
            path.add(space)
            break
        } else {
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
