// Stand-in for React Native's ReadableArray (RN cannot run on the JVM): an array JS passed to native code.
package com.facebook.react.bridge

interface ReadableArray {
    fun size(): Int
    fun getMap(index: Int): ReadableMap
}
