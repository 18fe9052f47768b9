/*
 * Groups items under a first letter for an expandable list, starting expanded with the children as
 * the sublist.
 */
package cn.daltalin.android.rn.ld_common.data

import com.drake.brv.item.ItemExpand

data class PinyinGroup<T>(val firstLetter: String, val children: List<T>) : ItemExpand {
    override var itemSublist: List<Any?>? = children
    override var itemExpand: Boolean = true
    override var itemGroupPosition: Int = 0
}
