// Stand-in for React Native's ThemedReactContext (RN cannot run on the JVM): the context views are made in.
package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

class ThemedReactContext(val reactApplicationContext: ReactApplicationContext, base: Context) : ReactContext(base)
