/*
 * Settings menu where the sex and age cells open their own screens and a sign-out button opens the
 * sign-out screen. The cells' trailing text follows the user LiveData from IUser, observed for the
 * life of the view.
 */
package cn.daltalin.android.rn.ld_user.fragment.userInfo

import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentMoreSettingBinding

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce

/**
 * 更多设置
 */
class MoreSettingFragment: RouterFragment<FragmentMoreSettingBinding>() {

    /**
     * Resolved once on first use and may be null, in which case no observer is added.
     */
    private val userImpl by lazy { IUser.get() }

    // view初始化
    override fun initView() {

        binding.run {
            cellSex.clickWithDebounce {
                navigate(R.id.sex)
            }
            cellAge.clickWithDebounce {
                navigate(R.id.age)
            }
            btnSignout.clickWithDebounce {
                navigate(R.id.signout)
            }
        }
    }

    // 观察器初始化
    override fun initObserver() {
        super.initObserver()
        if (null != userImpl) {
            userImpl?.user?.observe(viewLifecycleOwner) { info ->
                if (null != info) {
                    // When personalInfo is null, the cells keep their previous text.
                    info.personalInfo?.let {
                        binding.run {
                            cellSex.setTrailing(it.userSexStr)
                            cellAge.setTrailing(it.ageGroupStr)
                        }
                    }
                }
            }
        }
    }

}
