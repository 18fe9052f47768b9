/*
 * Exposes a native module named LDRNMapViewManager that forwards coordinate get and set calls to
 * the shared MapController. At construction it registers itself as the controller's listener, and
 * each position the controller reports is sent to JavaScript as a "nativeCoordinate" event.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import android.util.Log
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.json.JSONObject

class MapModule(
    private val context: ReactApplicationContext,
    private val controller: MapController
) : ReactContextBaseJavaModule(), IMapModule, IMap.MapListener {
    private val TAG = "MapModule"
    private val name: String = "LDRNMapViewManager"
    private val eventName: String = "nativeCoordinate"

    override fun getName(): String {
        return name
    }

    init {
        controller.setMapListener(this)
    }

    /**
     * Blocking synchronous methods run on the JS thread, so the call waits until the controller
     * returns.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun getCoordinate(callback: Callback) {
        controller.getCoordinate(callback)
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    override fun setCoordinate(str: String) {
        controller.setCoordinate(str)
    }

    override fun onPositionChange(longitude: Double, latitude: Double) {
        // Example payload: longitude 120.1, latitude 30.2 becomes
        // {"longitude":120.1,"latitude":30.2}, emitted as a string, not a map.
        val jsonObject = JSONObject().apply {
            put("longitude", longitude)
            put("latitude", latitude)
        }
        Log.d(TAG, "$longitude - $latitude")
        NativeEventEmitter.sendEvent(
            context as ReactContext, eventName,
            jsonObject.toString()
        )
    }

}
