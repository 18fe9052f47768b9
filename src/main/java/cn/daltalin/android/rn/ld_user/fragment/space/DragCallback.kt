/*
 * Drag callback for a space list. While a drag is in progress it collapses each EditableSpaceInfo
 * model, and it expands them all again once the touch helper returns to idle. onDrag only logs.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.util.Log

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.utils.ClickToDragCallback

import com.drake.brv.BindingAdapter

class DragCallback(private val adapter: BindingAdapter) : ClickToDragCallback() {

    override fun onDrag(
        source: BindingAdapter.BindingViewHolder,
        target: BindingAdapter.BindingViewHolder
    ) {
        Log.d("XXX", "onDrag")
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        adapter.models?.forEach {
            (it as? EditableSpaceInfo)?.apply {
                // Any non-idle state sets isExpand to false, and notifyChange refreshes the bound
                // views. Models of other types are skipped by the safe cast.
                isExpand = actionState == ItemTouchHelper.ACTION_STATE_IDLE
                notifyChange()
            }
        }
    }
}
