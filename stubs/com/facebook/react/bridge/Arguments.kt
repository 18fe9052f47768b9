// Stand-in for React Native's Arguments (RN's maps are native): makes the plain maps and arrays.
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()

    @JvmStatic
    fun createArray(): WritableArray = WritableNativeArray()
}
