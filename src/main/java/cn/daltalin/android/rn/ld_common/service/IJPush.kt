/*
 * Declares one operation, clearing a notification by its Int id, with the implementation loaded
 * through ServiceManager.
 */
package cn.daltalin.android.rn.ld_common.service

import android.content.Context

import com.torrezo.lib_base.service.ServiceManager

interface IJPush {
    fun clearNotificationById(context: Context, notificationId: Int)

    companion object {
        fun get() = ServiceManager.load(IJPush::class.java)
    }
}
