// Stand-in for React Native's UIManagerModule (RN cannot run on the JVM): holds the view managers JS renders with.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

open class UIManagerModule(
    reactContext: ReactApplicationContext,
    val viewManagers: List<ViewManager<*, *>>,
    minTimeLeftInFrameForNonBatchedOperationMs: Int
) : ReactContextBaseJavaModule() {
    override fun getName(): String = NAME

    companion object {
        const val NAME = "UIManager"
    }
}
