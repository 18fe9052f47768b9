/*
 * Deletes the space with the given id while the loading indicator is shown. It calls onSuccess
 * when the request completes and shows the error if it fails.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.api.SpaceApi

import rxhttp.awaitResult

internal class DeleteSpaceCoroutine(
    private val id: Long,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        LoadingAwait(SpaceApi.delete(id)).awaitResult(
            DeleteResultHandler(onSuccess)
        ).onFailure {
            it.show()
        }
    }
}
