/*
 * Adapts a plain callback into a Function1 that passes the created SpaceInfo straight to
 * onSuccess.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.data.SpaceInfo

internal class AddSpaceSuccessHandler(
    private val onSuccess: (SpaceInfo) -> Unit
) : Function1<SpaceInfo, Unit> {
    override fun invoke(it: SpaceInfo) {
        onSuccess(it)
    }
}
