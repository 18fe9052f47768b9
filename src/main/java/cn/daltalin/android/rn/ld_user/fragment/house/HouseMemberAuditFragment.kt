/*
 * Shows a member passed in the fragment arguments and lets the user approve or reject them through
 * the house view model, closing the screen only when that call reports success.
 */
package cn.daltalin.android.rn.ld_user.fragment.house

import androidx.navigation.navGraphViewModels
import cn.daltalin.android.rn.ld_common.data.MemberInfo
import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.databinding.FragmentHouseMemberAuditBinding
import cn.daltalin.android.rn.ld_user.model.house.HouseVM
import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.utils.clickWithDebounce

class HouseMemberAuditFragment : RouterFragment<FragmentHouseMemberAuditBinding>() {

    /**
     * Scoped to the house navigation graph, so this screen shares one view model with that graph's
     * other screens.
     */
    override val vm: HouseVM by navGraphViewModels(R.id.graph_house)

    private val member by lazy {
        // Null when no "member" argument is given; both buttons then do nothing.
        arguments?.getParcelable<MemberInfo>("member")
    }

    override fun initView() {
        binding.apply {
            member = this@HouseMemberAuditFragment.member
            lifecycleOwner = this@HouseMemberAuditFragment
            btnConfirm.clickWithDebounce {
                audit(true)
            }
            btnReject.clickWithDebounce {
                audit(false)
            }
        }
    }

    private fun audit(isAgree: Boolean) {
        val member = member ?: return
        // Other members get no audit call.
        if (member.isApplyMember) {
            auditApply(member, isAgree)
        }
    }

    private fun auditApply(member: MemberInfo, isAgree: Boolean) {
        vm.auditMemberApply(member, isAgree) {
            if (it) popBackStack()
        }
    }
}
