/*
 * Drives the SMS-code login screen and its other sign-in routes: phone-code, password, one-tap,
 * WeChat and QQ. initView wires the views to the LoginVM shared across the login navigation graph,
 * and initData starts one-tap login at once when the device supports it. Code, WeChat and QQ taps
 * go through checkAgreement, which runs the action directly or first asks for consent in a dialog.
 * Each successful login pops the back stack to the main destination.
 */
package cn.daltalin.android.rn.ld_user.fragment.login

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navGraphViewModels
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.model.LoginVM
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import java.net.URLEncoder
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginCodeBinding

/**
 * 验证码登录
 */
class LoginCodeFragment : RouterFragment<FragmentLoginCodeBinding>() {

    /**
     * Scoped to the login navigation graph, so the agreement flag and login state are shared with
     * the other screens in that graph.
     */
    override val vm by navGraphViewModels<LoginVM>(R.id.graph_login)

    /**
     * 一键登录是否可用
     */
    private fun isQuickLoginEnable() = quickLoginEnableDelegate

    /**
     * Checked once on first use and cached, so the first read must happen while the fragment is
     * attached, because requireContext throws otherwise.
     */
    private val quickLoginEnableDelegate by lazy {
        JVerificationInterface.checkVerifyEnable(requireContext())
    }

    override fun initView() {
        //绑定生命周期和 VM
        binding.apply {
            // Lets the data-bound layout observe LiveData in the view model.
            lifecycleOwner = this@LoginCodeFragment
            viewModel = vm
        }


        //密码登录
        binding.tvPwdLogin.clickWithDebounce {
            navigate(Router.LOGIN_PWD)
        }

        //监听输入框
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(text: Editable?) {
                // A value of 11 or more non-blank characters enables the button. Ten digits leave
                // it disabled, and eleven spaces count as blank.
                binding.btnCode.isEnabled = !text.isNullOrBlank() && text.length >= 11
            }
        })

        //获取验证码
        binding.btnCode.clickWithDebounce {
            checkAgreement {
                showCaptchaSheet(binding.etAccount.text.toString())
            }
        }

        //静默登录
        binding.btnQuickLogin.apply {
            // The button stays hidden when one-tap login is unavailable.
            visibility = if (isQuickLoginEnable()) View.VISIBLE else View.GONE
            clickWithDebounce { loginByJ() }
        }

        //微信登录
        binding.ivWechat.clickWithDebounce {
            checkAgreement { loginByWechat() }
        }

        //QQ 登录
        binding.ivQq.clickWithDebounce {
            checkAgreement { loginByQQ() }
        }

        //协议内容
        binding.tvAgreement.apply {
            // Without LinkMovementMethod the ClickableSpan would not receive taps, and the
            // transparent highlight stops the link flashing a background colour on press.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = initAgreementStr(getString(R.string.agreement_tip))
        }
    }

    override fun initData() {
        super.initData()
        // Starts one-tap login as soon as the screen loads, without a tap.
        if (isQuickLoginEnable()) loginByJ()
    }

    /**
     * 构建协议文案
     */
    private fun initAgreementStr(
        str: String,
        onClick: (() -> Unit)? = null
    ): SpannableString {
        // The text must contain both 《 and 》. For "Agree 《Terms》" the span covers index 6 up to
        // 13, so the link includes both brackets.
        return SpannableString(str).apply {

            //协议链接的点击操作
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The optional callback runs before navigation, so the consent dialog can
                    // close itself when its link is tapped.
                    onClick?.invoke()
                    navigate(
                        Router.WEB,
                        bundleOf(
                            Pair("title", "星桥服务协议"),
                            Pair("url", URLEncoder.encode("https://docs.example/privacy-rules/app/6c8fd63f97db.html", "UTF-8"))
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {//文本样式
                    // Colours the link and removes the default underline.
                    ds.color = Color.parseColor("#705DEC")
                    ds.isUnderlineText = false
                }
            }, str.indexOf('《'), str.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * 检测隐私协议是否同意之后再做什么
     */
    private fun checkAgreement(onAgree: () -> Unit) {
        // A null value counts as not agreed.
        if (vm.isAgreed.value == true) {//如果同意了,直接回调
            onAgree()
        } else {
            TorrezoDialog(requireContext()).apply {//没同意啊
                requireTitle("同意隐私条款")
                // Passing dismiss closes the dialog when its embedded agreement link is tapped.
                requireMessage(initAgreementStr(this@LoginCodeFragment.getString(R.string.agreement_warn)) {
                    dismiss()
                }, gravity = Gravity.CENTER)
                requireNegative("我再想想") { it?.dismiss() }
                requirePositive("确定") {
                    it?.dismiss()
                    //标记为已经同意
                    vm.isAgreed.value = true
                    onAgree()
                }
            }.show(parentFragmentManager, null)
        }
    }

    /**
     * 显示验证码
     */
    fun showCaptchaSheet(phone: String) {
        CaptchaSheet(SmsType.LOGIN_AND_REGISTER)
            .setPhone(phone)
            .setAction { dialog, code ->
                dialog?.dismiss()
                // The sheet is dismissed before the login request starts.
                loginBySms(code)
            }
            .show(parentFragmentManager, null)
    }

    /**
     * 短信登录
     */
    private fun loginBySms(code: String) {
        vm.loginBySms(code) {
            // Pops back to main without removing it, which drops the login screens.
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }

    /**
     * 极光一键登录
     */
    private fun loginByJ() {
        // A failed one-tap attempt falls back to the password login screen.
        vm.requestJLoginToken(
            requireActivity(),
            //成功
            onSuccess = {
                popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
            },
            //失败
            toPwdLogin = {
                //切换到密码登录
                navigate(Router.LOGIN_PWD)
            }
        )
    }

    /**
     * 微信登录
     */
    fun loginByWechat() {
        // Success pops back to main, as the SMS route does.
        vm.requestWechatCode(requireActivity()) {
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }

    /**
     * QQ登录
     */
    fun loginByQQ() {
        // Success pops back to main, as the other login routes do.
        vm.requestQQLogin(requireActivity()) {
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }

}
