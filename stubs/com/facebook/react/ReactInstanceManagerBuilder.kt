// Stand-in for React Native's ReactInstanceManagerBuilder (RN cannot run on the JVM): collects what one RN instance runs.
package com.facebook.react

import android.app.Activity
import android.app.Application
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.common.LifecycleState

class ReactInstanceManagerBuilder internal constructor() {
    private var application: Application? = null
    private var jsBundleFile: String? = null
    private var currentActivity: Activity? = null
    private val packages = mutableListOf<ReactPackage>()

    fun setApplication(application: Application) = apply { this.application = application }
    fun setJSBundleFile(jsBundleFile: String?) = apply { this.jsBundleFile = jsBundleFile }
    /**
     * Ignored in this stub, while React Native's builder stores the path, as it does the
     * developer-support and lifecycle-state settings below.
     */
    fun setJSMainModulePath(jsMainModulePath: String) = this
    fun setUseDeveloperSupport(useDeveloperSupport: Boolean) = this
    fun setCurrentActivity(activity: Activity?) = apply { currentActivity = activity }
    fun setInitialLifecycleState(state: LifecycleState) = this
    fun addPackages(reactPackages: List<ReactPackage>) = apply { packages.addAll(reactPackages) }

    fun build(): ReactInstanceManager {
        val app = checkNotNull(application) { "Application property has not been set with this builder" }
        val bundle = checkNotNull(jsBundleFile) { "JS Bundle File has to be provided" }
        return ReactInstanceManager(
            app, JSBundleLoader.createFileLoader(bundle), currentActivity, packages.toList()
        )
    }
}
