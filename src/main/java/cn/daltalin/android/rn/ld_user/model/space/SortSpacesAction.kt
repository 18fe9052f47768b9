/*
 * Sends a customer's new space order to the server; on success it reorders the locally held spaces
 * the same way and calls onSuccess, and on failure it shows the error.
 */
package cn.daltalin.android.rn.ld_user.model.space

import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.req.SpaceSortReq
import rxhttp.awaitResult

internal class SortSpacesAction(
    private val customerId: String,
    private val list: List<EditableSpaceInfo>,
    private val vm: SpacesVM,
    private val onSuccess: () -> Unit
) {
    suspend fun execute() {
        val sortReq = SpaceSortReq(customerId, list.map(vm::recursionSpaceId))
        SpaceApi.batchSort(sortReq).withLoading().awaitResult {
            // Reuses the id list that was sent, so the local order follows the request.
            vm.recursionSortData(vm.spaceImpl?.spaces, sortReq.spaceList)
            onSuccess.invoke()
        }.onFailure {
            show(it)
        }
    }
}
