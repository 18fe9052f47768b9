// Stand-in for react-native-reanimated's ReanimatedPackage (needs the RN runtime): its modules come from getModule.
package com.swmansion.reanimated

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewManager

open class ReanimatedPackage : ReactPackage {
    open fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? = when (name) {
        "ReanimatedModule" -> ReanimatedModule(reactContext)
        else -> null
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOfNotNull(getModule("ReanimatedModule", reactContext), getModule(UIManagerModule.NAME, reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
