/*
 * Implements an AndroidX App Startup initializer that logs a message and switches off the
 * JVerification SDK's debug mode when it is created.
 */
package cn.daltalin.android.rn.ld_user.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import cn.jiguang.verifysdk.api.JVerificationInterface

class UserInitializer : Initializer<Unit> {
    //自定义log tag
    private val TAG = "Initializer"
    override fun create(context: Context) {
        Log.d(TAG, "UserInitializer onCreate")
        //关闭调试模式
        JVerificationInterface.setDebugMode(false)
    }
    /**
     * An empty list means App Startup does not need to run any other initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

}
