/*
 * Builds trace ids from a fixed prefix, a value read once from UniqueKV, the current Unix second
 * and a six-digit rolling counter.
 */
package com.torrezo.lib_base.utils

object HttpUtils {
    private val uniqueId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UniqueKV.get()
    }

    private var count: Int = 0

    private const val MAX_COUNT = 999999

    /**
     * 创建TraceId
     */
    @Synchronized
    fun createTraceId(): String {
        val timestamp = System.currentTimeMillis() / 1000
        // The counter runs from 1 to 999999, then wraps to 0.
        count++
        if (count > MAX_COUNT) count = 0
        // Left-pads the counter to six digits, so a count of 42 becomes 000042.
        val add = 6 - count.toString().length
        val zeroBuffer = java.lang.StringBuffer()
        for (i in 0 until add) {
            zeroBuffer.append("0")
        }
        val formatCount = zeroBuffer.append(count).toString()
        return "TORREZO$uniqueId${timestamp}${formatCount}"
    }
}
