/*
 * Handles a failed upload by hiding the view model's loading indicator and then showing the error.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.network.show

internal class UploadRspErrorHandler(
    private val vm: SpacesVM
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        vm.dismissLoading()
        it.show()
    }
}
