package cn.daltalin.android.rn.ld_user

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ldapp.MainActivity
import cn.daltalin.android.rn.ldapp.persistence.AppKV
import cn.daltalin.android.rn.ldapp.widget.AgreementDialog
import com.google.android.material.tabs.TabLayout
import com.idlefish.flutterboost.FlutterBoost
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_ui.widget.toast.IToast
import com.torrezo.lib_ui.widget.toast.IToastStrategy
import com.torrezo.lib_ui.widget.toast.ToastTip
import com.torrezo.lib_ui.widget.toast.ToastType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import cn.daltalin.android.rn.ldapp.R as AppR

/**
 * The app started as Android starts it: the backend stand-in with the host setting pointed at it, androidx.startup's
 * provider (the manifest's initializer chain, as a new process runs it), then MainActivity from the launcher, on the
 * main page (the agreement accepted before). With launch = false the test prepares the start and calls launch().
 */
class AppHost(launch: Boolean = true) {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val backend: Backend = Backend.start()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    /** The toasts shown, as "TYPE text" (ToastTip with a strategy that records). */
    val toasts = mutableListOf<String>()

    init {
        System.setProperty("ldapp.host", backend.url)
        // Each test is a new process on Android: App Startup's singleton and WorkManager's start afresh.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // Nor does it hold a sticky loading event of an earlier test (the bus outlives the test).
        SharedFlowBus.withSticky(LoadingEvent::class.java).resetReplayCache()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "cn.daltalin.android.rn.ldapp.androidx-startup")
        // After the initializers: their UIInitializer sets the plain toast strategy.
        ToastTip.init(app, object : IToastStrategy {
            override fun registerStrategy(app: Application) {}
            override fun createToast(app: Application): IToast = TODO()
            override fun show(type: ToastType, str: String) {
                toasts += "$type ${str.replace("\n", "")}"
            }
            override fun cancel() {}
        })
        if (launch) {
            // No agreement published: the splash asks for version "1".
            AppKV.saveAgreementVersion("1")
            launch()
        }
    }

    /** Launches MainActivity and runs the splash (its request and delay) until it leaves for main or asks for the agreement,
     *  then the next frame (main's pager makes its tabs). */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val end = System.currentTimeMillis() + 10_000
        while (destination == AppR.id.splash && fragments().none { it is AgreementDialog }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    /** Ends the app as its process ends: the activity goes (and the dialogs it shows), the user is forgotten. */
    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // The crash reporters the start sets up end the process on an uncaught exception: here the test JVM.
        Thread.setDefaultUncaughtExceptionHandler(null)
        IUser.get()?.setUserInfo(null, false)
        backend.stop()
        System.clearProperty("ldapp.host")
    }

    /** Runs the main looper until the condition holds, while requests run on their threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Navigates by the Router entry's deep link, as the app's fragments do, and returns the page shown. */
    fun open(router: Router, args: Bundle? = null): Fragment {
        activity.navigate(activity.getString(router.res), args)
        waitUntil { true }
        return shown()
    }

    fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    val destination: Int? get() = activity.navController.currentDestination?.id

    /** The dialog of type T once it shows. */
    inline fun <reified T : DialogFragment> dialog(): T {
        waitUntil { fragments().any { it is T && it.dialog?.isShowing == true } }
        return fragments().filterIsInstance<T>().last { it.dialog?.isShowing == true }
    }

    /** Taps main's tab titled [title] as a user does (it is selected once Dart answers that its attached views are
     *  dismissed); the tab's page once it is resumed. */
    inline fun <reified T : Fragment> tab(title: String): T {
        val dart = FlutterBoost.instance().engine!!.dartExecutor.sentToDart.apply { clear() }
        waitUntil {
            val tabs = activity.findViewById<TabLayout>(AppR.id.tl)
            (0 until (tabs?.tabCount ?: 0)).mapNotNull { tabs.getTabAt(it) }
                .firstOrNull { it.customView?.findViewById<TextView>(AppR.id.tv)?.text == title }?.select()
            dart.filter { it.channel.endsWith("dismissAllAttach") }.also { dart.removeAll(it) }.forEach { it.reply?.reply(null) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fragments().any { it is T && it.isResumed }
        }
        return fragments().filterIsInstance<T>().single { it.isResumed }
    }

    /** Every fragment of the activity, with the fragments that each holds. */
    fun fragments(): List<Fragment> {
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }
}

/** A tap, with the clock past clickWithDebounce's window (Robolectric's clock starts near 0). */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    performClick()
}

/** The view under this one that shows the text, or null. */
fun View.findText(text: String): View? = if (this is TextView && this.text.toString() == text) this
else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findText(text) } }

/** Taps the view under this one that shows the text. */
fun View.tapText(text: String) = requireNotNull(findText(text)) { "no view shows $text" }.tap()

/** Taps the text in a showing dialog. */
fun DialogFragment.tapText(text: String) = dialog!!.window!!.decorView.tapText(text)
