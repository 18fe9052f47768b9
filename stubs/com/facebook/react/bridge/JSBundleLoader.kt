// Stand-in for React Native's JSBundleLoader (RN cannot run on the JVM): names the bundle file to load.
package com.facebook.react.bridge

open class JSBundleLoader(val sourceUrl: String) {
    companion object {
        @JvmStatic
        fun createFileLoader(fileName: String): JSBundleLoader = JSBundleLoader(fileName)
    }
}
