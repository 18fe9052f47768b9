// Stand-in for react-native-reanimated's ReanimatedModule (its worklets run in native code): a named module only.
package com.swmansion.reanimated

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class ReanimatedModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule() {
    override fun getName(): String = "ReanimatedModule"
}
