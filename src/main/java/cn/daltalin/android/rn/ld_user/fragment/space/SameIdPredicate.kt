/*
 * Matches spaces whose id equals the given space's id, for use with removeAll.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo

internal class SameIdPredicate(private val space: SpaceInfo) : (SpaceInfo) -> Boolean {
    override fun invoke(it: SpaceInfo): Boolean {
        return it.id == space.id
    }
}
