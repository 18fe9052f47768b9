/*
 * Turns each emitted signal, whatever its value, into a pager auto-refresh while the fragment is
 * resumed; otherwise it only sets the fragment's needRefresh flag.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding
import kotlinx.coroutines.flow.FlowCollector

internal class AutoRefreshFlowCollector(
    private val fragment: HomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (fragment.isResumed) {
            (fragment.binding as FragmentHomeBinding).pager.autoRefresh()
        } else {
            fragment.needRefresh = true
        }
    }
}
