/*
 * Parses JSON text with one shared Gson instance, either into a single object or into a list of
 * one element class, and wraps the outcome in BaseInfo. A null input and any exception thrown
 * while parsing both return a BaseInfo with null data and the same error message. The third
 * argument is true on every path, failures included.
 */
package com.torrezo.lib_request.util

import com.torrezo.lib_request.model.BaseInfo
import com.google.gson.Gson
import com.google.gson.JsonParser

class BaseInfoUtil {
    companion object {
        private const val TAG = "BaseInfoUtil"
        private val gson = Gson()


        fun <T> parseObject(jsonString: String?, clazz: Class<T>): BaseInfo<T> {
            try {
                jsonString ?: return BaseInfo(null, "数据解析异常", true)
                // Strings skip Gson, so raw text that is not valid JSON still comes back
                // unchanged.
                if (clazz == String::class.java) {
                    return BaseInfo(jsonString as T, "", true)
                }
                val obj = gson.fromJson(jsonString, clazz)

                return BaseInfo(obj, "", true)
            } catch (e: Exception) {
            }
            return BaseInfo(null, "数据解析异常", true)

        }

        fun <T> parseArray(jsonString: String?, clazz: Class<T>): BaseInfo<List<T>> {
            try {
                jsonString ?: return BaseInfo(null, "数据解析异常", true)
                val jsonElement = JsonParser.parseString(jsonString)
                // asJsonArray throws when the root is an object or a primitive, and that ends in
                // the error result.
                val jsonArray = jsonElement.asJsonArray
                val list = ArrayList<T>()
                for (i in 0 until jsonArray.size()) {
                    val obj = gson.fromJson(jsonArray[i], clazz)
                    list.add(obj)
                }
                return BaseInfo(list, "", true)
            } catch (e: Exception) {
            }
            return BaseInfo(null, "数据解析异常", true)
        }

    }

}
