// Stand-in for React Native's ReadableMap (RN cannot run on the JVM): a map JS passed to native code.
package com.facebook.react.bridge

interface ReadableMap {
    fun getString(name: String): String?
    fun getInt(name: String): Int
    fun toHashMap(): HashMap<String, Any?>
}
