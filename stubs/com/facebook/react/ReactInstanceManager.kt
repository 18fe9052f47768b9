// Stand-in for React Native's ReactInstanceManager (its JS engine and renderer are native): "loading" the
// bundle makes a ReactApplicationContext holding every package's native modules; root views then show
// the module name, the bundle file and their props. JS never runs, so back presses go straight to the
// default handler.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.uimanager.ViewManager
import java.io.File

class ReactInstanceManager internal constructor(
    private val application: Application,
    private var mBundleLoader: JSBundleLoader,
    private var currentActivity: Activity?,
    private val packages: List<ReactPackage>
) {
    /** The bundle file the current context was made from, null before the first load. */
    private var jsBundleFile: String? = null

    private var currentContext: ReactApplicationContext? = null
    private var viewManagers: List<ViewManager<*, *>>? = null
    private var backHandler: DefaultHardwareBackBtnHandler? = null
    private val rootViews = mutableListOf<ReactRootView>()

    val currentReactContext: ReactContext?
        get() = currentContext

    fun createReactContextInBackground() {
        if (currentContext == null) recreateReactContextInBackground()
    }

    fun recreateReactContextInBackground() {
        val file = mBundleLoader.sourceUrl
        if (!File(file).isFile) Log.w(TAG, "bundle file missing: $file")
        val context = ReactApplicationContext(application)
        viewManagers = null
        packages.forEach { reactPackage ->
            reactPackage.createNativeModules(context).forEach { context.nativeModules[it.getName()] = it }
        }
        jsBundleFile = file
        currentContext = context
        rootViews.forEach { it.showApplication(file) }
    }

    internal fun attachRootView(rootView: ReactRootView) {
        if (rootView !in rootViews) rootViews.add(rootView)
        if (currentContext == null) createReactContextInBackground() else rootView.showApplication(jsBundleFile)
    }

    internal fun detachRootView(rootView: ReactRootView) {
        rootViews.remove(rootView)
    }

    fun getOrCreateViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return viewManagers ?: packages.flatMap { it.createViewManagers(reactContext) }.also { viewManagers = it }
    }

    fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) {
        currentActivity = activity
        backHandler = defaultBackButtonImpl
    }

    fun onHostPause(activity: Activity?) {}

    fun onHostDestroy(activity: Activity?) {
        if (activity == null || activity === currentActivity) {
            currentActivity = null
            backHandler = null
        }
    }

    fun destroy() {
        rootViews.clear()
        currentContext = null
        viewManagers = null
    }

    /** Without a JS engine to take the back press, the default handler gets it. */
    fun onBackPressed() {
        backHandler?.invokeDefaultOnBackPressed()
    }

    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onNewIntent(intent: Intent?) {}

    fun onWindowFocusChange(hasFocus: Boolean) {}

    fun onConfigurationChanged(updatedContext: Context?, newConfig: Configuration?) {}

    companion object {
        private const val TAG = "ReactInstanceManager"

        @JvmStatic
        fun builder() = ReactInstanceManagerBuilder()
    }
}
