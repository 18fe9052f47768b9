/*
 * An AndroidX App Startup initializer that passes the Application to ToastTip.init; its empty
 * dependency list means it waits on no other initializer.
 */
package com.torrezo.lib_ui.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.torrezo.lib_ui.widget.toast.ToastTip

class UIInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast throws ClassCastException if the context is not an Application.
        ToastTip.init(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
