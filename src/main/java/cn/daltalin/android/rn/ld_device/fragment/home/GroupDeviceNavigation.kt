/*
 * Opens the "groupDevice/config" route through IFlutter using the home fragment's context, and
 * does nothing when IFlutter.get() returns null.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_common.service.IFlutter

internal class GroupDeviceNavigation(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        IFlutter.get()?.navigate(homeFragment.requireContext(), "groupDevice/config")
    }
}
