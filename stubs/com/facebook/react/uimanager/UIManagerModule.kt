// Stand-in for React Native's UIManagerModule (RN cannot run on the JVM): the module JS renders through; it is made
// with the view managers, which nothing here renders with.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

open class UIManagerModule(
    reactContext: ReactApplicationContext,
    viewManagers: List<ViewManager<*, *>>,
    minTimeLeftInFrameForNonBatchedOperationMs: Int
) : ReactContextBaseJavaModule() {
    override fun getName(): String = NAME

    companion object {
        const val NAME = "UIManager"
    }
}
