/*
 * Lets the user enter a new phone number, confirm it with an SMS code and save it, after which the
 * user is logged out. The button stays disabled until the number has the right length and rises
 * above the soft keyboard. It opens a captcha sheet, and the code that sheet returns is posted
 * with the typed number. Success shows a toast, logs out and pops back to the main destination.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentVerifyNewPhoneBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.utils.KeyboardListener
import com.torrezo.lib_ui.utils.clickWithDebounce
import com.torrezo.lib_ui.widget.toast.showSuccess
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VerifyNewPhoneFragment :
    RouterFragment<FragmentVerifyNewPhoneBinding>() {

    override fun initView() {
        binding.apply {
            tvCurrentPhone.text = StringBuilder(getString(R.string.current_phone))
                .append(IUser.get()?.userPhone)

            etPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Only the character count is checked, so 10 characters disables the button, 11
                // enables it and 12 disables it again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only allow continuing once an 11-digit number is entered
                    btn.isEnabled = s != null && s.length == 11
                }
            })
            // Bound to the view lifecycle owner so the listener follows the view's lifetime; the
            // button is lifted by the reported keyboard height and reset to zero when the keyboard
            // hides.
            KeyboardListener.setListener(root, viewLifecycleOwner, object : KeyboardListener.OnKeyBoardChangeListener {
                override fun keyBoardHide(height: Int) {
                    binding.btn.translationY = 0f
                }

                override fun keyBoardShow(height: Int) {
                    binding.btn.translationY = -height.toFloat()
                }
            })
            btn.clickWithDebounce {
                showCaptchaSheet()
            }
        }
    }

    private fun showCaptchaSheet() {
        // The number is read when the button is tapped; since the button is enabled only at 11
        // characters, the sheet receives an 11-character string.
        binding.etPhone.text.toString().let { phone ->
            CaptchaSheet(SmsType.VERIFY_NEW)
                .setPhone(phone)
                .setAction { dialog, code ->
                    dialog?.dismiss()
                    updateUserTel(phone, code)
                }
                .show(parentFragmentManager, null)
        }
    }

    private fun updateUserTel(phone: String, code: String) {
        lifecycleScope.launch {
            RxHttp.postJson("/service-user/service-user/aot/user/updateUserTel")
                .add("newPhone", phone)
                .add("verifyCode", code)
                .toParser(object : RspParser<String>() {})
                .awaitResult {
                    getString(R.string.change_phone_success).showSuccess()
                    // After a successful change the session is ended, and the pop happens in the
                    // logout callback.
                    IUser.get()?.logout {
                        // Passing false keeps the main destination itself and removes everything
                        // above it.
                        popBackStack(cn.daltalin.android.rn.ld_common.R.id.main, false)
                    }
                }
                .onFailure { it.show() }
        }
    }
}
