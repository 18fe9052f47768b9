/*
 * Orders spaces by the position stored for their id in sortMap.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo

import kotlin.comparisons.compareValues

internal class SpaceInfoComparator<T>(
    private val sortMap: MutableMap<Long?, Int>
) : java.util.Comparator<SpaceInfo> {
    override fun compare(first: SpaceInfo, second: SpaceInfo): Int {
        // compareValues puts null first, so ids with no entry sort before mapped ones; positions 2
        // and 5 give a negative result.
        return compareValues(sortMap[first.id], sortMap[second.id])
    }
}
