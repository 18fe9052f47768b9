// Stand-in for BRV (com.drake.brv, not served): drags ItemDrag models within a BindingAdapter's list.
package com.drake.brv.listener

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val model = (viewHolder as? BindingAdapter.BindingViewHolder)?.model as? ItemDrag ?: return 0
        // Swipe flags are always 0 here, so no item can be swiped and onSwiped does nothing,
        // unlike BRV, which also lets ItemSwipe models be swiped.
        return makeMovementFlags(model.itemOrientationDrag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? BindingAdapter ?: return false
        val from = source.layoutPosition
        val to = target.layoutPosition
        adapter.mutable.add(to, adapter.mutable.removeAt(from))
        adapter.notifyItemMoved(from, to)
        onDrag(source as BindingAdapter.BindingViewHolder, target as BindingAdapter.BindingViewHolder)
        return true
    }

    /** Called after [source] has been moved to [target]'s place. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {}

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
