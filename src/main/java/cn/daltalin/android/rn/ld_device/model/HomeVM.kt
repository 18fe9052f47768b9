/*
 * A view model for a home screen that exposes the current user and space from lazily looked-up
 * service implementations and publishes the device list as LiveData. Each request runs in
 * viewModelScope and reports back through a callback, and failed calls show their error through
 * show(). requestDevices builds its id list from the spaces the space service holds, fetches
 * device details and statuses in parallel, and merges them by did. The unbind methods call
 * DeviceApi directly.
 */
package cn.daltalin.android.rn.ld_device.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.data.UserInfo
import cn.daltalin.android.rn.ld_common.data.allDevices
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.network.withLoading
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_device.api.DeviceApi

import com.torrezo.lib_base.base.BaseViewModel

import kotlinx.coroutines.launch

import rxhttp.async
import rxhttp.awaitResult
import rxhttp.tryAwait

class HomeVM : BaseViewModel() {

    /**
     * Each service may be null, and every use below is null-safe, so a missing implementation
     * skips that work instead of throwing.
     */
    private val userImpl: IUser? by lazy { IUser.get() }
    private val spaceImpl: ISpace? by lazy { ISpace.get() }
    private val deviceImpl: IDevice? by lazy { IDevice.get() }

    private val _devices = MutableLiveData<ListRsp<DeviceInfo>>()
    val devices: LiveData<ListRsp<DeviceInfo>> = _devices

    val user get() = userImpl?.user

    val currentSpace get() = spaceImpl?.currentSpace

    fun requestSpaces(
        user: UserInfo,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            spaceImpl
                ?.requestUserSpaces(user.customerId)
                ?.tryAwait { it.show() }
                .let {
                    // tryAwait yields null on failure, so onResult gets false both for a failed
                    // request and for a missing space service.
                    onResult(it != null)
                }
        }
    }

    fun requestDevices(onFinish: () -> Unit) {
        viewModelScope.launch {
            val ids = ArrayList<String>()
            spaceImpl?.spaces?.forEach { space ->
                space.allDevices().map { it.did }.let {
                    ids.addAll(it)
                }
            }
            // With no ids, an empty list is posted and no network call is made.
            if (ids.isEmpty()) {
                _devices.value = ListRsp(list = emptyList())
                onFinish()
                return@launch
            }
            // Both requests start before either is awaited, so they run concurrently.
            val devicesAsync = deviceImpl?.requestDevicesByDid(ids)?.async(this)
            val statusAsync = DeviceApi.batchDevicesStatus(ids).async(this)
            val deviceRsp = devicesAsync?.tryAwait { it.show() }
            // associateBy keeps the last status per did, so two statuses for "d1" leave only the
            // second.
            val statusMap = statusAsync.tryAwait { it.show() }?.associateBy { it.did }
            // attach the latest status of each device by its did
            deviceRsp?.list?.forEach { info ->
                info.shadowData = statusMap?.get(info.did)
            }
            // A failed device request posts null, and onFinish still runs.
            _devices.value = deviceRsp
            onFinish()
        }
    }

    fun unbindDevice(did: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            DeviceApi.unbindDevice(did).withLoading().awaitResult {
                onSuccess()
            }.onFailure { it.show() }
        }
    }

    fun unbindShareDevice(did: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            DeviceApi.requestAuthorizeTargetUserList(did).withLoading().tryAwait { it.show() }.also {
                // A failed or empty authorization list ends the coroutine without calling
                // onSuccess.
                if (it.isNullOrEmpty()) {
                    return@launch
                }
                for (item in it) {
                    // Only grants whose shareUserId matches the current user are cancelled, and
                    // onSuccess can fire once per cancelled grant.
                    if (item.shareUserId == IUser.get()?.customerId) {
                        DeviceApi.cancelAuthorizeDevice(item.id).withLoading().tryAwait { it.show() }.also {
                            if (it == true) {
                                onSuccess()
                            }
                        }
                    }
                }
            }
        }
    }
}
