/*
 * Stores and reads Plugin parcelables in a dedicated MMKV instance, one entry per product id.
 */
package cn.daltalin.android.rn.ld_hybrid.utils

import cn.daltalin.android.rn.ld_common.data.Plugin
import com.torrezo.lib_base.repository.MMKVOwner
import com.tencent.mmkv.MMKV

object PluginKV : MMKVOwner {
    private const val PLUGIN_KEY = "plugin"
    override val kv: MMKV = MMKV.mmkvWithID(PLUGIN_KEY)

    fun save(productId: Int, plugin: Plugin) {
        // Product id 7 gives the key "plugin_7".
        kv.encode("${PLUGIN_KEY}_${productId}", plugin)
    }

    fun get(productId: Int): Plugin? {
        // Returns null when no entry exists for that product.
        return kv.decodeParcelable("${PLUGIN_KEY}_${productId}", Plugin::class.java)
    }
}
