// Stand-in for React Native's Systrace (native tracing): sections are ignored.
package com.facebook.systrace

object Systrace {
    @JvmStatic
    fun beginSection(tag: Long, sectionName: String) {}

    @JvmStatic
    fun endSection(tag: Long) {}
}
