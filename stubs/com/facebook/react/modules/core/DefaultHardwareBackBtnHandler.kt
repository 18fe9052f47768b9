// Stand-in for React Native's DefaultHardwareBackBtnHandler (RN cannot run on the JVM): back when JS does not take it.
package com.facebook.react.modules.core

interface DefaultHardwareBackBtnHandler {
    fun invokeDefaultOnBackPressed()
}
