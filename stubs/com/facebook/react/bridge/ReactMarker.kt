// Stand-in for React Native's ReactMarker (RN cannot run on the JVM): performance markers, logged only.
package com.facebook.react.bridge

import android.util.Log

object ReactMarker {
    @JvmStatic
    fun logMarker(name: ReactMarkerConstants) {
        Log.d("ReactMarker", name.name)
    }
}
