/*
 * Records in the MMKV instance "app" whether an agreement version was accepted, under the key
 * "privacy_" plus the version; a version never saved reads as false.
 */
package cn.daltalin.android.rn.ldapp.persistence

import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object AppKV : MMKVOwner {
    override val kv: MMKV = MMKV.mmkvWithID("app")

    fun saveAgreementVersion(version: String) {
        kv.encode("privacy_$version",true)
    }

    fun getAgreementVersion(version:String): Boolean {
        return kv.decodeBool("privacy_$version")
    }
}
