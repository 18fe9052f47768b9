/*
 * Supplies native modules by name for React Native: the Reanimated module, and a UIManager module
 * built as a ReanimatedUIManager. That UIManager is built over view managers taken from a
 * ReactInstanceManager, which is fetched through a provider only at that moment.
 */
package com.torrezo.lib_rn.reanimated

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.uimanager.ReanimatedUIManager
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.systrace.Systrace
import com.swmansion.reanimated.ReanimatedModule
import com.swmansion.reanimated.ReanimatedPackage

/**
 * 基于 com.swmansion.reanimated.ReanimatedPackage，
 * UIManager 模块由 ReanimatedUIManager 创建
 */
class TorrezoReanimatedPackage(private val getInstanceManager: () -> ReactInstanceManager) :
    ReanimatedPackage() {
    override fun getModule(
        name: String,
        reactContext: ReactApplicationContext
    ): NativeModule? {
        // From this method, any name other than these two yields null.
        return if (name == "ReanimatedModule") {
            ReanimatedModule(reactContext)
        } else if (name == UIManagerModule.NAME) {
            createUIManager(reactContext)
        } else {
            null
        }
    }

    private fun createUIManager(reactContext: ReactApplicationContext): UIManagerModule {
        ReactMarker.logMarker(ReactMarkerConstants.CREATE_UI_MANAGER_MODULE_START)
        Systrace.beginSection(0L, "createUIManagerModule")
        // The finally block closes the Systrace section and logs the end marker even when
        // construction throws, so the start and end markers stay paired.
        return try {
            ReanimatedUIManager(
                reactContext,
                instanceManager.getOrCreateViewManagers(reactContext), -1
            )
        } finally {
            Systrace.endSection(0L)
            ReactMarker.logMarker(ReactMarkerConstants.CREATE_UI_MANAGER_MODULE_END)
        }
    }

    /**
     * A getter, not a stored value: each read calls getInstanceManager again and caches nothing.
     */
    private val instanceManager: ReactInstanceManager
        get() = getInstanceManager.invoke()
}
