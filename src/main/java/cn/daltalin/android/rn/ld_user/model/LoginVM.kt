/*
 * Drives the login screen's ways of signing in (account and password, SMS code, WeChat, QQ and
 * Jiguang one-tap), and also resets a password by SMS. Each sign-in route ends in the shared
 * login() helper, which gets a UserInfo token, stores it through IUser, fetches the user detail,
 * attaches it and calls the caller's onSuccess. WeChat and QQ first obtain a third-party
 * credential; when the server answers with code 1500004, thirdBind walks the user through phone
 * binding and registration, then retries the same third-party login. The isAgreed LiveData is
 * state shared inside the one-tap page: its event listener writes it and the WeChat and QQ buttons
 * read it.
 */
package cn.daltalin.android.rn.ld_user.model

import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.network.ApiException
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.persistence.UserKV
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.data.QQRsp
import cn.daltalin.android.rn.ld_user.databinding.LayoutJLoginBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.PhoneSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import cn.daltalin.android.rn.lib_third.JLoginHelper
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.AESUtil
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showWarning
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.newAwait
import rxhttp.toClass
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Coroutines run in viewModelScope, so requests still pending are cancelled when the ViewModel is
 * cleared.
 */
class LoginVM : BaseViewModel() {

    /**
     * Nullable and always used with ?., so if IUser.get() yields null, storing the token and
     * saving JPush are skipped while login() still reaches onSuccess.
     */
    private val userImpl by lazy { IUser.get() }

    /** 登录验证用的账号：手机号或用户名，初始为上次登录的账号 */
    val account = MutableLiveData(UserKV.getLastLoginAccount() ?: "")

    /** 登录验证用的密码 */
    val pwd = MutableLiveData("")

    /** 极光一键登录页中是否已勾选同意隐私条款 */
    val isAgreed = MutableLiveData(false)

    /**
     * getUserToken returns null on failure after its own tryAwait handler has dismissed loading
     * and shown the error, so a null here just ends the coroutine. setUserInfo runs twice: once
     * with the bare token before the detail request, and again after personalInfo is attached, so
     * the stored user ends up carrying the detail.
     */
    private fun login(getUserToken: suspend () -> UserInfo?, onSuccess: (UserInfo) -> Unit) {
        viewModelScope.launch {
            showLoading()
            // No dismissLoading on this path, so every caller's error handler must dismiss it.
            val token = getUserToken.invoke() ?: return@launch
            userImpl?.setUserInfo(info = token, isUpdated = false)
            val userDetail =
                UserApi.getUserDetail(id = token.customerId).tryAwait { dismissLoading();show(it) }
                        ?: return@launch
            token.personalInfo = userDetail
            // The phone from the detail is saved, not what was typed: someone who signed in with a
            // username finds their phone number prefilled in account next time.
            UserKV.saveLastLoginAccount(userDetail.userPhone)
            userImpl?.setUserInfo(info = token, isUpdated = false)
            userImpl?.saveUserJPush()
            onSuccess(token)
            // Loading is dismissed only after onSuccess has run.
            dismissLoading()
        }
    }

    /**
     * 使用账号密码登录
     */
    fun loginByPwd(pwd: String, onSuccess: (UserInfo) -> Unit) {
        // The pwd parameter, not the pwd LiveData, is what gets sent, and it is sent as entered,
        // unencrypted, unlike updatePwdBySms. A null account becomes an empty string.
        login({
            UserApi.login(
                grantType = "oauth2_pwd", mapOf(
                    "username" to account.value.orEmpty(),
                    "password" to pwd
                )
            ).tryAwait { dismissLoading();show(it) }
        }, onSuccess)
    }

    /**
     * 使用手机号验证登录
     */
    fun loginBySms(code: String, onSuccess: (UserInfo) -> Unit) {
        // smsType is fixed to "1" here, while thirdBind uses SmsType.REGISTER.value.
        login({
            UserApi.login(
                grantType = "oauth2_sms", mapOf(
                    "mobile" to account.value.orEmpty(),
                    "smsCode" to code,
                    "smsType" to "1"
                )
            ).tryAwait { dismissLoading();show(it) }
        }, onSuccess)
    }

    fun updatePwdBySms(phone: String, code: String, pwd: String, onSuccess: () -> Unit) {
        // The new password is AES-encrypted before the request is built.
        val newPwd = AESUtil.encrypt(pwd)
        viewModelScope.launch {
            // 请求期间显示加载框
            UserApi.updatePwdBySms(phone, code, newPwd).newAwait {
                // runCatching captures the outcome so the sticky LoadingEvent(false) is emitted on
                // both success and failure, and getOrThrow then rethrows so awaitResult's
                // onFailure still receives the error.
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                val result = runCatching { await() }
                SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                result.getOrThrow()
            }.awaitResult { onSuccess() }
                .onFailure { show(it) }
        }
    }

