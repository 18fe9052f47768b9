// Stand-in for React Native's ReactContext (RN cannot run on the JVM): JS module calls are kept in
// `emittedEvents` (event name to data, in order) instead of being sent to a JS engine.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper
import java.lang.reflect.Proxy

open class ReactContext(base: Context) : ContextWrapper(base) {
    val emittedEvents: MutableList<Pair<String, Any?>> = mutableListOf()

    fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T {
        return jsInterface.cast(
            Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { proxy, method, args ->
                when (method.name) {
                    "emit" -> synchronized(emittedEvents) { emittedEvents.add(args[0] as String to args[1]) }
                    "toString" -> "${jsInterface.simpleName}@${System.identityHashCode(proxy)}"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                }
                null
            }
        )
    }
}
