/*
 * Implements IJPush by passing each call straight to JPushInterface.
 */
package cn.daltalin.android.rn.lib_push.service

import android.content.Context

import cn.jpush.android.api.JPushInterface
import cn.daltalin.android.rn.ld_common.service.IJPush

internal class JPushImpl : IJPush {
    private val TAG = "JPushImpl"

    override fun clearNotificationById(context: Context, notificationId: Int) {
        // The context and notification id go to the SDK unchanged.
        JPushInterface.clearNotificationById(context, notificationId)
    }

}
