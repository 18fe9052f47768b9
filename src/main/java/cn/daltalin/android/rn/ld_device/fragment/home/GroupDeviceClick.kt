/*
 * Closes the shared popup, if one is set, then passes the group-device navigation to the home
 * fragment's checkLogin.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.widget.PopupWindow

import kotlin.jvm.internal.Ref

internal class GroupDeviceClick(
    private val pop: Ref.ObjectRef<PopupWindow?>,
    private val homeFragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        // The popup reference may be null, so the safe call dismisses only a popup that exists.
        pop.element?.dismiss()
        homeFragment.checkLogin(GroupDeviceNavigation(homeFragment))
    }
}
