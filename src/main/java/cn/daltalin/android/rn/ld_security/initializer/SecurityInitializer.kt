/*
 * Runs at app startup through AndroidX App Startup and hands the Application to the request and
 * door SDKs.
 */
package cn.daltalin.android.rn.ld_security.initializer

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.startup.Initializer

import com.torrezo.lib_bluetooth.DoorSdk
import com.torrezo.lib_request.RequestSdk

class SecurityInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        //做初始化
        Log.d("Initializer", "SecurityInitializer onCreate")
        // App Startup passes the application context, which makes this cast valid.
        val application = context as Application
        RequestSdk.init(application)
        DoorSdk.init(application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
