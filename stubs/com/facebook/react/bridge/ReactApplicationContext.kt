// Stand-in for React Native's ReactApplicationContext (RN cannot run on the JVM): the context of one
// RN instance; it holds the native modules the instance's packages created.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(context: Context) : ReactContext(context.applicationContext ?: context) {
    internal val nativeModules = linkedMapOf<String, NativeModule>()

    fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]
}
