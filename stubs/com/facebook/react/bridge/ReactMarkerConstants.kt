// Stand-in for React Native's ReactMarkerConstants (RN cannot run on the JVM): the markers the project logs.
package com.facebook.react.bridge

enum class ReactMarkerConstants {
    CREATE_UI_MANAGER_MODULE_START,
    CREATE_UI_MANAGER_MODULE_END
}
