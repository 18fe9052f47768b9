/*
 * Emits a named event with its payload to JavaScript listeners through React Native's
 * RCTDeviceEventEmitter on the given context.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

object NativeEventEmitter {
    private const val TAG = "DeviceEventEmitter"
    fun sendEvent(context: ReactContext, eventName: String, params: Any) {
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }
}
