/*
 * Gives React Native a module, named after the class, that exposes no constants. Scripts use it to
 * ask the IFlutter service to refresh scenes, posted through UIHandler. If there is no service,
 * the request does nothing.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import com.torrezo.lib_base.utils.UIHandler
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import cn.daltalin.android.rn.ld_common.service.IFlutter

/**
 * 场景管理
 */
class SceneBridgeModule : ReactContextBaseJavaModule() {
    private val TAG = javaClass.simpleName

    override fun getName(): String {
        return TAG
    }

    /**
     * 获取rn使用的常量
     */
    override fun getConstants(): MutableMap<String, Any> {
        return mutableMapOf()
    }


    /*
        RN通知原生刷新场景数据
    */
    @ReactMethod
    fun updateScenes() {
        UIHandler.runOnUiThread {
            IFlutter.get()?.refreshScenes()
        }
    }
}
