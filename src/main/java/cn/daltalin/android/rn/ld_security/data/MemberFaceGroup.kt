/*
 * Wraps a header and its member faces as an expandable list group that starts expanded, with list
 * as its children.
 */
package cn.daltalin.android.rn.ld_security.data

import com.drake.brv.item.ItemExpand

/**
 * 带标题、可展开的成员人脸分组
 */
data class MemberFaceGroup(
    val header: String,
    val list: List<MemberFace>
) : ItemExpand {

    override var itemGroupPosition: Int = 0
    override var itemExpand: Boolean = true
    override var itemSublist: List<Any?>?  = list

}
