/*
 * Holds an action that, when invoked, asks the fragment it wraps to confirm the exit.
 */
package cn.daltalin.android.rn.ld_security.fragment

/**
 * 确认退出
 */
internal class ConfirmExitAction(
    private val fragment: SecurityCommunityFragment
) : () -> Unit {

    override fun invoke() {
        fragment.confirmExit()
    }
}
