/*
 * Forwards log entries from React Native to the IFlutter service. On the UI handler, the map
 * becomes a HashMap whose type and msg values go to printRnLog. A null map is ignored.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules

import cn.daltalin.android.rn.ld_common.service.IFlutter
import com.torrezo.lib_base.utils.UIHandler
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class LDLogFileModule : ReactContextBaseJavaModule() {

    private val TAG = javaClass.simpleName

    override fun getName(): String {
        return TAG
    }

    @ReactMethod
    fun log(map: ReadableMap?) {
        UIHandler.runOnUiThread {
            val data = map?.toHashMap()
            if (data != null) {
                IFlutter.get()?.printRnLog((data["type"] as String), (data["msg"]) as String)
            }
        }
    }
}
