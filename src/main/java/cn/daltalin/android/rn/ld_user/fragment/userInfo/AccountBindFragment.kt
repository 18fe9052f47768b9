/*
 * Lets the user link or unlink a QQ or WeChat account from two labels whose text follows
 * observable bind flags held by IUser. A tap on a bound account asks for confirmation and then
 * calls unbind. A tap on an unbound account starts the third-party login instead. WeChat's result
 * code goes straight to bindThird. QQ's access token is first exchanged at QQ's graph endpoint for
 * a unionid, and that unionid is what bindThird receives. On success the matching flag in IUser is
 * set so the view updates, and any error is passed to show().
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import android.util.Log
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.data.QQRsp
import cn.daltalin.android.rn.ld_user.databinding.FragmentAccountBindBinding
import cn.daltalin.android.rn.lib_third.QQHelper
import cn.daltalin.android.rn.lib_third.WXHelper
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toClass
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp

class AccountBindFragment : RouterFragment<FragmentAccountBindBinding>() {
    /**
     * desc is the label put into the unbind confirmation message; value is the type string sent to
     * bindThird and unbindThird.
     */
    enum class ThirdType(val desc:String, val value: String) {
        QQ("QQ", "QQ"),
        WECHAT("微信", "WECHAT")
    }

    /**
     * Looked up once on first use. If it is null, the flags bound to the view stay null and every
     * tap takes the bind path.
     */
    private val userImpl : IUser? by lazy { IUser.get() }

    override fun initView() {
        // Needed so the views react when the bind flags change after a request.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.wechatBind = userImpl?.isWechatBind
        binding.qqBind = userImpl?.isQQBind
        binding.tvWechatBind.clickWithDebounce {
            // A null or false flag counts as unbound, so the tap starts binding.
            if (userImpl?.isWechatBind?.value == true) {
                showConfirmUnbind(ThirdType.WECHAT)
            } else {
                bind(ThirdType.WECHAT)
            }
        }
        binding.tvQqBind.clickWithDebounce {
            if (userImpl?.isQQBind?.value == true ) {
                showConfirmUnbind(ThirdType.QQ)
            } else {
                bind(ThirdType.QQ)
            }
        }
    }

    private fun bind(type: ThirdType) {
        when(type) {
            ThirdType.QQ -> requestQQToken()
            ThirdType.WECHAT -> requestWechatCode()
        }
    }

    private fun requestWechatCode() {
        WXHelper.getInstance().login {
            // Only errCode 0 carries on to the server; any other result is dropped without
            // feedback.
            when(it.errCode) {
                0 -> {
                    bindWechat(it.code)
                }
                else -> {

                }
            }
        }
    }

    /**
     * @param code 微信授权获得的code
     */
    private fun bindWechat(code: String) {
        // With no logged-in user, nothing is sent.
        val user = userImpl?.user?.value ?: return
        // 绑定
        lifecycleScope.launch {
            // For WeChat, the authorization code is sent together with the current user's access
            // token.
            UserApi.bindThird(code, ThirdType.WECHAT.value, user.accessToken)
                .withLoading()
                .awaitResult {
                    showSuccess(getString(R.string.bind_success))
                    userImpl?.isWechatBind?.value = true
                }
                .exceptionOrNull()
                ?.run {
                    show(this)
                }
        }
    }

    private fun requestQQToken() {
        val activity  = activity?:return
        QQHelper.getInstance().login(activity, object : IUiListener{
            override fun onComplete(rsp: Any?) {
                // The response is parsed from its string form; getInt and getString throw if a key
                // is missing.
                val obj = JSONObject(rsp.toString())
                if (obj.getInt("ret") == 0) {
                    val token = obj.getString("access_token")
                    val openId = obj.getString("openid")
                    // Only the token is passed on to the unionid lookup.
                    requestQQUnionId(token)
                }
            }

            override fun onError(error: UiError?) {
                Log.d("QQBind", "onError: error = ${error}")
            }

            override fun onCancel() {
                Log.d("QQBind", "onCancel")
            }

            override fun onWarning(warn: Int) {
                Log.d("QQBind", "onWarning: warn = ${warn}")
            }
        })
    }

    private fun requestQQUnionId(token: String) {
        // qq绑定
        lifecycleScope.launch {
            // The loading shown here is closed in the error block below or at the end of bindQQ,
            // so it covers both requests.
            showLoading()
            // Asks QQ for the unionid tied to this token; the JSON reply is parsed into QQRsp.
            RxHttp.get("https://graph.qq.com/oauth2.0/me?access_token=$token&unionid=1&fmt=json")
                .toClass<QQRsp>()
                .tryAwait {
                    dismissLoading()
                    show(it)
                }
                ?.run {
                    bindQQ(token, unionid)
                }
        }
    }

    private suspend fun bindQQ(token: String, unionId: String) {
        // For QQ the unionid takes the place of WeChat's code, and the QQ token replaces the
        // user's access token.
        UserApi.bindThird(unionId, ThirdType.QQ.value, token)
            .awaitResult {
                showSuccess(getString(R.string.bind_success))
                userImpl?.isQQBind?.value = true
            }
            .run {
                exceptionOrNull()?.run {
                    show(this)
                }
            }
        // Runs after both success and failure, closing the loading opened in requestQQUnionId.
        dismissLoading()
    }

    private fun showConfirmUnbind(type: ThirdType) {
        // The negative button only dismisses; the positive one dismisses and then unbinds.
        TorrezoDialog(requireContext()).requireMessage(getString(R.string.confirm_unbind_msg, type.desc)).requireNegative {
            it?.dismiss()
        }.requirePositive(getString(R.string.confirm_unbind)) {
            it?.dismiss()
            unbind(type)
        }.show(parentFragmentManager, null)
    }

    private fun unbind(type: ThirdType) {
        lifecycleScope.launch {
            // Only the type string is sent here, with no code or token.
            UserApi.unbindThird(type.value)
                .withLoading()
                .awaitResult {
                    showSuccess(getString(R.string.has_unbind))
                    // Clears only the flag for the type just unbound.
                    when(type) {
                        ThirdType.QQ -> {
                            userImpl?.isQQBind?.value = false
                        }
                        ThirdType.WECHAT -> {
                            userImpl?.isWechatBind?.value = false
                        }
                    }
                }
                .exceptionOrNull()
                ?.run {
                    show(this)
                }
        }
    }
}
