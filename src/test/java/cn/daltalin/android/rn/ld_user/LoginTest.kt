package cn.daltalin.android.rn.ld_user

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import androidx.fragment.app.Fragment
import backend.account
import backend.addAccount
import backend.boundPushIds
import backend.qqToken
import backend.smsCode
import backend.wechatCode
import cn.daltalin.android.rn.ld_common.persistence.UserKV
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginCodeBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginForgotBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginPwdBinding
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginResetBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.PhoneSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.TorrezoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import cn.daltalin.android.rn.ld_hybrid.fragment.WebFragment
import java.net.URLDecoder
import java.security.MessageDigest
import cn.daltalin.android.rn.ld_common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val host = AppHost()
    private val backend = host.backend
    private val user get() = IUser.get()!!

    @After
    fun tearDown() = host.close()

    @Suppress("UNCHECKED_CAST")
    private fun <B> Fragment.views() = (this as RouterFragment<*>).binding as B

    /**
     * The digest is hex-encoded as two lowercase digits per byte; %02x on a Byte gives "ff" for -1
     * and "0a" for 10.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Types the SMS code the backend sent to phone (or another code) into the captcha sheet, which hands it on. */
    private fun enterSmsCode(phone: String, type: SmsType, code: String? = null) {
        val sheet = host.dialog<CaptchaSheet>()
        // Waiting for the backend to issue a code keeps the code read below from being null. An
        // explicit code still waits for the request.
        host.waitUntil { backend.smsCode(phone, type.value) != null }
        sheet.requireView().findViewById<EditText>(R.id.et_code).setText(code ?: backend.smsCode(phone, type.value))
    }

    private fun requestSmsLogin(phone: String) {
        val binding = host.open(Router.LOGIN_CODE).views<FragmentLoginCodeBinding>()
        binding.etAccount.setText(phone)
        binding.btnCode.tap()
        // The code request goes through a confirmation dialog, which must be accepted before any
        // code is sent.
        host.dialog<TorrezoDialog>().tapText("确定")
    }

    private fun installWechat() {
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature))
        })
    }

    @Test
    fun sms_code_login_asks_for_consent_then_logs_in_and_binds_push() {
        requestSmsLogin("13800000001")
        enterSmsCode("13800000001", SmsType.LOGIN_AND_REGISTER)

        host.waitUntil { host.destination == CommonR.id.main }
        val token = user.token!!
        // The logged-in customerId must equal the backend account's bid, and the token must also
        // be persisted in UserKV.
        assertEquals(backend.account("13800000001")!!.bid, user.customerId)
        assertEquals("13800000001", user.userPhone)
        assertEquals(token, UserKV.get()!!.accessToken)
        // Binding the push id happens after login completes, so the test waits for a bound id that
        // maps to this token.
        host.waitUntil { backend.boundPushIds().values.contains(token) }
    }

    @Test
    fun a_wrong_sms_code_is_refused_with_the_servers_message() {
        requestSmsLogin("13800000001")
        enterSmsCode("13800000001", SmsType.LOGIN_AND_REGISTER, code = "000000")

        // The server's error message reaches a toast prefixed with FAIL, and the user stays logged
        // out on the code page.
        host.waitUntil { "FAIL 验证码错误" in host.toasts }
        assertFalse(user.isLogin())
        assertEquals(R.id.loginCode, host.destination)
    }

    @Test
    fun one_click_login_is_not_available_here_and_leaves_the_user_logged_out() {
        val binding = host.open(Router.LOGIN_CODE).views<FragmentLoginCodeBinding>()
        // The quick-login button is hidden. Tapping it anyway must neither log in nor leave the
        // code page.
        assertEquals(android.view.View.GONE, binding.btnQuickLogin.visibility)

        binding.btnQuickLogin.tap()
        host.waitUntil { true }

        assertFalse(user.isLogin())
        assertEquals(R.id.loginCode, host.destination)
    }

    @Test
    fun password_login_sends_the_md5_of_the_password() {
        backend.addAccount("13800000002", "abc123")
        // The code page is opened first, so the password page sits on top of it.
        host.open(Router.LOGIN_CODE)
        val binding = host.open(Router.LOGIN_PWD).views<FragmentLoginPwdBinding>()
        binding.etAccount.setText("13800000002")
        binding.etPwd.setText("abc123")
        binding.cbAgreement.isChecked = true
        binding.btnLogin.tap()

        host.waitUntil { host.destination == CommonR.id.main }
        assertEquals("13800000002", user.userPhone)
        // The logged /oauth/token request body must contain the MD5 hex of "abc123", not the plain
        // password.
        assertTrue(backend.requests.any { it.path == "/oauth/token" && it.text.contains("password=${md5("abc123")}") })
    }

    @Test
    fun an_unbound_wechat_login_binds_a_phone_registers_and_logs_in() {
        installWechat()
        backend.wechatCode("wx-code", "wx-user")
        host.open(Router.LOGIN_CODE).views<FragmentLoginCodeBinding>().ivWechat.tap()
        host.dialog<TorrezoDialog>().tapText("确定")
        // This stands in for WeChat's reply: an auth response with code "wx-code" and errCode 0,
        // which the backend maps to the unbound user "wx-user".
        WXHelper.instance.onLogin(SendAuth.Resp().apply { code = "wx-code"; errCode = 0 })

        // The server answers 1500004 (not bound): bind a phone, confirm it by SMS, register, log in again.
        val phoneSheet = host.dialog<PhoneSheet>()
        phoneSheet.requireView().findViewById<EditText>(R.id.et).setText("13800000003")
        phoneSheet.requireView().findViewById<android.view.View>(R.id.btn).tap()
        enterSmsCode("13800000003", SmsType.REGISTER)

        host.waitUntil { host.destination == CommonR.id.main }
        // Registering through the bind flow records the WeChat user on the new phone's account.
        assertEquals("wx-user", backend.account("13800000003")!!.wechat)
        assertEquals("13800000003", user.userPhone)
    }

    @Test
    fun qq_login_asks_qq_for_the_union_id_and_logs_in_the_bound_account() {
        // An installed com.tencent.mobileqq package is what makes the QQ login path available
        // here.
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        backend.addAccount("13800000004", "abc123").qq = "qq-user"
        // The backend knows token "qq-token" and open id "qq-open-id" as union user "qq-user",
        // which account 13800000004 is bound to.
        backend.qqToken("qq-token", "qq-open-id", "qq-user")
        host.open(Router.LOGIN_CODE).views<FragmentLoginCodeBinding>().ivQq.tap()
        host.dialog<TorrezoDialog>().tapText("确定")
        val answer = Intent().putExtra("answer", """{"ret":0,"openid":"qq-open-id","access_token":"qq-token"}""")
        // This feeds QQ's answer to the SDK as an activity result for the helper's first request
        // code, with the JSON under the "answer" extra.
        Tencent.onActivityResultData(QQHelper.REQUEST_CODES[0], Activity.RESULT_OK, answer, QQHelper.instance)

        host.waitUntil { host.destination == CommonR.id.main }
        assertEquals("13800000004", user.userPhone)
        // The app asks /oauth2.0/me for the union id before logging in the bound account.
        assertTrue(backend.requests.any { it.path == "/oauth2.0/me" })
    }

    @Test
    fun forgot_password_resets_it_by_sms_and_logs_in_with_the_new_one() {
        backend.addAccount("13800000005", "old111")
        host.open(Router.LOGIN_CODE)
        val forgot = host.open(Router.LOGIN_FORGOT).views<FragmentLoginForgotBinding>()
        forgot.etAccount.setText("13800000005")
        forgot.btnCode.tap()
        enterSmsCode("13800000005", SmsType.FORGET)
        host.waitUntil { host.destination == R.id.loginReset }

        val reset = host.shown().views<FragmentLoginResetBinding>()
        reset.etPwd.setText("222222")
        reset.etConfirm.setText("222222")
        reset.btnSave.tap()
        // An all-digit password is refused with a WARNING toast whose tip text has its line breaks
        // removed.
        assertEquals("WARNING ${host.app.getString(R.string.pwd_invalid_tip)}".replace("\n", ""), host.toasts.last())

        reset.etPwd.setText("new222a")
        reset.etConfirm.setText("new222a")
        reset.btnSave.tap()
        host.waitUntil { host.destination == CommonR.id.main }
        // The backend stores the new password as its MD5, so logging in with it proves the reset
        // took effect.
        assertEquals(md5("new222a"), backend.account("13800000005")!!.passwordMd5)
        assertEquals("13800000005", user.userPhone)
    }

    @Test
    fun the_agreement_link_opens_the_web_page_deep_link() {
        val binding = host.open(Router.LOGIN_CODE).views<FragmentLoginCodeBinding>()
        val text = binding.tvAgreement.text as Spanned
        // The agreement text has exactly one clickable span, and clicking it opens the web page.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(binding.tvAgreement)
        host.waitUntil { host.shown() is WebFragment }

        val url = host.shown().requireArguments().getString("url")!!
        // The url argument is URL-encoded, so it is decoded before its path suffix is compared.
        assertTrue(URLDecoder.decode(url, "UTF-8").endsWith("/privacy-rules/app/6c8fd63f97db.html"))
    }
}
