/*
 * Shows the user's encryptPhone value in a formatted string, and a debounced button that moves on
 * to phone verification.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentCurrentPhoneBinding

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce

import cn.daltalin.android.rn.ld_common.service.IUser

class CurrentPhoneFragment: RouterFragment<FragmentCurrentPhoneBinding>() {

    override fun initView() {
        binding.run {
            val user = IUser.get()?.user?.value
            tvPhone.text = getString(R.string.your_phone_number, user?.personalInfo?.encryptPhone)
            btn.clickWithDebounce {
                navigate(R.id.verify_current_phone) {
                    // The inclusive pop removes this screen from the back stack, so going back
                    // from verification skips it.
                    it.setPopUpTo(R.id.current_phone, true)
                }
            }
        }

    }

}
