/*
 * Hosts a React Native screen and decides from its arguments which plugin bundle to run. A
 * non-null "did" argument takes the device path. Otherwise a "moduleName" argument takes the
 * common path. Both paths look up plugin info and start the locally installed bundle when
 * PluginUtils finds one. Failing that, they download it and start it from the success callback.
 * The device path also fetches device adaptation data, caches plugin info in PluginKV as a
 * fallback and builds richer initial properties. Separately, initData relays device status and
 * device-added flows to JavaScript as emitter events.
 */
package cn.daltalin.android.rn.ld_hybrid.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph

import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.network.ApiException
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_device.util.DeviceStatusFlow
import cn.daltalin.android.rn.ld_hybrid.R
import cn.daltalin.android.rn.ld_hybrid.api.PluginApi
import cn.daltalin.android.rn.ld_hybrid.dialog.DeviceNotPermission
import cn.daltalin.android.rn.ld_hybrid.rn_modules.CommonPackage
import cn.daltalin.android.rn.ld_hybrid.utils.PluginKV
import cn.daltalin.android.rn.ld_hybrid.utils.PluginUtils

import com.torrezo.lib_rn.RnFragment
import com.torrezo.lib_ui.widget.toast.showError
import com.torrezo.lib_ui.widget.toast.showWarning
import com.facebook.react.ReactPackage
import com.facebook.react.modules.core.DeviceEventManagerModule

import java.net.URLDecoder

import kotlinx.coroutines.launch

import rxhttp.tryAwait

class RNEquipFragment : RnFragment() {

    private val deviceImpl: IDevice? by lazy {
        IDevice.get()
    }

    private val did: String? by lazy { arguments?.getString("did") }

    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments are null; the
     * shareId > 0 check later filters out the 0.
     */
    private val shareId: Int? by lazy { arguments?.getInt("shareId") }

    private val moduleName: String? by lazy { arguments?.getString("moduleName") }

    private val url: String? by lazy { arguments?.getString("url") }

