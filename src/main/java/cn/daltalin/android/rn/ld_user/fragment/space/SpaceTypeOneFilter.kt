/*
 * Predicate that keeps only the entries whose type equals 1.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo

internal object SpaceTypeOneFilter : (EditableSpaceInfo) -> Boolean {
    override fun invoke(it: EditableSpaceInfo) = it.type == 1
}
