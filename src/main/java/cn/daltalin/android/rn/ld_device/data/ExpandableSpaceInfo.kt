/*
 * Builds a tree of observable, expandable space rows that mirrors the SpaceInfo children, then
 * lets callers choose by id which rows are expanded. Setting checked or itemExpand calls
 * notifyChange, so bound views refresh.
 */
package cn.daltalin.android.rn.ld_device.data

import androidx.databinding.BaseObservable
import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import com.drake.brv.item.ItemDepth
import com.drake.brv.item.ItemExpand

data class ExpandableSpaceInfo(
    val data: SpaceInfo,
    val childList: List<ExpandableSpaceInfo>
) : BaseObservable(), ItemExpand, ItemDepth {

    companion object {
        /**
         * A null list gives an empty mutable list, which also ends the recursion at leaf spaces.
         */
        fun fromSpaceInfo(source: List<SpaceInfo>?): MutableList<ExpandableSpaceInfo> {
            return (source?.map { info ->
                ExpandableSpaceInfo(info, fromSpaceInfo(info.childList))
            } ?: emptyList()).toMutableList()
        }
    }

    var checked = false
        set(value) {
            field = value
            notifyChange()
        }

    override var itemDepth: Int = 0

    override var itemGroupPosition: Int = 0
    override var itemExpand: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }

    override var itemSublist: List<Any?>? = childList
}

/**
 * Walks every depth and expands only rows whose id is in expandList; for example, ids [5] open
 * space 5 and collapse its children.
 */
fun List<ExpandableSpaceInfo>.recursionExpand(expandList: List<Long>) {
    forEach { info ->
        info.itemExpand = expandList.contains(info.data.id)
        info.childList.recursionExpand(expandList)
    }
}
