/*
 * Persists home state in the "home" MMKV instance: the chosen space as a Parcelable, per-user
 * house id lists packed into one string, and a message request timestamp keyed by customer id. The
 * user-scoped entries read the current user lazily through IUser.
 */
package cn.daltalin.android.rn.ld_common.persistence

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.service.IUser
import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object HomeKV: MMKVOwner {

    override val kv: MMKV = MMKV.mmkvWithID("home")

    private const val SPACE_KEY = "space"
    private const val HOUSE_ID_ARRAY = "HOUSE_ID_ARRAY"
    private const val MSG_TIME_STAMP = "MSG_TIME_STAMP"
    fun saveSpace(space: SpaceInfo) {
        kv.encode(SPACE_KEY, space)
    }

    fun getSpace(): SpaceInfo? = kv.decodeParcelable(SPACE_KEY, SpaceInfo::class.java)

    private val userImpl: IUser? by lazy {
        IUser.get()
    }

    // Stored as "phone:id1,id2_phone:id1,id2", one entry per user
    fun savePreHouseIds(ids: List<Long>) {
        if (ids.isEmpty()) return
       // Without a phone nothing is saved, since the phone prefixes each entry.
       val userPhone = userImpl?.userPhone ?: return
        val value = kv.decodeString(HOUSE_ID_ARRAY,"") ?: ""
        if (value.isNotEmpty()) {
                val values = value.split("_").toMutableList()
            // Replaces this user's entry or appends one. For example, phone 138 with ids [5,7] is
            // written as "138:5,7".
            val index= values.indexOfFirst { it.startsWith(userPhone)}

            if (index == -1) {
                values.add(userPhone + ":" + ids.joinToString(","))
            } else {
                values[index] = userPhone + ":" + ids.joinToString(",")
            }
            kv.encode(HOUSE_ID_ARRAY, values.joinToString("_"))
            return
        }
        // With no stored value yet, this user's entry becomes the whole string.
        kv.encode(HOUSE_ID_ARRAY,userPhone+":"+ids.joinToString(","))
    }

    fun getPreHouseIds(): List<Long> {
        val value = kv.decodeString(HOUSE_ID_ARRAY,"")
        if (value.isNullOrEmpty()) {
            return ArrayList()
        }
        try {
            val userPhone = userImpl?.userPhone ?: return ArrayList()
            val values = value.split("_")
            for (str in values) {
                if (str.startsWith(userPhone)) {
                    // Takes the text after the first colon and parses each comma-separated id. A
                    // non-numeric piece throws into the catch, which yields an empty list.
                    return str.split(":")[1].split(",").map {
                        it.toLong()
                    }.toMutableList()
                }
            }
            return ArrayList()
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    fun saveMsgRequestTimeStamp() {
        val customerId = userImpl?.user?.value?.customerId
        // With no user, the customer id is null and the key becomes "MSG_TIME_STAMP_null".
        val key = "${MSG_TIME_STAMP}_$customerId"
        kv.encode(key, System.currentTimeMillis())
    }

    fun getMsgRequestTimeStamp(): Long {
        val customerId = userImpl?.user?.value?.customerId
        val key = "${MSG_TIME_STAMP}_$customerId"
        // Returns MMKV's default of 0 when nothing was stored under this key.
        return kv.decodeLong(key)
    }

    // Clears everything except the saved house ids
    fun clear() {
        // Read before clearAll so the house ids can be written back afterwards.
        val value = kv.decodeString(HOUSE_ID_ARRAY,"")
        kv.clearAll()
        kv.encode(HOUSE_ID_ARRAY,value)
    }
}
