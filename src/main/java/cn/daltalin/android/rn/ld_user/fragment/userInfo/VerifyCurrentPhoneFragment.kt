/*
 * Confirms the signed-in user's current phone with an SMS code before the new-phone step. The
 * masked number is shown, and the button opens a captcha sheet for the stored full number. The
 * code it returns is posted to the server, and success moves on to the new-phone screen. Personal
 * info is read once, lazily, from the user service.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import androidx.lifecycle.lifecycleScope
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.network.RspParser
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentVerifyCurrentPhoneBinding
import cn.daltalin.android.rn.ld_user.widget.CaptchaSheet
import cn.daltalin.android.rn.ld_user.widget.SmsType
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class VerifyCurrentPhoneFragment :
    RouterFragment<FragmentVerifyCurrentPhoneBinding>() {

    /**
     * Evaluated on first access and cached, so a null result (no user or no info yet) stays null
     * for this fragment's lifetime even if the user loads later.
     */
    private val info: PersonalInfo? by lazy { IUser.get()?.user?.value?.personalInfo }

    override fun initView() {
        binding.apply {
            tvPhone.text = info?.encryptPhone
            btnSms.clickWithDebounce { showCaptchaSheet() }
        }
    }

    private fun showCaptchaSheet() {
        // With no stored full phone number the tap does nothing and no sheet opens.
        info?.userPhone?.let { phone ->
            CaptchaSheet(SmsType.VERIFY_CURRENT, true)
                .setPhone(phone)
                .setAction { dialog, code ->
                    dialog?.dismiss()
                    verifyCurrentPhone(phone, code)
                }
                .show(parentFragmentManager, null)
        }
    }

    private fun verifyCurrentPhone(phone: String, code: String) {
        // Runs in the fragment's lifecycle scope, so the request is cancelled if the fragment is
        // destroyed before it returns.
        lifecycleScope.launch {
            RxHttp.postJson("/service-user/service-user/aot/user/checkUserTel")
                .add("phone", phone)
                .add("verifyCode", code)
                .toParser(object : RspParser<String>() {})
                .awaitResult {
                    // Move on to the new-phone step and drop this screen from the back stack
                    navigate(R.id.verify_new_phone) {
                        it.setPopUpTo(R.id.verify_current_phone, true)
                    }
                }
                .onFailure { it.show() }
        }
    }
}
