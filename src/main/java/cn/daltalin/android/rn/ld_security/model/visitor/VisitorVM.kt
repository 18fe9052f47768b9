/*
 * Backs the visitor screens by reading the current house and user phone from optional services and
 * calling SecurityApi to check visitor parking and to invite, list, view and cancel visitors.
 * Parking support and invite records are published through LiveData from coroutines in
 * viewModelScope, while invite and detail return an Await for the caller to run. Calls that need a
 * house or phone return early without a request when either is missing.
 */
package cn.daltalin.android.rn.ld_security.model.visitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IHouse
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_security.api.SecurityApi
import cn.daltalin.android.rn.ld_security.data.VisitorInviteRsp
import cn.daltalin.android.rn.ld_security.data.VisitorRecord

import com.torrezo.lib_base.base.BaseViewModel
import com.torrezo.lib_base.bus.SharedFlowBus
import com.torrezo.lib_base.bus.event.LoadingEvent
import com.torrezo.lib_base.utils.SingleLiveEvent

import kotlinx.coroutines.launch

import rxhttp.awaitResult
import rxhttp.newAwait
import rxhttp.tryAwait
import rxhttp.wrapper.coroutines.Await

/**
 * 请求期间显示加载框，结束后关闭
 */
private inline fun <T> Await<T>.withLoading(): Await<T> = newAwait {
    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(true))
    // Captures the outcome instead of letting it throw, so the loader is hidden after both success
    // and failure before the value is returned or the error rethrown.
    val result = runCatching { await() }
    SharedFlowBus.withSticky(LoadingEvent::class.java).tryEmit(LoadingEvent(false))
    result.getOrThrow()
}

class VisitorVM : BaseViewModel() {
    private val houseImpl: IHouse? by lazy { IHouse.get() }
    private val userImpl: IUser? by lazy { IUser.get() }

    private val _isSupportCar = MutableLiveData(false)
    val isSupportCar: LiveData<Boolean>
        get() = _isSupportCar

    private val _recordRsp = SingleLiveEvent<List<VisitorRecord>>()
    val recordRsp: LiveData<List<VisitorRecord>>
        get() = _recordRsp

    /**
     * 查询当前项目是否支持访客车辆
     */
    fun checkParkInfo() {
        // A missing house becomes an empty projectUid, so it is handled like a missing phone and
        // reports no car support without calling the server.
        val projectUid = houseImpl?.currentHouse?.value?.projectUid ?: ""
        val userPhone = userImpl?.userPhone
        if (projectUid.isEmpty() || userPhone == null) {
            _isSupportCar.value = false
            return
        }
        viewModelScope.launch {
            val result = SecurityApi.checkParkInfo(projectUid, userPhone).tryAwait()
            // tryAwait yields null on failure, which also counts as unsupported.
            _isSupportCar.value = result?.isExist ?: false
        }
    }

    /**
     * 添加访客
     */
    fun addVisitor(visitorName: String, visitorPhone: String, carNo: String? = null, visitDate: String):
            Await<VisitorInviteRsp>? {
        // Returns null instead of an Await when there is no current house or phone; otherwise the
        // caller awaits the result.
        val houseId = houseImpl?.currentHouse?.value?.roomId ?: return null
        val userPhone = userImpl?.userPhone ?: return null
        return SecurityApi.addVisitor(visitorName, visitorPhone, carNo, visitDate, houseId, userPhone)
    }

    /**
     * 查看访客详情
     */
    fun checkVisitorDetail(id: Int): Await<VisitorRecord> = SecurityApi.checkVisitorDetail(id)

    /**
     * 查看访客邀约记录
     */
    fun checkVisitorRecords(start: Int, limit: Int) {
        val houseDto = houseImpl?.currentHouse?.value ?: return
        // Records are looked up by addressId here, while addVisitor sends roomId.
        val houseId = houseDto.addressId ?: return
        val userPhone = userImpl?.userPhone ?: return
        viewModelScope.launch {
            // On failure the error is shown and rsp is null, so observers can receive null as well
            // as lists.
            val rsp = SecurityApi.checkVisitorList(start, limit, houseId, userPhone).tryAwait {
                show(it)
            }
            _recordRsp.value = rsp
        }
    }

    /**
     * 取消已邀约的访客
     */
    fun cancelVisitor(id: Int, onSuccess: () -> Unit) {
        val userPhone = userImpl?.userPhone ?: return
        viewModelScope.launch {
            // onSuccess runs only when cancellation succeeds; failures are shown instead.
            val result = SecurityApi.cancelVisitor(id, userPhone).withLoading().awaitResult { onSuccess() }
            result.exceptionOrNull()?.let { show(it) }
        }
    }
}
