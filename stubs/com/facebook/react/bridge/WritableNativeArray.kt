// Stand-in for React Native's WritableNativeArray (RN's is backed by native code): a plain list.
package com.facebook.react.bridge

open class WritableNativeArray : WritableArray {
    private val values = mutableListOf<Any?>()

    internal fun get(index: Int): Any? = values[index]
    override fun size(): Int = values.size
    override fun getMap(index: Int): ReadableMap = values[index] as ReadableMap
    override fun pushMap(map: ReadableMap?) { values.add(map) }

    override fun toString() = WritableNativeMap.toPlain(this).toString()
}
