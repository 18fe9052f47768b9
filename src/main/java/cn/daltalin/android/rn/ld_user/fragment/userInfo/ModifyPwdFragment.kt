/*
 * Lets the signed-in user change their password in one of two ways: by typing the old password, or
 * by an SMS code. The confirm button validates the three fields and sends an old-to-new request.
 * The "other way" link opens a chain of dialog, captcha sheet and new-password sheet, and each
 * step passes the phone and code to the next before the SMS request is sent. Both requests run in
 * the lifecycle scope behind a loading indicator. On success they show a toast and pop the screen;
 * on failure they show the error.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.databinding.FragmentModifyPwdBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.ConfirmPwdSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.AESUtil
import com.torrezo.lib_ui.utils.Keyboard
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.TorrezoDialog
import com.torrezo.lib_ui.widget.toast.showSuccess
import com.torrezo.lib_ui.widget.toast.showWarning
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.newAwait
import rxhttp.wrapper.coroutines.Await

// Shows the global loading indicator while the request is running
private inline fun <T> Await<T>.withLoading(): Await<T> = newAwait {
    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
    // The result is captured rather than thrown, so the indicator is cleared even when the request
    // fails. The getOrThrow call then rethrows, so awaitResult still sees the failure.
    val result = runCatching { await() }
    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
    result.getOrThrow()
}

class ModifyPwdFragment : RouterFragment<FragmentModifyPwdBinding>() {

    /**
     * Resolved on first use and may be null. When it is null, each path that needs the phone stops
     * silently.
     */
    private val userImpl by lazy { IUser.get() }
    override fun initView() = binding.run {
        btnConfirm.clickWithDebounce {
            Keyboard.hide(etNewConfirm)
            verifyPwd()
        }
        tvOther.clickWithDebounce { showOtherWayDialog() }
    }

    private fun verifyPwd() {
        val oldPwd = binding.etOld.text.toString().trim()
        val newPwd = binding.etNew.text.toString().trim()
        val confirmPwd = binding.etNewConfirm.text.toString().trim()
        // All three fields are trimmed first, so input made only of spaces counts as missing.
        val valid = oldPwd.isNotBlank() && newPwd.isNotBlank() && confirmPwd.isNotBlank()
        if (!valid) {
            showWarning(getString(R.string.input_complete_info_pls))
            return
        }
        // Examples: "abc12" fails on length (5), "abcdef" fails for lacking a digit, and "abc123"
        // passes.
        val regex = newPwd.run { length in 6..20 && isValid(this) }
        if (!regex) {
            showWarning(getString(R.string.pwd_invalid_tip))
            return
        }
        if (newPwd != confirmPwd) {
            showWarning(getString(R.string.pwd_not_same))
            return
        }
        //发送网络请求
        updatePwdByOld(oldPwd, newPwd)
    }

    /**
     * Only requires at least one digit and one letter somewhere in the string; other characters
     * are not rejected. Letter and digit tests are Unicode-aware, so "a1!!!!" also passes the
     * length and content checks.
     */
    private fun isValid(pwd: String): Boolean {
        var digit = false
        var letter = false
        for (c in pwd) {
            if (c.isDigit()) {
                digit = true
            }
            if (c.isLetter()) {
                letter = true
            }
        }
        return digit && letter
    }

    private fun showOtherWayDialog() {
        TorrezoDialog(requireContext())
            .requireTitle(getString(cn.daltalin.android.rn.ld_common.R.string.tip))
            .requireMessage(getString(R.string.modify_pwd_by_captcha))
            .requireNegative { dialog -> dialog?.dismiss() }
            .requirePositive {
                it?.dismiss()
                showCaptchaSheet()
            }.show(parentFragmentManager, null)
    }

    private fun showCaptchaSheet() {
        // Without a phone number the captcha sheet is never shown.
        val phone = userImpl?.userPhone ?: return
        CaptchaSheet(SmsType.FORGET).setPhone(phone)
            .setAction { dialog, sms ->
                dialog?.dismiss()
                // The SMS code entered here is carried into the new-password sheet and then into
                // the request.
                showPwdConfirmSheet(phone, sms)
            }.show(parentFragmentManager, null)
    }

    private fun showPwdConfirmSheet(phone: String, sms: String) {
        ConfirmPwdSheet()
            .setAction { dialog, pwd ->
                dialog?.dismiss()
                updatePwdBySms(phone, sms, pwd)
            }.show(parentFragmentManager, null)
    }

    private fun updatePwdByOld(password: String, newPassword: String) {
        val phone = userImpl?.userPhone ?: return
        // Both passwords are encrypted before the request is built.
        val old = AESUtil.encrypt(password)
        val new = AESUtil.encrypt(newPassword)
        lifecycleScope.launch {
            UserApi.updatePwdByOld(phone, old, new)
                .withLoading()
                .awaitResult {
                    showSuccess(getString(R.string.modify_pwd_success))
                    popBackStack()
                }.onFailure {
                    show(it)
                }
        }
    }

    private fun updatePwdBySms(phone: String, sms: String, newPassword: String) {
        // Only the new password is encrypted; the phone and SMS code are sent as they are.
        val new = AESUtil.encrypt(newPassword)
        lifecycleScope.launch {
            UserApi.updatePwdBySms(phone, sms, new)
                .withLoading()
                .awaitResult {
                    showSuccess(getString(R.string.modify_pwd_success))
                    popBackStack()
                }.onFailure {
                    show(it)
                }
        }
    }
}
