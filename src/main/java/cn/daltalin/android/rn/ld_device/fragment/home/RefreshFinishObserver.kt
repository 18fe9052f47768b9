/*
 * Ends the pager's refresh as soon as the observed refreshing state turns false; true values are
 * ignored.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding

/**
 * 刷新信号监听
 */
internal class RefreshFinishObserver(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isRefreshing: Boolean) {
        if (!isRefreshing) (fragment.binding as FragmentHomeBinding).pager.finishRefresh()
    }
}
