/*
 * Hosts the shop React Native screen and loads its JS bundle from the highest numbered version
 * folder under app storage. On view creation it starts the app from that path. Each resume asks
 * the plugin service to fetch updates silently. reload then swaps in a newer folder by replacing
 * the bundle loader through reflection and recreating the React context, and loadedPath records
 * which version is running.
 */
package cn.daltalin.android.rn.ld_hybrid.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_hybrid.rn_modules.CommonPackage
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_rn.RnFragment
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.JSBundleLoader
import kotlinx.coroutines.launch
import java.io.File

class ShopFragment : RnFragment() {

    override val debugMode = false
    private val moduleName = "LDShopMain"
    private val dir = Global.context.filesDir.toString() + "/devices/$moduleName"
    /**
     * Built at construction, so dir must be declared above it; getLatestVer throws here if no
     * folder name ends in a number.
     */
    private val mPath = "$dir/${moduleName}_${getLatestVer()}/$moduleName.bundle"
    private var loadedPath = mPath

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null, so the superclass never restores saved state.
        super.onCreate(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startReactApplication(mPath, moduleName)
        backHandler?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Runs on every resume; nothing happens if no plugin is registered.
            IPlugin.get()?.requestDownloadSilent("LDShopMain")
        }
    }

    fun reload() {
        try {
            val nextVer = "${getLatestVer()}".toInt()
            // Example: loaded _12, disk holds _12 and _13, so the loader moves to _13; equal
            // versions change nothing.
            if ("${getCurVer()}".toInt() < nextVer) {
                resetJSBundle(instanceManager, "$nextVer")
                // The loader is replaced first so the recreated context reads the new bundle; the
                // path fields update only if recreation starts without an exception.
                Handler(Looper.getMainLooper()).post {
                    try {
                        instanceManager?.recreateReactContextInBackground()
                        path = "$dir/${moduleName}_$nextVer/${moduleName}.bundle"
                        loadedPath = "$dir/${moduleName}_$nextVer/${moduleName}.bundle"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadBundleLegacy()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loadBundleLegacy()
        }
    }

    /**
     * For ".../LDShopMain_12/LDShopMain.bundle" this gives "12". It reads loadedPath, so it
     * follows the version loaded by the last reload.
     */
    private fun getCurVer() = loadedPath.split("/").let { list ->
        list[list.lastIndex - 1].split("_").last()
    }

    /**
     * Takes the numeric maximum, so folders _9 and _12 give "12"; names without a numeric suffix
     * are skipped, and a missing dir counts as empty.
     */
    private fun getLatestVer(): String {
        return (File(dir).listFiles() ?: emptyArray()).mapNotNull { file ->
            file.name.split("_").last().toIntOrNull()
        }.maxOf { it }.toString()
    }

    @SuppressLint("PrivateApi")
    private fun resetJSBundle(instanceManager: ReactInstanceManager?, latestVer: String) {
        try {
            val bundlePath = "$dir/${moduleName}_$latestVer/$moduleName.bundle"
            val loader = JSBundleLoader.createFileLoader(bundlePath)
            // Overwrites the private mBundleLoader field; any failure is rethrown as
            // IllegalAccessException, which reload catches, and a null manager sets nothing.
            val field = instanceManager?.javaClass?.getDeclaredField("mBundleLoader")
            field?.isAccessible = true
            field?.set(instanceManager, loader)
        } catch (e: Exception) {
            throw IllegalAccessException("Could not resetJSBundle")
        }
    }

    override fun invokeDefaultOnBackPressed() {
        // Graph nodes are excluded, so at the last real screen the task moves to the background
        // instead of popping.
        val size = mActivity.navController.currentBackStack.value.asSequence().filterNot { it.destination is NavGraph }.count()
        if (size <= 1) activity?.moveTaskToBack(true)
        else popBackStack()
    }

    private fun loadBundleLegacy() {
        Log.d("ShopFragment", "loadBundle #3 loadBundleLegacy...")
    }

    override val extendPackages by lazy { listOf(CommonPackage { this@ShopFragment }) }
}
