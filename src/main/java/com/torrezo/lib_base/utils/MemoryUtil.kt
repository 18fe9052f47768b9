/*
 * Queries ActivityManager for a fresh MemoryInfo on each call and converts byte counts to
 * mebibytes, so a totalMem of 4294967296 bytes gives 4096.0.
 */
package com.torrezo.lib_base.utils

import android.app.ActivityManager
import android.content.Context

object MemoryUtil {
    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val manager = Global.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info
    }

    fun getTotalMemory(): Double {
        return getMemoryInfo().totalMem * 1.0 / (1024 * 1024)
    }

    fun getAvailMemory(): Double {
        return getMemoryInfo().availMem * 1.0 / (1024 * 1024)
    }

}
