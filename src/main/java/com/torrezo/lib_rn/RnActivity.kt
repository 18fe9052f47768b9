/*
 * Hosts a React Native screen in an activity, taking the JS bundle file path and the module name
 * from intent extras. A lazily built ReactInstanceManager receives the activity's lifecycle, back,
 * new-intent, focus, configuration and activity-result events. The packages must be added to the
 * builder before anything reads instanceManager, because the first read builds the manager.
 * Permission results are kept as a callback and handed to React's listener on the next onResume
 * instead of at once.
 */
package com.torrezo.lib_rn

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torrezo.lib_rn.utils.CommonPackages
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactInstanceManagerBuilder
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener

open class RnActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    /**
     * Subclasses override debugMode, initialProperties and extendPackages; all three are first
     * read during onCreate.
     */
    open val debugMode: Boolean = false
    val instanceManager: ReactInstanceManager by lazy { instanceBuilder.build() }

    open val initialProperties: Bundle? = null
    open val extendPackages: List<ReactPackage> = emptyList()

    val path by lazy { intent.getStringExtra("path") }
    private val moduleName by lazy { intent.getStringExtra("moduleName") }
    private var rootView: ReactRootView? = null
    /**
     * The manager is passed as a lambda, not a value, because reading instanceManager here would
     * build it before onCreate adds any packages.
     */
    private val commonPackages = CommonPackages { instanceManager }.packages
    private var permissionListener: PermissionListener? = null
    private var permissionCallback: Callback? = null
    /**
     * BEFORE_CREATE as the initial state leaves the move to resumed to onHostResume in onResume.
     */
    private val instanceBuilder: ReactInstanceManagerBuilder by lazy {
        ReactInstanceManager.builder()
            .setApplication(application)
            .setJSBundleFile(path)
            .setJSMainModulePath("index")
            .setUseDeveloperSupport(debugMode)
            .setCurrentActivity(this)
            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before instanceManager is first read below, since packages added to the builder
        // after build() never reach the manager.
        instanceBuilder.addPackages(commonPackages + extendPackages)
        rootView = ReactRootView(this)
        rootView?.startReactApplication(instanceManager, moduleName, initialProperties)
        setContentView(rootView)
    }

    override fun onResume() {
        super.onResume()
        // Passing this as the back handler lets React call invokeDefaultOnBackPressed when JS does
        // not consume a back press.
        instanceManager.onHostResume(this, this)
        // Runs a result stored by onRequestPermissionsResult once, then clears it so that a later
        // resume does not deliver it again.
        permissionCallback?.invoke()
        permissionCallback = null
    }

    override fun onPause() {
        super.onPause()
        instanceManager.onHostPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The root view is unmounted before the manager it runs on is destroyed.
        rootView?.unmountReactApplication()
        rootView = null
        instanceManager.onHostDestroy(this)
        instanceManager.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        instanceManager.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // There is no super call here; React gets the press first and falls back through
        // invokeDefaultOnBackPressed.
        instanceManager.onBackPressed()
    }

    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        instanceManager.onNewIntent(intent)
    }

    override fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        permissionListener = listener
        // This two-argument call is the platform Activity overload, and its result arrives in
        // onRequestPermissionsResult.
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result is handed to the listener once the activity is resumed again.
        permissionCallback = Callback {
            if (permissionListener != null) {
                if (permissionListener!!.onRequestPermissionsResult(
                        requestCode,
                        permissions,
                        grantResults
                    )
                ) {
                    // The listener is dropped only when it returns true; otherwise it stays set
                    // for later results.
                    permissionListener = null
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        instanceManager.onWindowFocusChange(hasFocus)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        instanceManager.onConfigurationChanged(this, newConfig)
    }
}
