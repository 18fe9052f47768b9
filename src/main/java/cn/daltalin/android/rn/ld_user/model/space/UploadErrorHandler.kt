/*
 * Failure callback that clears the view model's loading state, then shows the error.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.network.show

internal class UploadErrorHandler(
    private val vm: SpacesVM
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        vm.dismissLoading()
        show(error)
    }
}
