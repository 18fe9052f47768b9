/*
 * Password login screen: it wires the login, forgot-password, WeChat and QQ buttons, and routes
 * every login path through a consent check first. Consent is held in `vm.isAgreed`. The view model
 * is scoped to the login navigation graph, so this state is shared with the graph's other screens.
 * Each login method hands the view model a callback that pops back to the main destination. The
 * agreement text gets a clickable span that navigates to the web route.
 */
package cn.daltalin.android.rn.ld_user.fragment.login

import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_common.utils.ModelUtils
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginPwdBinding
import cn.daltalin.android.rn.ld_user.model.LoginVM
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import java.net.URLEncoder

class LoginPwdFragment : RouterFragment<FragmentLoginPwdBinding>() {
    /**
     * Because the view model is scoped to graph_login, all fragments in that graph share one
     * LoginVM, so consent given here is seen by them too.
     */
    override val vm: LoginVM by navGraphViewModels(R.id.graph_login)

    override fun initView() {
        binding.lifecycleOwner = this
        binding.viewModel = vm
        binding.btnLogin.clickWithDebounce {
            // On EMUI, hide the keyboard first if the password field holds the focus
            if (ModelUtils.isEMUI() && binding.etPwd == activity?.window?.decorView?.findFocus()) {
                Keyboard.hide(binding.etPwd)
            }
            // The login is deferred: it runs now if consent is already given, or later from the
            // dialog's positive button.
            checkAgreement {
                loginByPwd()
            }
        }
        binding.tvForget.clickWithDebounce {
            navigate(Router.LOGIN_FORGOT)
        }
        binding.ivWechat.clickWithDebounce {
            checkAgreement {
                loginByWechat()
            }
        }
        binding.ivQq.clickWithDebounce {
            checkAgreement {
                loginByQQ()
            }
        }
        binding.tvAgreement.also {
            // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent
            // highlight hides the pressed background.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.highlightColor = Color.TRANSPARENT
            it.text = initAgreementStr(getString(R.string.agreement_tip))
        }
    }

    private fun loginByPwd() {
        // The password is read at tap time; the callback passed to the view model returns to the
        // main destination.
        vm.loginByPwd(binding.etPwd.text.toString()) {
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }

    /**
     * The text must contain '《' and '》' in that order. The span runs from the first '《' through
     * the first '》'; for example, "Read 《Terms》" gives start 5 and end 12, so the closing bracket
     * is included.
     */
    private fun initAgreementStr(str: String, onClick: (() -> Unit)? = null): SpannableString {
        return SpannableString(str).apply {
            val startIndex = str.indexOf('《')
            val endIndex = str.indexOf("》") + 1
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The optional action runs before navigation, letting the dialog close itself
                    // first.
                    onClick?.invoke()
                    navigate(
                        Router.WEB, bundleOf(
                            "title" to "星桥服务协议",
                            "url" to URLEncoder.encode("https://app.example/privacy-rules/app/6c8fd63f97db.html", "UTF-8")
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link is drawn in the accent colour with no underline.
                    ds.color = Color.parseColor("#705DEC")
                    ds.isUnderlineText = false
                }

            }, startIndex, endIndex, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun checkAgreement(onAgree: () -> Unit) {
        // A null value counts as not agreed.
        if (vm.isAgreed.value == true) {
            onAgree()
        } else {
            val dialog = TorrezoDialog(requireContext())
            dialog.requireTitle("同意隐私条款")
                .requireMessage(
                    initAgreementStr(getString(R.string.agreement_warn)) {
                        // Tapping the link inside the dialog closes the dialog before the
                        // agreement page opens.
                        dialog.dismiss()
                    },
                    gravity = Gravity.CENTER
                )
                .requireNegative("我再想想", onClick = {
                    it?.dismiss()
                })
                .requirePositive("确定", onClick = {
                    it?.dismiss()
                    vm.isAgreed.value = true
                    onAgree()
                })
                .show(parentFragmentManager, null)
        }
    }

    private fun loginByWechat() {
        vm.requestWechatCode(requireActivity()) {
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }

    private fun loginByQQ() {
        vm.requestQQLogin(requireActivity()) {
            popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
        }
    }
}
