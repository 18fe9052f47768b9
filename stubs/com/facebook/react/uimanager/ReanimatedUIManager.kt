// Stand-in for react-native-reanimated's ReanimatedUIManager (RN cannot run on the JVM): the UIManager reanimated ships.
package com.facebook.react.uimanager

import com.facebook.react.bridge.ReactApplicationContext

class ReanimatedUIManager(
    reactContext: ReactApplicationContext,
    viewManagers: List<ViewManager<*, *>>,
    minTimeLeftInFrameForNonBatchedOperationMs: Int
) : UIManagerModule(reactContext, viewManagers, minTimeLeftInFrameForNonBatchedOperationMs)
