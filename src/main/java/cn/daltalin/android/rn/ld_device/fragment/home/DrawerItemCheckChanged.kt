/*
 * Writes a check-state change into the model at that position and notifies its bindings; whether
 * the user caused the change is ignored.
 */
package cn.daltalin.android.rn.ld_device.fragment.home

import cn.daltalin.android.rn.ld_device.data.ExpandableSpaceInfo
import com.drake.brv.BindingAdapter

/**
 * 区域列表选中状态变化处理
 */
internal class DrawerItemCheckChanged(
    private val adapter: BindingAdapter
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, checked: Boolean, userAction: Boolean) {
        val data = adapter.getModel(position) as ExpandableSpaceInfo
        data.checked = checked
        data.notifyChange()
    }
}
