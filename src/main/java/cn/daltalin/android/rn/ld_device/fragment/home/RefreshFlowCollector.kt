/*
 * Triggers the fragment's refresh on every emitted signal and ignores the emitted value.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * 刷新信号收集
 */
internal class RefreshFlowCollector(private val fragment: HomeFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.refresh()
    }
}
