// Stand-in for React Native's ReactContextBaseJavaModule (RN cannot run on the JVM): the base of the
// project's bridge modules; constants are read by the stand-in host as JS would read them.
package com.facebook.react.bridge;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    public ReactContextBaseJavaModule() {
    }

    public Map<String, Object> getConstants() {
        return null;
    }
}
