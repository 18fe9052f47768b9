/*
 * Caches house data in the "house" MMKV store. The current house is stored as a Parcelable. The
 * house list, per-user house order and per-house member order are stored as marshalled Parcel
 * bytes. Readers unmarshall the bytes, rewind and read into a fresh list. Saving a null house, or
 * a null or empty list, removes the entry instead of writing it.
 */
package cn.daltalin.android.rn.ld_user.persistence

import android.os.Parcel
import cn.daltalin.android.rn.ld_common.data.HouseInfo
import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

/**
 * 描述：住宅持久化
 */
object HouseKV : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("house")

    /**
     * 缓存当前住宅信息
     */
    fun saveHouse(house: HouseInfo?) {
        // A null house removes the key, so getHouse then returns null rather than a stale house.
        if (house == null) clearHouse() else kv.encode(
            HOUSE_KEY,
            house
        )
    }

    fun getHouse(): HouseInfo? {
        return kv.decodeParcelable(HOUSE_KEY, HouseInfo::class.java)
    }

    fun clearHouse() {
        kv.remove(HOUSE_KEY)
    }

    /**
     * 缓存住宅列表
     */
    fun saveCachedHouses(houses: List<HouseInfo?>?) {
        // Null and empty both remove the key, so getCachedHouses returns null in either case,
        // never an empty list.
        if (houses == null || houses.isEmpty()) {
            clearHouses()
            return
        }
        Parcel.obtain().also { p ->
            p.writeList(houses)
            kv.encode(HOUSES_KEY, p.marshall())
            p.recycle()
        }
    }

    /**
     * Returns null when no bytes are stored, and a list (possibly empty) once they are. The list
     * is only created inside let to keep that distinction.
     */
    fun getCachedHouses(): MutableList<HouseInfo>? {
        var houseInfoList: MutableList<HouseInfo>? = null

        kv.decodeBytes(HOUSES_KEY)?.let {
            houseInfoList = mutableListOf()
            Parcel.obtain().also { p ->
                p.unmarshall(it, 0, it.size)
                // Without this rewind the read would start at the end of the data just
                // unmarshalled.
                p.setDataPosition(0)
                p.readList(houseInfoList!!, HouseInfo::class.java.classLoader)
                p.recycle()
            }
        }

        return houseInfoList
    }

    fun clearHouses() {
        kv.remove(HOUSES_KEY)
    }



    /**
     * 根据用户Id(uid)缓存住宅排序
     */
    fun saveSortedHouses(userId: String, ids: List<Long>) {
        // For userId "42" the key is "42_sort".
        val key = "${userId}${HOUSE_SORT_SUFFIX}"
        Parcel.obtain().also { p ->
            p.writeList(ids)
            kv.encode(key, p.marshall())
            p.recycle()
        }
    }

    fun getSortedHouses(userId: String): MutableList<Long> {
        val ids = mutableListOf<Long>()
        val key = "${userId}${HOUSE_SORT_SUFFIX}"
        kv.decodeBytes(key)?.let {
            Parcel.obtain().let { p ->
                p.unmarshall(it, 0, it.size)
                p.setDataPosition(0)
                // Values come back as the boxed Long objects that writeList tagged. A missing key
                // yields an empty list.
                p.readList(ids, Long::class.java.classLoader)
                p.recycle()
            }
        }

        return ids
    }

    /**
     * 根据住宅Id(addressId)缓存成员排序
     */
    fun saveSortedMembers(userId: String, addressId: String, ids: List<String>) {
        // The suffix already starts with an underscore, so userId "42" and addressId "7" give the
        // key "42_7__sort".
        val key = "${userId}_${addressId}_${HOUSE_MEMBER_SORT_SUFFIX}"
        Parcel.obtain().also {
            it.writeStringList(ids)
            kv.encode(key, it.marshall())
            it.recycle()
        }
    }

    fun getSortedMembers(userId: String, addressId: String): MutableList<String> {
        val members = mutableListOf<String>()
        val key = "${userId}_${addressId}_${HOUSE_MEMBER_SORT_SUFFIX}"
        kv.decodeBytes(key)?.let {
            Parcel.obtain().also { p ->
                p.unmarshall(it, 0, it.size)
                p.setDataPosition(0)
                p.readStringList(members)
                p.recycle()
            }
        }

        return members
    }

    private const val HOUSE_KEY = "house"
    private const val HOUSES_KEY = "houses"
    private const val HOUSE_SORT_SUFFIX = "_sort"
    /**
     * Both suffixes are "_sort". House and member keys differ only by the addressId segment and
     * the extra underscore.
     */
    private const val HOUSE_MEMBER_SORT_SUFFIX = "_sort"
}
