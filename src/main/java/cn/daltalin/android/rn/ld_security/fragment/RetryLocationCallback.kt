/*
 * Keeps only the screen binding and, when invoked, clicks ivAccessCard so that its listener runs
 * its checks again.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBinding

/**
 * 重新申请位置权限：再点一次门禁卡，权限请求随之重来
 */
internal class RetryLocationCallback(
    private val binding: FragmentSecurityCommunityBinding
) : () -> Unit {

    override fun invoke() {
        binding.ivAccessCard.performClick()
    }
}
