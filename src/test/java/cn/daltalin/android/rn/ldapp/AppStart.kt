package cn.daltalin.android.rn.ldapp

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import cn.daltalin.android.rn.ld_common.service.IUser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app started as Android starts it: the backend stand-in with the host setting pointed at it, androidx.startup's
 * provider (the manifest's initializer chain, as a new process runs it), then MainActivity from the launcher or with
 * the given intent.
 */
class AppStart {
    val app = RuntimeEnvironment.getApplication()
    val backend: Backend = Backend.start()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    init {
        System.setProperty("ldapp.host", backend.url)
        // Each test is a new process on Android: App Startup's singleton and WorkManager's start afresh.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "cn.daltalin.android.rn.ldapp.androidx-startup")
    }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return activity
    }

    fun close() {
        IUser.get()?.setUserInfo(null, false)
        backend.stop()
        System.clearProperty("ldapp.host")
    }

    /** Runs the main looper until the condition holds, while requests run on their threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The page the main navigation host shows. */
    fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main)
        ?.childFragmentManager?.fragments?.lastOrNull()
}

