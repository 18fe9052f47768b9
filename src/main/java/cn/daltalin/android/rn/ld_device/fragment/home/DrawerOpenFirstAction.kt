/*
 * Action that opens the drawer in the home fragment's layout when invoked.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding

class DrawerOpenFirstAction(
    private val binding: FragmentHomeBinding
) : () -> Unit {
    override fun invoke() {
        binding.drawer.open()
    }
}
