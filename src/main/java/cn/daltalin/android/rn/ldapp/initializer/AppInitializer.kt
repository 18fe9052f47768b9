/*
 * Registers an androidx.startup initializer that lists the common, push, user, security, Flutter,
 * hybrid and Umeng initializers as dependencies, so App Startup creates all of them before this
 * create runs. Its own work is only a debug log and setting BRV.modelId.
 */
package cn.daltalin.android.rn.ldapp.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import cn.daltalin.android.rn.ld_common.initializer.CommonInitializer
import cn.daltalin.android.rn.ld_hybrid.intializer.HybridInitializer
import cn.daltalin.android.rn.ld_security.initializer.SecurityInitializer
import cn.daltalin.android.rn.ld_user.initializer.UserInitializer
import cn.daltalin.android.rn.lib_push.initializer.PushInitializer
import cn.daltalin.android.rn.lib_umeng.initializer.UmengInitializer
import com.drake.brv.utils.BRV
import com.daltalin.lib_flutter.initializer.FlutterInitializer

class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.d("Initializer", "AppInitializer onCreate")
        BRV.modelId = 3
    }

    /**
     * App Startup initializes every class returned here before calling create, so a module's
     * initializer must be listed here to run ahead of it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            CommonInitializer::class.java,
            PushInitializer::class.java,
            UserInitializer::class.java,
            SecurityInitializer::class.java,
            FlutterInitializer::class.java,
            HybridInitializer::class.java,
            UmengInitializer::class.java
        )
    }
}
