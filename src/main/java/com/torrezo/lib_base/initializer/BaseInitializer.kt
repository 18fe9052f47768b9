/*
 * A Jetpack Startup initializer that stores the Application in Global, then initializes MMKV, and
 * declares no dependencies.
 */
package com.torrezo.lib_base.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.torrezo.lib_base.utils.Global
import com.tencent.mmkv.MMKV

class BaseInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // If a non-Application context arrives, Global.context stays unset.
        if (context is Application) {
            Global.context = context
        }
        MMKV.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
