/*
 * Finds implementations through java.util.ServiceLoader and caches the first one per class name,
 * so repeat calls skip the lookup.
 */
package com.torrezo.lib_base.service

import java.util.ServiceLoader

object ServiceManager {
    private val serviceMap = mutableMapOf<String, Any>()

    fun <T> load(clazz: Class<T>): T? {
        return if (serviceMap.containsKey(clazz.name)) {
            serviceMap[clazz.name] as T
        } else {
            val list = ServiceLoader.load(clazz).toList()
            // When there is no provider, it returns null and caches nothing, so a later call
            // retries.
            if (list.isEmpty()) {
                null
            } else {
                serviceMap[clazz.name] = list.first()!!
                list.first()
            }
        }
    }
}
