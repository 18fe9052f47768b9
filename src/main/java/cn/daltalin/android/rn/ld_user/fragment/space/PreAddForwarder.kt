/*
 * Passes a space on to the optional onPreAdd callback, and does nothing when that callback is
 * null.
 */
package cn.daltalin.android.rn.ld_user.fragment.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo

internal class PreAddForwarder(private val onPreAdd: ((SpaceInfo) -> Unit)?) : (SpaceInfo) -> Unit {
    override fun invoke(it: SpaceInfo) {
        onPreAdd?.invoke(it)
    }
}
