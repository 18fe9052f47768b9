// Stand-in for React Native's ReactRootView (RN's renderer is native): shows which module of which
// bundle file it runs, as text; the module name and props stay readable.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

class ReactRootView(context: Context?) : FrameLayout(context) {
    private var instanceManager: ReactInstanceManager? = null
    private var moduleName: String? = null
    private var appProperties: Bundle? = null

    fun getReactInstanceManager() = instanceManager
    fun getJSModuleName() = moduleName
    fun getAppProperties() = appProperties

    fun startReactApplication(reactInstanceManager: ReactInstanceManager?, moduleName: String?, initialProperties: Bundle?) {
        instanceManager = checkNotNull(reactInstanceManager)
        this.moduleName = moduleName
        appProperties = initialProperties
        reactInstanceManager.attachRootView(this)
    }

    internal fun showApplication() {
        removeAllViews()
        addView(TextView(context).apply {
            text = "$moduleName\n${instanceManager?.jsBundleFile}"
        })
    }

    fun unmountReactApplication() {
        instanceManager?.detachRootView(this)
        instanceManager = null
        removeAllViews()
    }
}