    /**
     * 第三方登录 微信：请求授权 code 后登录
     */
    fun requestWechatCode(activity: FragmentActivity, onSuccess: (UserInfo) -> Unit) {
        // Only errCode 0 proceeds; any other result is dropped with no message.
        WXHelper.getInstance().login {
            if (it.errCode == 0) {
                val code = it.code
                loginByWechat(activity, code, onSuccess)
            }
        }
    }

    /**
     * 第三方登录 微信
     *
     * @param code
     */
    private fun loginByWechat(
        activity: FragmentActivity, code: String, onSuccess: (UserInfo) -> Unit
    ) {
        login({
            UserApi.login("oauth2_wechat", mapOf("weixinCode" to code)).tryAwait {
                dismissLoading()
                // Code 1500004 starts binding, and after registration the same WeChat code is sent
                // again through loginByWechat. Every other error is just shown.
                if (it is ApiException && it.code == "1500004") {// 微信未绑定
                    // A fresh mutable map per attempt, since thirdBind adds mobile, smsCode and
                    // smsType to it; source is "2" for WeChat and "3" for QQ.
                    thirdBind(activity, mutableMapOf(
                        "registerType" to "oauth2_wechat",
                        "deviceType" to "PHONE_ANDROID",
                        "clientId" to NetCst.CLIENT_ID,
                        "clientSecret" to NetCst.CLIENT_SECRET,
                        "source" to "2",
                        "weixinCode" to code,
                    ), onSuccess = { loginByWechat(activity, code, onSuccess) })
                } else {
                    show(it)
                }
            }
        }, onSuccess)
    }

    /**
     * 第三方登录 QQ
     */
    fun requestQQLogin(activity: FragmentActivity, onSuccess: (UserInfo) -> Unit) {
        QQHelper.getInstance().login(activity, object : IUiListener {
            override fun onComplete(o: Any?) {
                // The result is parsed from its toString() as JSON, and only ret 0 continues; any
                // other ret is ignored silently.
                val jsonObject = JSONObject(o.toString())
                if (jsonObject.getInt("ret") == 0) {
                    val accessToken = jsonObject.getString("access_token")
                    val openId = jsonObject.getString("openid")
                    Log.d("QQLogin", "onComplete: openId = $openId")
                    requestQQUnionId(activity, accessToken, openId, onSuccess)
                }
            }

            // Cancel, warning and error only log, so the user sees no message on these paths.
            override fun onCancel() {
                Log.d("QQLogin", "onCancel")
            }

            override fun onWarning(i: Int) {
                Log.d("QQLogin", "onWarning: warn = $i")
            }

            override fun onError(uiError: UiError) {
                Log.d("QQLogin", "onError: error = $uiError")
            }
        })
    }

    private fun requestQQUnionId(
        activity: FragmentActivity,
        accessToken: String,
        openId: String,
        onSuccess: (UserInfo) -> Unit
    ) {
        // Asks the QQ graph endpoint for the unionid with unionid=1 and fmt=json. On failure
        // loading is dismissed and the error shown; on success, loginByQQ's login() calls
        // showLoading again over the loading already shown here.
        viewModelScope.launch {
            showLoading()
            val rsp =
                RxHttp.get("https://graph.qq.com/oauth2.0/me?access_token=$accessToken&unionid=1&fmt=json")
                    .toClass<QQRsp>().tryAwait { dismissLoading();show(it) } ?: return@launch
            loginByQQ(activity, accessToken, openId, rsp.unionid, onSuccess)
        }
    }

    private fun loginByQQ(
        activity: FragmentActivity,
        accessToken: String,
        openId: String,
        unionId: String,
        onSuccess: (UserInfo) -> Unit
    ) {
        login({
            UserApi.login(
                "oauth2_qq", mapOf(
                    "qqAccessToken" to accessToken,
                    "qqOpenId" to openId,
                    "qqUnionId" to unionId
                )
            ).tryAwait {
                dismissLoading()
                // Same binding flow as WeChat: after registration the same access token, openId
                // and unionId are retried.
                if (it is ApiException && it.code == "1500004") { //qq 未绑定
                    thirdBind(
                        activity, mutableMapOf(
                            "registerType" to "oauth2_qq",
                            "deviceType" to "PHONE_ANDROID",
                            "clientId" to NetCst.CLIENT_ID,
                            "clientSecret" to NetCst.CLIENT_SECRET,
                            "source" to "3",
                            "qqOpenId" to openId,
                            "qqUnionId" to unionId,
                            "qqAccessToken" to accessToken
                        )
                    ) { loginByQQ(activity, accessToken, openId, unionId, onSuccess) }
                } else show(it)
            }
        }, onSuccess)
    }

