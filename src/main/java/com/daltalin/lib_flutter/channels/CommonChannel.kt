/*
 * Bridges Flutter calls to native Android services. It registers itself as the CommonHostApi
 * handler on the engine's messenger when attached, and clears that handler on detach. Incoming
 * calls do several things: they forward analytics events to IUmeng, return the build flavor and
 * device id, post tab scroll, show and hide events on SharedFlowBus, and set per-tab scrollable
 * LiveData flags. Opening a mall product page builds an encoded RN route bundle, then waits until
 * a RouterActivity is on top before navigating. The nullable-argument overrides unwrap their
 * arguments and delegate to the non-null public methods.
 */
package com.daltalin.lib_flutter.channels

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.MutableLiveData

import cn.daltalin.android.rn.ld_common.data.NativeBuryPoint
import cn.daltalin.android.rn.ld_common.event.TabEvent
import cn.daltalin.android.rn.ld_common.event.TabEventType
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.RnRouter
import cn.daltalin.android.rn.ld_common.service.IUmeng
import cn.daltalin.android.rn.ld_common.utils.ActivityManager
import cn.daltalin.android.rn.ld_common.utils.DeviceIdUtils

import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_base.utils.UIHandler
import com.daltalin.lib_flutter.pigeons.CommonBridge
import com.daltalin.lib_flutter.pigeons.RNBridge

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin

import java.net.URLEncoder

/**
 * desc   : 公共通道
 */
class CommonChannel(engine: FlutterEngine) : FlutterPlugin, CommonBridge.CommonHostApi {

    /**
     * The Dart-side API objects are created on first access, both on the same engine messenger.
     */
    val flutterApi by lazy { CommonBridge.CommonFlutterApi(engine.dartExecutor.binaryMessenger) }
    val rnFlutterApi by lazy { RNBridge.RNFlutterApi(engine.dartExecutor.binaryMessenger) }

    /**
     * Only these two keys can be targeted by label, and both start as false.
     */
    val mainTabScrollable: Map<String, MutableLiveData<Boolean>> = mapOf(
        "home" to MutableLiveData(false),
        "scene" to MutableLiveData(false),
    )

    //region ###################### 初始化 ######################

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        CommonBridge.CommonHostApi.setup(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null unregisters this instance, so Dart calls stop reaching it after detach.
        CommonBridge.CommonHostApi.setup(binding.binaryMessenger, null)
    }

    //endregion

    override fun requestEnv(): String {
        return NetCst.flavor.str
    }

    override fun switchPreOnline(flag: String) {
        // no-op on this side
    }

    //region ###################### 数据埋点 ######################

    private fun changeNativePoint(point: CommonBridge.FlutterBuryPoint): NativeBuryPoint {
        // Copies only the three fields NativeBuryPoint takes from the Flutter point.
        return NativeBuryPoint(point.eventId, point.eventType, point.eventTypeValue)
    }

    override fun buryPoint(point: CommonBridge.FlutterBuryPoint) {
        // When IUmeng.get() returns null, the event is dropped without error.
        IUmeng.get()?.bury(changeNativePoint(point))
    }

    override fun buryPointMap(eventId: String, params: Map<String, String>) {
        IUmeng.get()?.buryPointMap(eventId, params)
    }

    //endregion

    //region ###################### 主Tab控制 ######################

    override fun scrollHomeTab(tabName: String) {
        // Posts to the main looper and emits the SCROLL event for tabName 500 ms later rather than
        // at once.
        Handler(Global.context.mainLooper).postDelayed({
            SharedFlowBus.with<TabEvent>()
                .tryEmit(TabEvent(type = TabEventType.SCROLL, target = tabName))
        }, 500)
    }

    fun toggleTab(show: Boolean) {
        // true emits SHOW and false emits HIDE, with no target tab set.
        SharedFlowBus.with<TabEvent>().tryEmit(
            TabEvent(
                type = if (show) {
                    TabEventType.SHOW
                } else {
                    TabEventType.HIDE
                }
            )
        )
    }

    //endregion

    //region ###################### 数据采集 ######################

    override fun updateStreamKey(key: String) {
        // no-op on this side
    }

    //endregion

    //region ###################### 其他 ######################

    /**
     * 获取设备id
     */
    override fun getDeviceId(): String {
        return DeviceIdUtils.getDeviceId()
    }

    /**
     * 获取PackageInfo
     */
    private fun getPackageInfoCompat(manager: PackageManager, packageName: String, flags: Int = 0): PackageInfo {
        // API 33 (TIRAMISU) and above use the PackageInfoFlags overload; older versions take the
        // flags as an Int.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            manager.getPackageInfo(packageName, flags)
        }
    }

    //endregion

    //region ###################### 对外 ######################

    override fun notifyMainTabScrollable(s: String?, b: Boolean?) {
        // The Dart-side overload with nullable arguments delegates to the non-null method of the
        // same name below.
        notifyMainTabScrollable(s, b!!)
    }

    override fun openMallDetailPage(l: Long?) {
        openMallDetailPage(l!!)
    }

    override fun toggleTab(b: Boolean?) {
        toggleTab(b!!)
    }

    // Waits until the top activity is a RouterActivity, retrying on the UI thread
    private fun openMallDetailPageIsRouterActivity(function: (RouterActivity<*>) -> Unit) {
        val topActivity = ActivityManager.instance.topActivity()
        // A null top activity also fails this check, so the call reschedules itself every 100 ms
        // until a RouterActivity is on top.
        if (topActivity !is RouterActivity<*>) {
            UIHandler.runOnUiThread(100) { openMallDetailPageIsRouterActivity(function) }
            return
        }
        function(topActivity)
    }

    fun openMallDetailPage(itemId: Long) {
        // For example, itemId 42 gives "ProductDetail?itemId=42". This is wrapped by
        // RnRouter.shopPage and then URL-encoded as UTF-8.
        val url = "ProductDetail?itemId=${itemId}"

        val bundle = Bundle().apply {
            putString("moduleName", "LDShopMain")
            putString("url", URLEncoder.encode(RnRouter.shopPage(url), "UTF-8"))
        }

        openMallDetailPageIsRouterActivity {
            // The destination route is the string resource referenced by Router.RN_EQUIP.
            it.navigate(Global.context.getString(Router.RN_EQUIP.res), bundle)
        }
    }

    fun notifyMainTabScrollable(label: String?, scrollable: Boolean) {
        // A null label sets every tab's flag; otherwise only a matching key changes, and unknown
        // labels are ignored.
        if (label == null) {
            for ((_, value) in mainTabScrollable.entries) {
                value.value = scrollable
            }
        } else {
            val data = mainTabScrollable[label]
            data?.value = scrollable
        }
    }

    //endregion
}
