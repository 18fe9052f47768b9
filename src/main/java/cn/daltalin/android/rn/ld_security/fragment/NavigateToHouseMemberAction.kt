/*
 * Holds an action that, when invoked, routes the fragment to the house member page through
 * Router.HOUSE_MEMBER.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate

/**
 * 跳转到房屋成员页
 */
internal class NavigateToHouseMemberAction(
    private val fragment: SecurityCommunityFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(Router.HOUSE_MEMBER)
    }
}
