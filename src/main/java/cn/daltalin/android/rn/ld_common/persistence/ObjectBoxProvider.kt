/*
 * Lazily builds one ObjectBox store named "commonDB" from the global context and exposes its
 * Plugin box. The store opens on the first access to pluginBox.
 */
package cn.daltalin.android.rn.ld_common.persistence

import cn.daltalin.android.rn.ld_common.data.MyObjectBox
import cn.daltalin.android.rn.ld_common.data.Plugin
import com.torrezo.lib_base.utils.Global
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlin.LazyThreadSafetyMode

object ObjectBoxProvider {
    private val store: BoxStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MyObjectBox.builder()
            .androidContext(Global.context)
            .name("commonDB")
            .build()
    }

    val pluginBox: Box<Plugin> by lazy {
        store.boxFor(Plugin::class.java)
    }
}
