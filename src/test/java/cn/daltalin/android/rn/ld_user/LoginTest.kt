package cn.daltalin.android.rn.ld_user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import backend.Backend
import backend.account
import backend.addAccount
import backend.boundPushIds
import backend.qqToken
import backend.smsCode
import backend.wechatCode
import cn.daltalin.android.rn.ld_common.initializer.CommonInitializer
import cn.daltalin.android.rn.ld_common.persistence.UserKV
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginCodeBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginForgotBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginPwdBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginResetBinding
import cn.daltalin.android.rn.ld_user.databinding.SheetPhoneBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.PhoneSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.torrezo.lib_base.base.HostBinding
import com.torrezo.lib_base.base.RouterActivity
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.utils.Global
import androidx.startup.AppInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import cn.daltalin.android.rn.ld_common.R as CommonR

class MainStandIn : Fragment()

/** The app's host as far as login needs it: the main destination, and graph_login reached by its deep links. */
class LoginHostActivity : RouterActivity<HostBinding>() {
    override fun controllerId() = HostBinding.HOST_ID

    override fun setGraph(navController: NavController) {
        navController.graph = navController.createGraph(startDestination = CommonR.id.main) {
            fragment<MainStandIn>(CommonR.id.main)
        }.apply { addDestination(navController.navInflater.inflate(R.navigation.graph_login)) }
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var backend: Backend
    private lateinit var activity: LoginHostActivity
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val user get() = IUser.get()!!

    @Before
    fun setUp() {
        backend = Backend.start()
        System.setProperty("ldapp.host", backend.url)
        AppInitializer.getInstance(app).initializeComponent(CommonInitializer::class.java)
        Global.context = app
        JCollectionAuth.setAuth(app, true)
        JPushInterface.init(app)
        activity = Robolectric.buildActivity(LoginHostActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        user.setUserInfo(null, false)
        backend.stop()
        System.clearProperty("ldapp.host")
    }

    /** Runs the main looper until the condition holds, while requests run on their threads. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun open(router: Router, args: android.os.Bundle? = null): RouterFragment<*> {
        activity.navigate(activity.getString(router.res), args)
        waitUntil { true }
        return shown()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(HostBinding.HOST_ID)!!
        .childFragmentManager.primaryNavigationFragment as RouterFragment<*>

    private inline fun <reified T : DialogFragment> dialog(): T {
        waitUntil { fragments().any { it is T && it.dialog?.isShowing == true } }
        return fragments().filterIsInstance<T>().last()
    }

    private fun fragments() = shown().parentFragmentManager.fragments + shown().childFragmentManager.fragments +
        activity.supportFragmentManager.fragments

    /** A tap, with the clock past the clickWithDebounce window (Robolectric's clock starts near 0). */
    private fun View.tap() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        performClick()
    }

    private fun View.click(text: String) {
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(this)!!.tap()
    }

    /** Types the SMS code the backend sent into the captcha sheet, which hands it to the login. */
    private fun enterSmsCode(phone: String, type: SmsType) {
        val sheet = dialog<CaptchaSheet>()
        waitUntil { backend.smsCode(phone, type.value) != null }
        sheet.requireView().findViewById<android.widget.EditText>(R.id.et_code).setText(backend.smsCode(phone, type.value))
    }

    private fun assertLoggedIn(phone: String) {
        waitUntil { user.user.value?.personalInfo?.userPhone == phone && shown() is MainStandIn == false }
    }

    @Test
    fun sms_code_login_asks_for_consent_then_logs_in_and_binds_push() {
        val fragment = open(Router.LOGIN_CODE)
        val binding = fragment.binding as FragmentLoginCodeBinding
        binding.etAccount.setText("13800000001")
        binding.btnCode.tap()
        dialog<com.torrezo.lib_ui.widget.TorrezoDialog>().dialog!!.window!!.decorView.click("确定")
        enterSmsCode("13800000001", SmsType.LOGIN_AND_REGISTER)

        waitUntil { user.user.value?.personalInfo?.userPhone == "13800000001" }
        val token = user.token!!
        assertEquals(backend.account("13800000001")!!.bid, user.customerId)
        assertEquals(token, UserKV.get()!!.accessToken)
        waitUntil { backend.boundPushIds().values.contains(token) }
        waitUntil { activity.navController.currentDestination?.id == CommonR.id.main }
    }
}
