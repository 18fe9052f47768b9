/*
 * Holds an action that, when invoked, routes the fragment to the feedback page through
 * Router.FEEDBACK.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate

/**
 * 反馈问题
 */
internal class NavigateToFeedbackAction(
    private val fragment: SecurityCommunityFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(Router.FEEDBACK)
    }
}
