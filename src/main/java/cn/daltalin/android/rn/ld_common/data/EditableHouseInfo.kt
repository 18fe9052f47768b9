/*
 * Wraps a HouseInfo or an ApplyingHouseInfo as a list item that can be dragged in all four
 * directions.
 */
package cn.daltalin.android.rn.ld_common.data

import androidx.recyclerview.widget.ItemTouchHelper

import cn.daltalin.android.rn.ld_common.utils.KotlinObservable

import com.drake.brv.item.ItemDrag

/**
 * 可添加和编辑的HouseInfo 拖动、显示编辑按钮,已经做了RecyclerView支持
 */
data class EditableHouseInfo(val data: HouseInfo? = null, val applyData: ApplyingHouseInfo? = null):
    KotlinObservable(), ItemDrag {
    var showDelete = false
    var showSort = false

    val fullName: String
        get() {
            // Prefers data's name, falls back to applyData's, and yields an empty string when both
            // are null.
            return data?.getShowName() ?: applyData?.getShowName() ?: ""
        }

    override var itemOrientationDrag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
