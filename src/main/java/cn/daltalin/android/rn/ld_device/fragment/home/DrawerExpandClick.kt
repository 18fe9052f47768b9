/*
 * Click handler that toggles a drawer item's expansion and then animates its arrow to match the
 * new state.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import android.widget.ImageView
import cn.daltalin.android.rn.ld_device.R
import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo
import com.drake.brv.BindingAdapter

/**
 * 展开/收起子项，并旋转箭头图标
 */
internal object DrawerExpandClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, itemViewType: Int) {
        holder.expandOrCollapse()
        val data = holder.model as ExpandableSpaceInfo
        val v = holder.findView<ImageView>(R.id.iv_expand)
        // expandOrCollapse runs first, so itemExpand already holds the new state: an expanded item
        // rotates the arrow to 180 degrees, a collapsed one back to 0, over 500 ms.
        val endValue = if (data.itemExpand) {
            180f
        } else {
            0f
        }
        v.animate().rotation(endValue).setDuration(500).start()
    }
}
