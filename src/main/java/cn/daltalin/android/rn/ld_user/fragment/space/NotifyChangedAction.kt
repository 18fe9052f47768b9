/*
 * Redraws a row after an edit by notifying the adapter at the holder's current model position.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import com.drake.brv.BindingAdapter

internal class NotifyChangedAction(
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder,
) : () -> Unit {
    override fun invoke() {
        adapter.notifyItemChanged(holder.modelPosition)
    }
}