    override val initialView: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_loading_rn, null)
    }

    override val debugMode: Boolean = false

    override val extendPackages: List<ReactPackage> by lazy {
        listOf(
            CommonPackage { this },
        )
    }

    override fun invokeDefaultOnBackPressed() {
        // Finish the activity when only one real destination (not a graph) is left
        val routeCount =
            mActivity.navController.currentBackStack.value.filter { navBackStackEntry -> navBackStackEntry.destination !is NavGraph }
                .size
        // For example, a back stack of [graph, A] filters down to 1 destination, so the activity
        // finishes; [graph, A, B] gives 2, so it pops back to A.
        if (routeCount <= 1) {
            mActivity.finish()
        } else {
            popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            when {
                // The device path wins when both arguments are present; when neither is usable,
                // nothing starts and the loading view stays up.
                did != null && did != "null" -> startDevicePlugin(did!!,shareId)
                moduleName != null && moduleName != "null" -> startCommonPlugin(moduleName!!)
            }
        }
    }

    private suspend fun startDevicePlugin(did: String, shareId: Int?) {
        // An empty but non-null did gets here and stops with an error toast before any request is
        // made.
        if (did.isEmpty()) {
            showError("无法查看该设备数据，请尝试切换账号后重试")
            return
        }
        val deviceInfo =
            deviceImpl?.requestDeviceAdaptation(did, shareId)?.tryAwait {
                if (it is ApiException &&
                    it.code == "400404701"
                ) {
                    deviceNoPermission()
                } else {
                    showWarning("查询设备信息失败")
                }
            } ?: return
        // Declared var so it can be replaced with the cached copy when the network lookup yields
        // null.
        var plugin =
            PluginApi.getPluginList(deviceInfo.product.productId.toString()).tryAwait()
        // Cache the plugin info, or fall back to the cached one when the request fails
        if (plugin != null) {
            PluginKV.save(deviceInfo.product.productId, plugin)
        } else {
            plugin = PluginKV.get(deviceInfo.product.productId)
        }

        // Reached only when both the network lookup and the PluginKV cache have nothing for this
        // product.
        if (plugin == null) {
            showWarning("查询插件信息失败")
            return
        }

        val map = deviceInfo.toRNInitialProperties()
        // A shareId of 0 or below is left out of the properties.
        shareId?.also {
            if (shareId > 0) {
                map.putInt("shareId", shareId)
            }
        }
        // The three plugin fields are sent to JavaScript as one JSON string under "extraData", not
        // as separate bundle keys.
        map.putString(
            "extraData",
            "{\"pluginVersion\":\"${plugin.pluginVersion}\",\"pluginName\":\"${plugin.pluginName}\",\"updateTime\":\"${plugin.updateTime}\"}"
        )
        // The url argument arrives percent-encoded and is decoded as UTF-8 before it is handed to
        // the plugin.
        url?.also {
            map.putString("url", URLDecoder.decode(it, "UTF-8"))
        }
        Log.d(TAG, map.toString())
        val pluginName = plugin.pluginName
        val pluginVersion = plugin.pluginVersion
        val bundleName = PluginUtils.getBundleName(pluginName, pluginVersion)
        // A non-null bundle name means the bundle for this exact name and version is already
        // installed, so no download happens.
        if (bundleName != null) {
            Log.d(TAG, "${pluginName}插件存在，直接打开")
            startReactApplication(
                PluginUtils.getBundlePath(
                    pluginName,
                    pluginVersion,
                    bundleName
                ),
                bundleName,
                map
            )
        } else {
            Log.d(TAG, "${pluginName}插件不存在，需要下载")
            PluginUtils.download(
                plugin.androidUrl,
                pluginName,
                pluginVersion,
                {
                    // The view may be gone by the time the callback fires, so the safe calls skip
                    // the update instead of throwing.
                    view?.findViewById<TextView>(R.id.tv_loading)?.text = "加载中..." + it.progress + "%"
                },
                {
                    Log.d(TAG, "下载成功")
                    view?.findViewById<TextView>(R.id.tv_loading)?.text = "加载中...100%"
                    // The bundle name is looked up again after download; null means the downloaded
                    // package has no bundle PluginUtils can find.
                    val bundleName = PluginUtils.getBundleName(pluginName, pluginVersion)
                    if (bundleName != null) {
                        val bundlePath = PluginUtils.getBundlePath(
                            pluginName,
                            pluginVersion,
                            bundleName
                        )
                        startReactApplication(
                            bundlePath,
                            bundleName,
                            map
                        )
                    } else {
                        showError("插件加载失败")
                    }
                },
                {
                    Log.d(TAG, "下载失败")
                    showError("插件下载失败")
                }
            )
        }

        // This runs straight after starting or scheduling the bundle, without waiting for a
        // download, so the current house is set even if the download later fails.
        deviceInfo.house?.apply {
            val houseId = this.houseId
            IFlutter.get()?.setCurrentHouse(houseId)
        }
    }

    private suspend fun startCommonPlugin(moduleName: String) {
        // Unlike the device path, this path has no PluginKV fallback, so any lookup failure ends
        // it.
        val plugin = PluginApi.getPluginList(pluginName = moduleName).tryAwait {
            showWarning("查询插件信息失败")
        } ?: return
        val pluginName = plugin.pluginName
        val pluginVersion = plugin.pluginVersion
        // Common plugins get only the optional decoded url as initial properties.
        val properties = Bundle()

        url?.also {
            properties.putString("url", URLDecoder.decode(it, "UTF-8"))
        }
        val bundleName = PluginUtils.getBundleName(pluginName, pluginVersion)
        if (bundleName != null) {
            Log.d(TAG, "${pluginName}插件存在，直接打开")
            startReactApplication(
                PluginUtils.getBundlePath(
                    pluginName,
                    pluginVersion,
                    bundleName
                ),
                bundleName,
                properties
            )
        } else {
            Log.d(TAG, "${pluginName}插件不存在，需要下载")
            PluginUtils.download(
                plugin.androidUrl,
                pluginName,
                pluginVersion,
                {
                    // Progress is only logged here, so the loading text stays unchanged for common
                    // plugins.
                    Log.d(TAG, "progress = ${it.progress}")
                },
                {
                    Log.d(TAG, "下载成功")
                    val bundleName = PluginUtils.getBundleName(pluginName, pluginVersion)
                    if (bundleName != null) {
                        val bundlePath = PluginUtils.getBundlePath(
                            pluginName,
                            pluginVersion,
                            bundleName
                        )
                        startReactApplication(
                            bundlePath,
                            bundleName,
                            properties
                        )
                    } else {
                        showError("插件下载失败")
                    }
                },
                {
                    showError("插件下载失败")
                }
            )
        }
    }

    private fun deviceNoPermission() {
        // The dialog is shown with a null tag on the parent fragment manager.
        DeviceNotPermission(requireContext()).show(parentFragmentManager, null)
    }

    // Started once per fragment instance, not per view, so a recreated view adds no second
    // collector and each event reaches the plugin once.
    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // Each status object is serialized to a JSON string with Moshi, while deviceAdded
            // payloads are emitted unchanged.
            DeviceStatusFlow.status.collect {
                sendEvent("nativeDeviceStatus", MoshiUtils.getInstance().toJson(it, DeviceStatusInfo::class.java))
            }
        }
        lifecycleScope.launch {
            DeviceStatusFlow.deviceAdded.collect {
                sendEvent("nativeDeviceAdded", it)
            }
        }
    }

    private fun sendEvent(eventName: String, param: Any?) {
        // If no React instance or context exists yet, the safe-call chain drops the event without
        // queuing it.
        instanceManager?.currentReactContext?.getJSModule(
            DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
        )?.emit(eventName, param)
    }

    private companion object {
        private const val TAG = "RNFragment"
    }
}
