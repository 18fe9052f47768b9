/*
 * Coordinate exchange with React Native: report the current point through a callback and accept
 * JSON coordinates.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import com.facebook.react.bridge.Callback
import org.json.JSONException

interface IMapModule {
    @Throws(JSONException::class)
    fun getCoordinate(callback: Callback)

    @Throws(JSONException::class)
    fun setCoordinate(str: String)
}
