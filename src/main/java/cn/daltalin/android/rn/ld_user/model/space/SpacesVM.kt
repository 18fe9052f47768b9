/*
 * Holds the space screen's state and sends its space requests: it loads a user's spaces into
 * spacesRsp, adds, updates, deletes and sorts spaces, and adds recommended spaces. Most actions
 * run in viewModelScope and report back through an onSuccess callback from the caller. The add,
 * update, delete and sort work goes to helper objects, and some of them are given this view model.
 * Sorting uses the two recursive helpers at the end: one turns the edited tree into SpaceSort
 * nodes, and the other reorders a SpaceInfo tree to match.
 */
package cn.daltalin.android.rn.ld_user.model.space

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import cn.daltalin.android.rn.ld_common.data.SpaceInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_user.api.SpaceApi
import cn.daltalin.android.rn.ld_user.data.EditableSpaceInfo
import cn.daltalin.android.rn.ld_user.data.RecomSubSpace
import cn.daltalin.android.rn.ld_user.data.req.SpaceReq
import cn.daltalin.android.rn.ld_user.data.req.SpaceSort
import cn.daltalin.android.rn.ld_user.data.rsp.SpaceUpdateRsp

import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rxhttp.awaitResult
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

class SpacesVM : BaseViewModel() {

    private val userImpl by lazy { IUser.get() }
    internal val spaceImpl by lazy { ISpace.get() }

    private val _spacesRsp: SingleLiveEvent<List<SpaceInfo>?> = SingleLiveEvent()
    val spacesRsp: LiveData<List<SpaceInfo>?> = _spacesRsp

    /**
     * Without a customer id, no request is sent and an empty list is set at once. A failed request
     * is shown to the user and also posts an empty list, so observers get a list rather than null.
     */
    fun requestUserSpaces() {
        val uid = userImpl?.customerId
        if (uid == null) {
            _spacesRsp.value = emptyList()
            return
        }
        viewModelScope.launch {
            val list = spaceImpl?.requestUserSpaces(uid)?.tryAwait { it.show() }
            _spacesRsp.postValue(list ?: emptyList())
        }
    }

    fun addSpaceInfo(req: SpaceReq, onSuccess: (SpaceInfo) -> Unit) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            AddSpaceInfoTask(req, this@SpacesVM, onSuccess)()
        }
    }

    fun sendAppSpaceReq(req: SpaceReq, onSuccess: (SpaceInfo) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            AddSpaceAction(req, onSuccess).execute()
        }
    }

    fun updateSpaceInfo(
        originalSpaceInfo: EditableSpaceInfo,
        req: SpaceReq,
        onSuccess: (SpaceUpdateRsp) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            runSpaceInfoUpdate(this@SpacesVM, req, originalSpaceInfo, onSuccess)
        }
    }

    /**
     * 添加推荐空间相关接口
     *
     * @param addDeftSpace 是否添加默认空间 0 否 1 是
     * @param spaceId 默认空间父 id
     * @param spaceList 推荐空间
     * @param onSuccess 成功回调
     */
    fun addRecommendSpaceInfo(
        addDeftSpace: Int,
        spaceId: Long?,
        spaceList: List<RecomSubSpace>,
        onSuccess: (List<SpaceInfo>?) -> Unit
    ) {
        viewModelScope.launch {
            val customerId = IUser.get()?.user?.value?.customerId ?: ""
            val resp =
                SpaceApi.addRecommendSpaceInfo(addDeftSpace, spaceId, spaceList, customerId)

            // Wraps the request so that a sticky loading event is raised before it starts and
            // cleared in finally. This hides the indicator on success and on failure.
            val loadingAwait = object : Await<List<SpaceInfo>> {
                override suspend fun await(): List<SpaceInfo> {
                    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
                    try {
                        return resp.await()
                    } finally {
                        SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
                    }
                }
            }

            // onSuccess runs only for a successful result, and failures are shown instead.
            loadingAwait.awaitResult { onSuccess(it) }.onFailure {
                it.show()
            }
        }
    }

    fun delete(id: Long, onSuccess: () -> Unit) {
        viewModelScope.launch {
            DeleteSpaceCoroutine(id, onSuccess)()
        }
    }

    fun sort(list: List<EditableSpaceInfo>, onSuccess: () -> Unit) {
        // With no customer id, nothing is launched and onSuccess is never called.
        userImpl?.customerId?.let { uid ->
            viewModelScope.launch {
                SortSpacesAction(uid, list, this@SpacesVM, onSuccess).execute()
            }
        }
    }

    /**
     * 递归拿到排序后的数据
     *
     * @return 需要重排列表顺序的空间数据
     */
    internal fun recursionSpaceId(space: EditableSpaceInfo): SpaceSort {
        // Copies the id and name at each level, depth first, so a tree A with children B and C
        // becomes SpaceSort(A, [SpaceSort(B), SpaceSort(C)]).
        return SpaceSort(
            spaceId = space.data.id,
            name = space.data.name,
            spaceChildList = space.childList.map { recursionSpaceId(it) }
        )
    }

    /**
     * 排序
     *
     * @param oriList 之前拿到的空间数据
     * @param sortList 当前排序后的空间数据
     */
    internal fun recursionSortData(oriList: MutableList<SpaceInfo>?, sortList: List<SpaceSort>) {
        if (oriList.isNullOrEmpty()) return
        // Maps each id in sortList to its index at this level.
        val orderMap: Map<Long, Int> = sortList.withIndex().associate { Pair(it.value.spaceId, it.index) }
        // Ids missing from sortList get a null key, and sortBy puts nulls first. So with sortList
        // ids [7, 3], the list [3, 7, 9] becomes [9, 7, 3].
        if (oriList.size > 1) oriList.sortBy { orderMap[it.id] }
        oriList.forEach { subSpace ->
            val list = sortList.find { subSpace.id == it.spaceId }?.spaceChildList
            if (subSpace.childList.isNotEmpty()) {
                if (!list.isNullOrEmpty()) {
                    // 当且仅当子数据列表不为空时执行递归
                    recursionSortData(subSpace.childList, list)
                }
            }
        }
    }
}
