/*
 * Ends the pager's refresh only if the shared flag is true when invoked, so code holding the same
 * Ref can set it false first to skip it.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.databinding.FragmentHomeBinding
import kotlin.jvm.internal.Ref

internal class DelayedFinishRefresh(
    private val shouldFinishRefresh: Ref.BooleanRef,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        if (shouldFinishRefresh.element) {
            (fragment.binding as FragmentHomeBinding).pager.finishRefresh()
        }
    }
}
