/*
 * Serializes an object for logging: null gives an empty string, a String is returned unchanged
 * rather than quoted, and anything else goes through Gson.
 */
package com.torrezo.lib_floating_log

import com.google.gson.Gson

/**
 * @desc 序列化帮助类
 */
class JsonUtil {
    private val TAG = "JsonUtil"

    companion object {
        val gson = Gson()
        fun toJSONString(obj: Any?): String {
            if (obj == null) {
                return ""
            }
            if (obj is String) {
                return obj.toString()
            }
            return gson.toJson(obj)

        }

    }


}
