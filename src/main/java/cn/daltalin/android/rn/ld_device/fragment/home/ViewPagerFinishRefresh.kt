/*
 * Finishes the pager refresh once the refreshing state reports false. It uses a binding held
 * directly rather than the fragment's.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding

class ViewPagerFinishRefresh(
    private val binding: FragmentHomeBinding
) : (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) {
        if (!isRefreshing) binding.pager.finishRefresh()
    }
}
