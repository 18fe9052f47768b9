/*
 * Converts a JSONObject into an Android Bundle, copying each key by its runtime type and turning
 * nested objects into nested bundles through recursion.
 */
package cn.daltalin.android.rn.ld_hybrid.utils

import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject

object BundleUtils {
    fun fromJSON(json: JSONObject): Bundle {
        val bundle = Bundle()
        try {
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Arrays and JSONObject.NULL match none of the typed branches and are stored as
                // strings, for example "null".
                val value: Any = json[key]
                if (value is String) {
                    bundle.putString(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is JSONObject) {
                    // Recursion depth follows the JSON nesting depth.
                    bundle.putBundle(key, fromJSON(value))
                } else {
                    bundle.putString(key, value.toString())
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return bundle
    }

}
