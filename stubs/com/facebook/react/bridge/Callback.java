// Stand-in for React Native's Callback (RN cannot run on the JVM): a JS function native code answers.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
