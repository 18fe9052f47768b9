// Stand-in for React Native's ViewManager (RN cannot run on the JVM): makes the native view of a JS component.
package com.facebook.react.uimanager

import android.view.View

abstract class ViewManager<T : View, C : ReactShadowNode<*>> {
    abstract fun getName(): String
    abstract fun createViewInstance(reactContext: ThemedReactContext): T
}