    /**
     * 第三方登录后绑定手机号，注册成功后重新登录
     *
     * @param param 第三方注册所需的参数，绑定时补充 mobile、smsCode 和 smsType
     */
    private fun thirdBind(
        activity: FragmentActivity, param: MutableMap<String, Any>, onSuccess: () -> Unit
    ) {
        // Two sheets in sequence: the phone sheet closes and opens a captcha sheet for that phone.
        // Only when a code is entered is the map completed and registration sent, and onSuccess
        // runs on success.
        PhoneSheet().setTitle("为了您的帐号安全,\n请绑定手机号码").setAction { sheet, phone ->
            sheet?.dismiss()
            CaptchaSheet(SmsType.REGISTER).setPhone(phone).setAction { sheet, code ->
                sheet?.dismiss()
                // Writes into the caller's map, which each login attempt builds afresh, so nothing
                // carries over between binds.
                param["mobile"] = phone
                param["smsCode"] = code
                param["smsType"] = SmsType.REGISTER.value
                viewModelScope.launch {
                    // 请求期间显示加载框
                    UserApi.register(param).newAwait {
                        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                        val result = runCatching { await() }
                        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                        result.getOrThrow()
                    }.awaitResult { onSuccess() }
                        .onFailure { dismissLoading();show(it) }
                }
            }.show(activity.supportFragmentManager, null)
        }.show(activity.supportFragmentManager, null)
    }

    /**
     * 极光一键登录
     *
     * @param onSuccess 成功后
     * @param toPwdLogin 跳转密码登录
     */
    fun requestJLoginToken(
        activity: FragmentActivity, onSuccess: (UserInfo) -> Unit, toPwdLogin: () -> Unit
    ) {
        // isAutoFinish is false, so the auth page stays open until dismissLoginAuthActivity is
        // called; each exit path below calls it. timeout is 15000 ms.
        val loginSettings = LoginSettings().apply {
            isAutoFinish = false
            timeout = 15000
            authPageEventListener = object : AuthPageEventListener() {
                override fun onEvent(cmd: Int, msg: String) {
                    // Event codes 1 and 7 clear the agreement flag, 6 sets it and 2 dismisses
                    // loading; other codes are ignored.
                    when (cmd) {
                        1 -> isAgreed.value = false
                        2 -> dismissLoading()
                        6 -> isAgreed.value = true
                        7 -> isAgreed.value = false
                    }
                }
            }
        }
        JVerificationInterface.setCustomUIWithConfig(
            JLoginHelper.getCustomUI(
                activity, LayoutJLoginBinding.inflate(LayoutInflater.from(activity)).run {
                    root.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    ivBack.clickWithDebounce {
                        JVerificationInterface.dismissLoginAuthActivity(
                            false, null
                        )
                    }
                    // Only this button also hands off to the caller; back and other-phone just
                    // close the page.
                    tvPwdLogin.clickWithDebounce {
                        JVerificationInterface.dismissLoginAuthActivity(
                            false, null
                        )
                        toPwdLogin()
                    }
                    tvOtherPhone.clickWithDebounce {
                        JVerificationInterface.dismissLoginAuthActivity(
                            false, null
                        )
                    }
                    // WeChat and QQ need isAgreed to be true; otherwise a warning is shown and the
                    // auth page stays open.
                    ivWechat.clickWithDebounce {
                        if (isAgreed.value == true) {
                            JVerificationInterface.dismissLoginAuthActivity(
                                false, null
                            )
                            requestWechatCode(activity, onSuccess)
                        } else agreementWarning()
                    }
                    ivQq.clickWithDebounce {
                        if (isAgreed.value == true) {
                            JVerificationInterface.dismissLoginAuthActivity(
                                false, null
                            )
                            requestQQLogin(activity, onSuccess)
                        } else agreementWarning()
                    }
                    root
                })
        )
        // Only code 6000 continues, to a token request with a 5000 ms timeout; any other code just
        // dismisses loading. The page is closed whatever the token result, and only tokenCode 2000
        // logs in, passing loginAuth's content as loginToken.
        JVerificationInterface.loginAuth(activity, loginSettings) { code, content, _ ->
            if (code == 6000) {
                showLoading()
                JVerificationInterface.getToken(activity, 5000) { tokenCode, token, _ ->
                    JVerificationInterface.dismissLoginAuthActivity(false, null)
                    if (tokenCode == 2000) {
                        loginByJ(content, token, onSuccess)
                    } else {
                        dismissLoading()
                        showWarning("一键登录失败")
                    }
                }
            } else dismissLoading()
        }
    }

    /**
     * 一键登录 极光
     *
     * @param loginToken loginAuth 返回的一键登录 token
     * @param token getToken 返回的 token
     */
    private fun loginByJ(loginToken: String, token: String, onSuccess: (UserInfo) -> Unit) {
        // Its error handler both dismisses loading and shows the error, so a failed token leaves
        // no spinner.
        login({
            UserApi.login(
                "oauth2_jiguang", mapOf(
                    "jiguangLoginToken" to loginToken,
                    "jiguangToken" to token,
                )
            ).tryAwait {
                dismissLoading()
                show(it)
            }
        }, onSuccess)
    }

    /**
     * The text comes from a string resource through the application context in Global, so no
     * Activity is needed.
     */
    private fun agreementWarning() {
        showWarning(Global.context.getString(R.string.agreement_warn))
    }

}
