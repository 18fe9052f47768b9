/*
 * Binds one space row. It fills the nested rv_sub list with the model's children and hides that
 * list when there are none. Top-level rows get a card background and an indented icon. The handler
 * also decides whether the row divider shows and makes the drag handle start a drag. isLevel1
 * chooses between top-level and nested styling.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView

import cn.daltalin.android.rn.ld_user.R
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo

import com.torrezo.lib_ui.utils.dp
import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setModels

internal class OnBindHandler(
    private val isLevel1: Boolean,
    private val adapter: BindingAdapter,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.model as EditableSpaceInfo
        val list = model.childList
        val rvSpace3 = holder.itemView.findViewById<RecyclerView>(R.id.rv_sub)

        rvSpace3.setVisible(list.isNotEmpty())
        rvSpace3.setModels(list)

        val clInfo = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_info)
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
        if (isLevel1) {
            clInfo.setBackgroundResource(cn.daltalin.android.rn.ld_common.R.drawable.bg_item_space)
            val params = ivIcon.layoutParams
            params as ConstraintLayout.LayoutParams
            params.marginStart = 9.dp

            ivIcon.layoutParams = params
        }

        // The divider shows only in nested lists, and only when the row is not the last one or has
        // children below it. For example, with modelCount 3, position 2 with no children hides it.
        holder.itemView.findViewById<View>(R.id.divider).setVisible(
            !isLevel1
                && (holder.modelPosition < adapter.modelCount - 1 || model.childList.isNotEmpty())
        )

        val ivDrag = holder.itemView.findViewById<ImageView>(R.id.iv_drag)
        ivDrag.setOnTouchListener { _, event -> onDragTouch(adapter, holder, event) }
    }

    private fun onDragTouch(
        adapter: BindingAdapter,
        holder: BindingAdapter.BindingViewHolder,
        event: MotionEvent
    ): Boolean {
        // Only ACTION_DOWN starts the drag, so the helper takes over from the first touch.
        // Returning true consumes every event on the handle.
        if (event.action == MotionEvent.ACTION_DOWN) {
            adapter.itemTouchHelper?.startDrag(holder)
        }
        return true
    }
}
