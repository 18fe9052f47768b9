/*
 * Lets a user set a new password after SMS verification, with the phone number and code arriving
 * as fragment arguments. The save button is enabled only while both password fields are non-blank.
 * A debounced click validates locally, asks the shared login view model to update the password
 * with the SMS code, and only after that succeeds logs in with the new password and returns to the
 * main destination.
 */
package cn.daltalin.android.rn.ld_user.fragment.login

import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.navGraphViewModels
import cn.daltalin.android.rn.ld_common.R as CommonR
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentLoginResetBinding
import cn.daltalin.android.rn.ld_user.model.LoginVM
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning

class LoginResetFragment : RouterFragment<FragmentLoginResetBinding>() {
    /**
     * Scoped to the login navigation graph, so fragments of that graph that request it get this
     * same instance while the graph stays on the back stack.
     */
    override val vm by navGraphViewModels<LoginVM>(R.id.graph_login)
    /**
     * A missing argument becomes an empty string and is still passed to updatePwdBySms.
     */
    private val phone by lazy { arguments?.getString("phone") ?: "" }

    private val code by lazy { arguments?.getString("code") ?: "" }

    override fun initView() {
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each watcher tests its own field and reads the other, so the button reflects
                // both fields whichever one changed.
                binding.btnSave.isEnabled =
                    !s.isNullOrBlank() && !binding.etConfirm.text.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.btnSave.isEnabled =
                    !s.isNullOrBlank() && !binding.etPwd.text.isNullOrBlank()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.btnSave.clickWithDebounce {
            if (isValid()) {
                vm.updatePwdBySms(
                    phone, code, binding.etPwd.text.toString()
                ) {
                    showSuccess(getString(R.string.modify_pwd_success))
                    // Runs only in the success callback, rereading the field so it logs in with
                    // the password just saved.
                    vm.loginByPwd(binding.etPwd.text.toString()) {
                        // false keeps the main destination itself on the stack.
                        popBackStack(CommonR.id.main, false)
                    }
                }
            }
        }
    }

    // Password needs at least one digit and one letter, a minimum length of 6, and must match the confirmation.
    private fun isValid(): Boolean {
        val pwd = binding.etPwd.text.toString()
        val confirm = binding.etConfirm.text.toString()
        var containsDigit = false
        var containsLetter = false
        // Checks run in order, so "abcdef" gets the composition warning before length is checked,
        // and "a1" passes composition but fails the length check.
        pwd.forEach {
            if (it.isDigit()) containsDigit = true
            if (it.isLetter()) containsLetter = true
        }
        if (!containsDigit || !containsLetter) {
            showWarning(getString(R.string.pwd_invalid_tip))
            return false
        }
        if (pwd.length < 6) {
            showWarning(getString(R.string.pwd_too_short_tip))
            return false
        }
        if (pwd != confirm) {
            showWarning(getString(R.string.pwd_not_same))
            return false
        }
        return true
    }

}
