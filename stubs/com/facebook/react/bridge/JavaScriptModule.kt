// Stand-in for React Native's JavaScriptModule (RN cannot run on the JVM): a JS-side module native code calls.
package com.facebook.react.bridge

interface JavaScriptModule
