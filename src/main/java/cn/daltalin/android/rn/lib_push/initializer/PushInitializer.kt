/*
 * Runs at app startup through androidx.startup. It logs a message and turns off the JPush SDK
 * debug mode.
 */
package cn.daltalin.android.rn.lib_push.initializer

import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import cn.jpush.android.api.JPushInterface

internal class PushInitializer : Initializer<Unit> {
    private val TAG = "PushInitializer"

    /**
     * 推送sdk初始化
     */
    override fun create(context: Context) {
        Log.d("Initializer", "PushInitializer onCreate")
        // 设置是否打开sdk的debug模式
        JPushInterface.setDebugMode(false)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
