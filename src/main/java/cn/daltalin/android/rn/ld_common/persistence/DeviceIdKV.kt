/*
 * Keeps one device identifier string in its own MMKV instance. saveId overwrites it, and getId
 * returns null until something has been saved.
 */
package cn.daltalin.android.rn.ld_common.persistence

import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object DeviceIdKV: MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("DeviceId")

    private val TAG = "DeviceIdKV"
    private const val ID = "deviceId"

    fun saveId(value:String) {
        kv.encode(ID, value)
    }

    fun getId(): String? = kv.decodeString(ID)
}
