/*
 * Connects the Flutter ThirdBridge host API to native third-party flows: WeChat and QQ
 * authorization, one-tap login through JVerification, WeChat webpage sharing, and a signed OAuth
 * token request. Flutter calls arrive through the ThirdHostApi handler registered on attach, and
 * each starts an SDK flow and answers through its Result. Inside the one-tap page, the WeChat and
 * QQ buttons push their results to Dart through flutterApi instead, because no pending call owns
 * them. isAgreed is shared state, written by the auth page listener and read by those buttons, so
 * it only matters while a jLogin page is open.
 */
package com.daltalin.lib_flutter.channels

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.network.NetCst
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.service.IFlutter
import cn.daltalin.android.rn.lib_third.JLoginHelper
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_base.utils.SignMetadataUtil
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showText
import com.torrezo.lib_ui.widget.toast.showWarning
import com.idlefish.flutterboost.FlutterBoost
import com.daltalin.lib_flutter.databinding.LayoutJLoginFlutterBinding
import com.daltalin.lib_flutter.pigeons.ThirdBridge
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.net.URLEncoder
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * The engine is only used for the lazy flutterApi; the handler registration uses the messenger
 * from the plugin binding.
 */
class ThirdChannel(engine: FlutterEngine) : FlutterPlugin, ThirdBridge.ThirdHostApi {

