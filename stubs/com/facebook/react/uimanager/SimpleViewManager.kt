// Stand-in for React Native's SimpleViewManager (RN cannot run on the JVM): a view manager without own layout.
package com.facebook.react.uimanager

import android.view.View

abstract class SimpleViewManager<T : View> : ViewManager<T, ReactShadowNode<*>>()
