@file:JvmName("ExpandableSpaceInfoKt")

package cn.daltalin.android.rn.ld_device.data

/**
 * Expands nodes whose data.id is in expandList and collapses all others, at every depth.
 */
fun List<ExpandableSpaceInfo>.recursionExpand(expandList: List<Long>) {
    forEach { info ->
        info.itemExpand = expandList.contains(info.data.id)
        info.childList.recursionExpand(expandList)
    }
}
