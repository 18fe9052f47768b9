/*
 * Starts another attempt by replaying the access card's click, the same path a user tap takes.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBinding

/**
 * 开门失败后重试：再点一次门禁卡
 */
internal class OpenDoorFailedRetryCallback(
    private val binding: FragmentSecurityCommunityBinding
) : () -> Unit {

    override fun invoke() {
        binding.ivAccessCard.performClick()
    }
}
