/*
 * Re-runs whatever click listener is set on ivAccessCard; with no listener set, nothing else
 * happens.
 */
package cn.daltalin.android.rn.ld_security.fragment

import cn.daltalin.android.rn.ld_security.databinding.FragmentSecurityCommunityBinding

/**
 * 立即开启蓝牙权限：再点一次门禁卡，蓝牙权限请求随之重来
 */
internal class EnableBluetoothCallback(
    private val binding: FragmentSecurityCommunityBinding
) : () -> Unit {

    override fun invoke() {
        binding.ivAccessCard.performClick()
    }
}
