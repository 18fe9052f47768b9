// Stand-in for React Native's WritableNativeMap (RN's is backed by native code): a plain map.
package com.facebook.react.bridge

open class WritableNativeMap : WritableMap {
    private val values = linkedMapOf<String, Any?>()

    override fun getString(name: String): String? = values[name] as String?
    override fun getInt(name: String): Int = (values[name] as Number).toInt()
    override fun putString(key: String, value: String?) { values[key] = value }
    override fun putInt(key: String, value: Int) { values[key] = value }
    override fun putArray(key: String, value: ReadableArray?) { values[key] = value }
    override fun putMap(key: String, value: ReadableMap?) { values[key] = value }

    /**
     * Nested values are converted too, and an array other than a WritableNativeArray fails the
     * cast in toPlain.
     */
    override fun toHashMap(): HashMap<String, Any?> = HashMap(values.mapValues { toPlain(it.value) })

    override fun toString() = toHashMap().toString()

    companion object {
        internal fun toPlain(value: Any?): Any? = when (value) {
            is ReadableMap -> value.toHashMap()
            is ReadableArray -> ArrayList((0 until value.size()).map { toPlain((value as WritableNativeArray).get(it)) })
            else -> value
        }
    }
}
