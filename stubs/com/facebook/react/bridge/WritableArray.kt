// Stand-in for React Native's WritableArray (RN cannot run on the JVM): an array native code hands to JS.
package com.facebook.react.bridge

interface WritableArray : ReadableArray {
    fun pushMap(map: ReadableMap?)
}
