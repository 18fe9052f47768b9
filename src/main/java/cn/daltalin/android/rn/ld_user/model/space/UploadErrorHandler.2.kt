package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.network.show

// Error callback of the upload request: hides the loading view and shows the error.
internal class UploadErrorHandler(
    private val viewModel: SpacesVM
) : (Throwable) -> Unit {
    /**
     * Loading is dismissed first so the error is not shown under the loading view.
     */
    override fun invoke(it: Throwable) {
        viewModel.dismissLoading()
        it.show()
    }
}
