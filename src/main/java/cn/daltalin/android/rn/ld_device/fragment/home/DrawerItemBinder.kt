/*
 * Lays out each drawer space row: it indents by depth, adds a top margin to top-level rows, and
 * sets divider visibility by comparing the row with the next model.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.setVisible
import com.drake.brv.BindingAdapter

/**
 * 抽屉中的空间项：按层级缩进，顶层项增加上边距，并控制分隔线显示
 */
internal class DrawerItemBinder(
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val rootData = holder.model as ExpandableSpaceInfo
        val root = holder.findView<ConstraintLayout>(R.id.item_root)
        val rootLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
        // The indent grows with depth; for example, depth 2 gives 68dp of start margin.
        rootLayoutParams.marginStart = rootData.itemDepth * getDp(34)
        // A null pid marks a top-level space, which gets 9dp above it.
        rootLayoutParams.topMargin = if (rootData.data.pid == null) getDp(9) else 0
        root.layoutParams = rootLayoutParams

        val divider = holder.findView<View>(R.id.divider)
        // The last row has no next model to compare with, so its divider is hidden.
        if (holder.modelPosition == adapter.modelCount - 1) {
            divider.setVisible(false)
        } else {
            val currentData = rootData.data
            val nextData = (adapter.getModel(holder.modelPosition + 1) as ExpandableSpaceInfo).data
            // The divider shows only between two consecutive nested rows.
            divider.setVisible(
                currentData.pid != null &&
                        nextData.pid != null
            )
        }
    }
}
