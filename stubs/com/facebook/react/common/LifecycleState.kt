// Stand-in for React Native's LifecycleState (RN cannot run on the JVM): where the RN host is in its life.
package com.facebook.react.common

enum class LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED
}
