/*
 * Runs the forgot-password step of login. Once the account field holds enough text, a debounced
 * button opens a captcha sheet for a FORGET-type SMS. When the sheet returns a code, the sheet is
 * dismissed and navigation goes to the reset route with the phone and code. The view model is
 * scoped to the login navigation graph, so screens in that graph share it.
 */
package cn.daltalin.android.rn.ld_user.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginForgotBinding
import cn.daltalin.android.rn.ld_user.model.LoginVM
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce

class LoginForgotFragment : RouterFragment<FragmentLoginForgotBinding>() {

    override val vm by navGraphViewModels<LoginVM>(R.id.graph_login)

    override fun initView() {
        binding.run {
            // Data binding needs a lifecycle owner so LiveData used in the layout updates the
            // views.
            lifecycleOwner = this@LoginForgotFragment
            viewModel = vm

            etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // enable the code button once at least 11 characters are entered
                override fun afterTextChanged(s: Editable?) {
                    // Blank text keeps the button disabled even when long, so eleven spaces still
                    // leave it off.
                    btnCode.isEnabled = !s.isNullOrBlank() && s.length >= 11
                }

            })

            btnCode.clickWithDebounce {
                // Reads the field when clicked, so edits made after the button was enabled are
                // included.
                showCaptchaSheet(etAccount.text.toString())
            }
        }
    }

    private fun showCaptchaSheet(phone: String) {
        CaptchaSheet(SmsType.FORGET)
            .setPhone(phone)
            .setAction { dialog, code ->
                dialog?.dismiss()
                // The reset screen reads these same bundle keys, so renaming them here breaks it.
                navigate(Router.LOGIN_RESET, Bundle().apply {
                    putString("phone", phone)
                    putString("code", code)
                })

            }.show(parentFragmentManager, null)
    }

}
