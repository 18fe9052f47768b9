// Stand-in for React Native's DeviceEventManagerModule (RN cannot run on the JVM): the JS event emitter;
// what is emitted is kept by ReactContext.emittedEvents.
package com.facebook.react.modules.core

import com.facebook.react.bridge.JavaScriptModule

class DeviceEventManagerModule {
    interface RCTDeviceEventEmitter : JavaScriptModule {
        fun emit(eventName: String, data: Any?)
    }
}
