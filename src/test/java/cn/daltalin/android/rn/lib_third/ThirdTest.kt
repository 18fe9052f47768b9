package cn.daltalin.android.rn.lib_third

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.daltalin.android.rn.ld_common.data.AliPayResult
import cn.daltalin.android.rn.ld_common.service.IThird
import cn.daltalin.android.rn.lib_third.service.ThirdImpl
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.torrezo.lib_base.utils.Global
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThirdTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Global.context = app
    }

    private fun install(packageName: String, signature: Signature? = null) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            signatures = signature?.let { arrayOf(it) }
        })
    }

    @Test
    fun a_wechat_login_answer_reaches_the_waiting_callback() {
        // WeChat counts as installed when its package carries WeChat's signature, which the SDK checks.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        install("com.tencent.mm", Signature(signature))
        var answer: SendAuth.Resp? = null

        WXHelper.instance.login { answer = it }
        WXHelper.instance.onLogin(SendAuth.Resp().apply { code = "wx-code"; state = "wechat_sdk_demo_test" })

        assertEquals("wx-code", answer!!.code)
    }

    @Test
    fun a_qq_login_answer_from_the_activity_result_reaches_the_listener() {
        install("com.tencent.mobileqq")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: Any? = null
        QQHelper.instance.login(activity, object : IUiListener {
            override fun onComplete(response: Any?) { answer = response }
            override fun onError(error: UiError?) {}
            override fun onCancel() {}
            override fun onWarning(code: Int) {}
        })
        assertEquals(QQHelper.REQUEST_CODES[0], shadowOf(activity).nextStartedActivityForResult.requestCode)

        val data = Intent().putExtra("answer", """{"ret":0,"openid":"qq-open-id","access_token":"qq-token"}""")
        assertTrue(Tencent.onActivityResultData(QQHelper.REQUEST_CODES[0], Activity.RESULT_OK, data, QQHelper.instance))

        assertEquals("qq-open-id", (answer as JSONObject).getString("openid"))
    }

    @Test
    fun an_alipay_payment_hands_the_sdk_result_to_the_callback_on_the_main_thread() {
        assertTrue(IThird.get() is ThirdImpl)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: AliPayResult? = null
        var thread: Thread? = null
        IThird.get()!!.payByAli("app_id=1&biz_content={}", activity) { result = it; thread = Thread.currentThread() }

        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }

        // Without the Alipay app the SDK answers with a failure status, never 9000.
        assertTrue(result!!.resultStatus.isNotEmpty())
        assertNotEquals(AliPayResult.ERR_SUCCESS, result!!.resultStatus)
        assertSame(Looper.getMainLooper().thread, thread)
    }
}
