/*
 * Stores and reads one feedback identifier string in the MMKV instance with ID "UM"; getId returns
 * null when nothing was saved.
 */
package cn.daltalin.android.rn.lib_umeng.persistence

import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object UmKV : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("UM")
    private const val ID = "feedback"
    fun getId(): String? {
        return kv.decodeString(ID)
    }

    fun saveId(value: String) {
        kv.encode(ID, value)
    }
}
