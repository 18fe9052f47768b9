/*
 * Converts between Kotlin objects and JSON text with one shared Gson instance, and copies an
 * org.json JSONObject into a map. The parse methods return null for null or empty text without
 * calling Gson, while malformed text is left to Gson, which throws.
 */
package com.torrezo.lib_bluetooth.util

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * @desc 序列化帮助类
 */
class JsonUtil {
    private val TAG = "JsonUtil"

    companion object {
        val gson: Gson = Gson()

        /*
        * 序列化对象
        * */
        fun toJSONString(obj: Any?): String {

            // Null becomes an empty string, not the JSON literal null.
            if (obj == null) {
                return ""
            }
            

            return gson.toJson(obj)
        }

        /*
        * 解析对象
        * */
        fun <T> parseObject(string: String?, clazz: Class<T>): T? {
            if (string.isNullOrEmpty()) {
                return null
            }
            return gson.fromJson(string, clazz)
        }

        inline fun <reified T> parseObject(string: String?): T? {
            if (string.isNullOrEmpty()) {
                return null
            }
            return gson.fromJson(string, T::class.java)
        }
        /*
        * 解析数组
        * */
        fun <T> parseArray(
            string: String?, clazz: Class<T>
        ): List<T>? {
            if (string.isNullOrEmpty()) {
                return null
            }
            val list = ArrayList<T>()
            // Throws IllegalStateException when the text is not a JSON array; each element is then
            // mapped to clazz, so '[{},{}]' yields two objects.
            val jsonArray =  JsonParser.parseString(string).asJsonArray
            for (jsonElement in jsonArray) {
                list.add(gson.fromJson(jsonElement, clazz))
            }

            return list
        }


        inline fun <reified T> parseArray(string: String?): List<T>? {
            if (string.isNullOrEmpty()) {
                return null
            }
            // Because T is reified, the TypeToken carries the real element type into Gson.
            val type = object : TypeToken<List<T>>() {}.type
            return gson.fromJson(string, type)
        }


        fun jsonToMap(json: JSONObject): Map<String, Any> {
            val map: MutableMap<String, Any> = HashMap()
            val keys: Iterator<*> = json.keys()
            while (keys.hasNext()) {
                val key = keys.next() as String
                // Values are copied as they are, so nested objects stay JSONObject, and an empty
                // object gives an empty map.
                val value = json[key]
                map[key] = value
            }
            return map
        }

    }


}
