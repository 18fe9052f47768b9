/*
 * Navigates to the spaces page and then closes the drawer. The navigation call is made before the
 * close.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.router.navigate
import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding

/**
 * 跳转到空间页面并关闭抽屉
 */
class DrawerSpacesAction(
    private val fragment: HomeFragment,
    private val binding: FragmentHomeBinding
) : () -> Unit {
    override fun invoke() {
        fragment.navigate(Router.SPACES)
        binding.drawer.close()
    }
}
