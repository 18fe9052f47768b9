package cn.daltalin.android.rn.ld_user

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.startup.AppInitializer
import backend.Backend
import cn.daltalin.android.rn.ld_common.initializer.CommonInitializer
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.drake.brv.utils.BRV
import com.torrezo.lib_base.base.HostBinding
import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.widget.toast.IToast
import com.torrezo.lib_ui.widget.toast.IToastStrategy
import com.torrezo.lib_ui.widget.toast.ToastTip
import com.torrezo.lib_ui.widget.toast.ToastType
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import cn.daltalin.android.rn.ld_common.R as CommonR

class MainStandIn : Fragment()


/** The app's host as far as ld_user needs it: the main destination, and ld_user's graphs reached by their deep links. */
class AppHostActivity : RouterActivity<HostBinding>() {
    override fun controllerId() = HostBinding.HOST_ID

    override fun setGraph(navController: NavController) {
        navController.graph = navController.createGraph(startDestination = CommonR.id.main) {
            fragment<MainStandIn>(CommonR.id.main)
        }.apply {
            listOf(R.navigation.graph_login, R.navigation.graph_mine, R.navigation.graph_user_info, R.navigation.graph_house,
                R.navigation.graph_spaces, R.navigation.graph_feedback, R.navigation.graph_authorize_device,
                cn.daltalin.android.rn.ld_device.R.navigation.graph_device, cn.daltalin.android.rn.ld_device.R.navigation.graph_device_manager, cn.daltalin.android.rn.ld_device.R.navigation.graph_config_device,
                com.daltalin.android.rn.ld_scene.R.navigation.graph_scene,
                cn.daltalin.android.rn.ld_security.R.navigation.graph_security,
                cn.daltalin.android.rn.ld_hybrid.R.navigation.graph_hybrid)
                .forEach { addDestination(navController.navInflater.inflate(it)) }
        }
    }
}

/** The app started against a fresh backend stand-in, as LDApp's initializers leave it, with the host on screen. */
class AppHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val backend: Backend = Backend.start()
    val activity: AppHostActivity

    /** The toasts shown, as "TYPE text" (ToastTip with a strategy that records). */
    val toasts = mutableListOf<String>()

    init {
        System.setProperty("ldapp.host", backend.url)
        Global.context = app
        BRV.modelId = BR.item
        AppInitializer.getInstance(app).initializeComponent(CommonInitializer::class.java)
        AppInitializer.getInstance(app).initializeComponent(cn.daltalin.android.rn.ld_security.initializer.SecurityInitializer::class.java)
        AppInitializer.getInstance(app).initializeComponent(com.daltalin.lib_flutter.initializer.FlutterInitializer::class.java)
        // After the initializers: their UIInitializer sets the plain toast strategy.
        ToastTip.init(app, object : IToastStrategy {
            override fun registerStrategy(app: Application) {}
            override fun createToast(app: Application): IToast = TODO()
            override fun show(type: ToastType, str: String) {
                toasts += "$type ${str.replace("\n", "")}"
            }
            override fun cancel() {}
        })
        JCollectionAuth.setAuth(app, true)
        JPushInterface.init(app)
        activity = Robolectric.buildActivity(AppHostActivity::class.java).setup().get()
    }

    fun close() {
        IUser.get()!!.setUserInfo(null, false)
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

    fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(HostBinding.HOST_ID)!!
        .childFragmentManager.primaryNavigationFragment!!

    val destination: Int? get() = activity.navController.currentDestination?.id

    /** The dialog of type T once it shows. */
    inline fun <reified T : DialogFragment> dialog(): T {
        waitUntil { fragments().any { it is T && it.dialog?.isShowing == true } }
        return fragments().filterIsInstance<T>().last { it.dialog?.isShowing == true }
    }

    fun fragments(): List<Fragment> = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.distinct()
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
