// Stand-in for React Native's ReactRootView (RN's renderer is native): shows which module of which
// bundle file it runs, and the props it was started with (a line each, key=value), as text.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

class ReactRootView(context: Context?) : FrameLayout(context) {
    private var instanceManager: ReactInstanceManager? = null
    private var moduleName: String? = null
    private var appProperties: Bundle? = null

    fun startReactApplication(reactInstanceManager: ReactInstanceManager?, moduleName: String?, initialProperties: Bundle?) {
        instanceManager = checkNotNull(reactInstanceManager)
        this.moduleName = moduleName
        appProperties = initialProperties
        reactInstanceManager.attachRootView(this)
    }

    internal fun showApplication(bundleFile: String?) {
        removeAllViews()
        addView(TextView(context).apply {
            val props = appProperties?.let { p -> p.keySet().map { "$it=${p.get(it)}" } }.orEmpty()
            text = (listOf(moduleName, bundleFile) + props).joinToString("\n")
        })
    }

    fun unmountReactApplication() {
        instanceManager?.detachRootView(this)
        instanceManager = null
        removeAllViews()
    }
}