    /**
     * Built on first use from the constructor engine's messenger; only the social buttons inside
     * jLogin call it.
     */
    private val flutterApi: ThirdBridge.ThirdFlutterApi by lazy {
        ThirdBridge.ThirdFlutterApi(engine.dartExecutor.binaryMessenger)
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Routes every ThirdHostApi channel to this object until onDetachedFromEngine registers
        // null.
        ThirdBridge.ThirdHostApi.setup(binding.binaryMessenger, this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        ThirdBridge.ThirdHostApi.setup(binding.binaryMessenger, null)
    }

    /**
     * Result is nullable, so the answer is dropped when Flutter supplies none.
     */
    override fun wxLogin(result: ThirdBridge.Result<ThirdBridge.WxAuthRsp>?) {
        requestWxLogin {
            result?.success(it)
        }
    }

    /**
     * Starts false, so the social buttons on the one-tap page refuse until an agree event arrives;
     * it is not reset between jLogin calls.
     */
    private var isAgreed = false
    private fun requestWxLogin(result: (ThirdBridge.WxAuthRsp) -> Unit) {
        // Only a success path exists, so a failed or cancelled WeChat auth reaches Flutter as a
        // success with a non-zero errCode, which Dart must inspect.
        WXHelper.getInstance().login { resp ->
            val rsp = ThirdBridge.WxAuthRsp.Builder()
                .setErrCode(resp.errCode.toLong())
                .setCode(resp.code)
                .build()
            result(rsp)
        }
    }

    override fun qqLogin(result: ThirdBridge.Result<ThirdBridge.QQAuthRsp>?) {
        requestQQLogin(failed = { result?.error(it) }) {
            result?.success(it)
        }
    }

    /**
     * The default activity is read from FlutterBoost on each call; the default failed is a no-op,
     * so the jLogin QQ button ignores failures.
     */
    private fun requestQQLogin(
        activity: Activity = FlutterBoost.instance().currentActivity(),
        failed: (Throwable) -> Unit = {},
        result: (ThirdBridge.QQAuthRsp) -> Unit
    ) {
        QQHelper.getInstance().login(activity, object : IUiListener {
            override fun onComplete(resp: Any?) {
                // getInt and getString throw JSONException when a key is missing, and that
                // exception leaves the listener without calling failed.
                val json = JSONObject(resp.toString())
                val ret = json.getInt("ret")
                // Only ret 0 yields tokens; any other value becomes an error whose code is ret as
                // text, for example ret 3 gives code "3".
                if (ret == 0) {
                    val accessToken = json.getString("access_token")
                    val openId = json.getString("openid")
                    Log.d("QQLogin", "onComplete: openId = $openId")
                    val rsp = ThirdBridge.QQAuthRsp.Builder()
                        .setAccess_token(accessToken)
                        .setOpenId(openId)
                        .build()
                    result(rsp)
                } else {
                    failed(ThirdBridge.FlutterError(ret.toString(), json.optString("msg"), null))
                }
            }

            override fun onError(error: UiError?) {
                Log.d("QQLogin", "onError: error = $error")
                // With a null error, the code becomes the string "null" and the message becomes
                // null, since toString on a null Int? gives "null".
                failed(ThirdBridge.FlutterError(error?.errorCode.toString(), error?.errorMessage, null))
            }

            override fun onCancel() {
                Log.d("QQLogin", "onCancel")
                // The fixed code "cancel" lets Dart tell a user cancel apart from SDK errors.
                failed(ThirdBridge.FlutterError("cancel", "QQ登录已取消", null))
            }

            // Warnings only log, so the request stays pending until another callback fires.
            override fun onWarning(warn: Int) {
                Log.d("QQLogin", "onWarning: warn = $warn")
            }
        })
    }

    override fun isJLoginEnabled(): Boolean {
        return JVerificationInterface.checkVerifyEnable(Global.context)
    }

    override fun initJVerification(result: ThirdBridge.Result<Boolean>?) {
        JVerificationInterface.init(Global.context) { code, msg ->
            Log.d("JVerification", "极光认证初始化回调: code:$code  msg:$msg")
            // Only callback code 8000 resolves true; every other code resolves false rather than
            // raising an error.
            result?.success(code == 8000)
        }
    }

    override fun jLogin(result: ThirdBridge.Result<ThirdBridge.JLoginRsp>?) {
        // This one activity both builds the custom view and hosts the auth page.
        val activity = FlutterBoost.instance().currentActivity()

        val settings = LoginSettings()
        // With autoFinish false the page stays open after loginAuth, so each exit below calls
        // dismissLoginAuthActivity itself; the timeout is 15 * 1000 = 15000 ms.
        settings.autoFinish = false
        settings.timeout = 15 * 1000

        // Track the privacy checkbox state on the auth page
        settings.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                // Event 6 sets agreement, events 1 and 7 clear it, and other events leave it
                // unchanged.
                when (cmd) {
                    1 -> {
                        isAgreed = false
                    }
                    6 -> {
                        isAgreed = true
                    }
                    7 -> {
                        isAgreed = false
                    }
                }
            }
        })

        // The layout is inflated fresh on each call and must be set as the custom UI before
        // loginAuth opens the page.
        JVerificationInterface.setCustomUIWithConfig(
            JLoginHelper.getCustomUI(
                activity,
                LayoutJLoginFlutterBinding.inflate(LayoutInflater.from(activity)).apply {
                    root.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )

                    ivBack.clickWithDebounce {
                        JVerificationInterface.dismissLoginAuthActivity(false, null)
                    }

                    tvTitle.paint.isFakeBoldText = true

                    // Dismisses the page first, then opens the password route through IFlutter
                    // when a service is registered.
                    tvPwdLogin.clickWithDebounce {
                        JVerificationInterface.dismissLoginAuthActivity(false, null)
                        IFlutter.get()?.navigate(activity, "loginByPassword")
                    }

                    tvOtherPhone.clickWithDebounce {
                        JVerificationInterface.dismissLoginAuthActivity(false, null)
                    }

                    // Each social button checks agreement, closes the page, then sends the auth
                    // result to Dart with an empty reply handler.
                    ivWechat.clickWithDebounce {
                        if (!isAgreed) {
                            showText("请同意隐私条款")
                            return@clickWithDebounce
                        }
                        JVerificationInterface.dismissLoginAuthActivity(false, null)
                        requestWxLogin {
                            flutterApi.nativeRequestWxLogin(it) {}
                        }
                    }

                    ivQq.clickWithDebounce {
                        if (!isAgreed) {
                            showText("请同意隐私条款")
                            return@clickWithDebounce
                        }
                        JVerificationInterface.dismissLoginAuthActivity(false, null)
                        requestQQLogin(activity) {
                            flutterApi.nativeRequestQQLogin(it) {}
                        }
                    }
                }.root
            )
        )

        // Code 6000 leads to getToken; any other code fails, with the loginAuthToken argument used
        // as the error message.
        JVerificationInterface.loginAuth(
            activity,
            settings
        ) { code, loginAuthToken, operator ->
            if (code == 6000) {
                // The inner code, token and operator shadow the outer ones, while loginAuthToken
                // still comes from loginAuth; getToken waits 5000 ms.
                JVerificationInterface.getToken(activity, 5000) { code, token, operator ->
                    JVerificationInterface.dismissLoginAuthActivity(false, null)
                    // Only code 2000 succeeds, and it returns both tokens together.
                    if (code == 2000) {
                        Log.d("lalala", "loginToken received")
                        Log.d("lalala", "token received")
                        result?.success(
                            ThirdBridge.JLoginRsp.Builder()
                                .setLoginToken(loginAuthToken)
                                .setToken(token)
                                .build()
                        )
                    } else {
                        showWarning("一键登录失败")
                        result?.error(ThirdBridge.FlutterError(code.toString(), token, null))
                    }
                }
            } else {
                result?.error(ThirdBridge.FlutterError(code.toString(), loginAuthToken, null))
            }
        }
    }

    override fun wxShare(
        data: String,
        scene: Long,
        result: ThirdBridge.Result<ThirdBridge.WxShareRsp>?
    ) {
        // scene is narrowed from Long to Int; the callback always reports success, carrying
        // errCode and errStr in the response.
        WXHelper.getInstance().shareWebpage(data, scene.toInt()) {
            val rsp = ThirdBridge.WxShareRsp.Builder()
                .setErrorCode(it.errCode.toLong())
                .setErrorMsg(it.errStr)
                .setTransaction(it.transaction)
                .setOpenId(it.openId)
                .build()
            result?.success(rsp)
        }
    }

    /**
     * Builds a signed form POST for the token endpoint; the returned Await sends nothing until it
     * is awaited.
     */
    fun login(grantType: String, param: Map<String, String>): Await<UserInfo> {
        val path = "/oauth/token?grant_type=$grantType" +
                "&client_id=${NetCst.CLIENT_ID}" +
                "&client_secret=${NetCst.CLIENT_SECRET}"
        // One timestamp feeds both the signature and the authMetaData header, so the two agree.
        val ts = System.currentTimeMillis()
        val post = StringBuilder()
        // The signing map holds four fixed fields plus the caller's entries, while the body holds
        // only the caller's entries.
        val params = mutableMapOf(
            "client_secret" to NetCst.CLIENT_SECRET,
            "deviceType" to "PHONE_ANDROID",
            "grant_type" to grantType,
            "version" to "1.0"
        )
        param.entries.forEach {
            val value =
                if (grantType == "oauth2_pwd" && it.key == "password") {
                    SignMetadataUtil.getMD5(it.value)
                } else {
                    it.value
                }
            params[it.key] = value
            val pair =
                "${it.key}=${URLEncoder.encode(String(value.toByteArray(), Charset.forName("UTF-8")), "UTF-8")}"
            // The separator goes only between pairs, so an empty param map gives an empty body.
            if (post.isNotEmpty()) {
                post.append("&")
            }
            post.append(pair)
        }
        val sign = SignMetadataUtil.calcSign(params, NetCst.CLIENT_ID, ts, NetCst.CLIENT_SECRET)
        val authMetaData = JSONObject(
            mapOf(
                "deviceType" to "PHONE_ANDROID",
                "sign" to sign,
                "version" to "1.0",
                "ts" to ts.toString()
            )
        ).toString()
        // setAssemblyEnabled(false) keeps RxHttp's shared parameter assembly from adding fields to
        // this request, and RspParser turns the response into UserInfo.
        return RxHttp.postBody(path)
            .setAssemblyEnabled(false)
            .addHeader("authMetaData", authMetaData)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .setBody(post.toString().toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            .toParser(object : RspParser<UserInfo>() {})
    }


}
