package cn.daltalin.android.rn.ld_user.model.authorize_device

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.daltalin.android.rn.ld_common.constant.ValueAuthorizeDeviceStatus
import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceInfo
import cn.daltalin.android.rn.ld_common.data.PersonalInfo
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_user.api.UserApi
import cn.daltalin.android.rn.ld_user.data.item.ItemReceiveAuthorizeDevice
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDevice
import cn.daltalin.android.rn.ld_user.data.item.ItemSendAuthorizeDeviceDetail
import com.torrezo.lib_base.base.BaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import rxhttp.tryAwait

/**
 * Holds both sides of device authorization: records for devices this user shares out (send) and
 * records shared to this user (receive). It keeps the raw lists and user-info maps, then rebuilds
 * the adapter lists from them.
 */
class AuthorizeDeviceVM : BaseViewModel() {

    private val TAG = "AuthorizeDeviceVM"
    private val deviceImpl by lazy { IDevice.get() }
    val currentTabIndex = MutableLiveData(0)

    /** 授权方的数据 */
    private val sendDeviceList = arrayListOf<AuthorizeDeviceInfo>()
    /**
     * Once true, getSendAdapterData rebuilds from the cached sendDeviceList and only goes to the
     * network when refresh is set.
     */
    var isLoadSendData = false
    val sendAdapterData = MutableLiveData<MutableList<ItemSendAuthorizeDevice>>(arrayListOf())
    val sendUserMap = MutableLiveData<HashMap<String, PersonalInfo>>(hashMapOf())

    /** 授权详情页面使用 */
    var currentAgreedDid = ""
    val sendDetailAdapterData = MutableLiveData<MutableList<ItemSendAuthorizeDeviceDetail>>(arrayListOf())
    val receiveUserMap = MutableLiveData<HashMap<String, PersonalInfo>>(hashMapOf())

    /** 被授权方的数据 */
    private val receiveDeviceList = arrayListOf<AuthorizeDeviceInfo>()
    var isLoadReceiveData = false
    val receiveAdapterData = MutableLiveData<MutableList<ItemReceiveAuthorizeDevice>>(arrayListOf())

    /**-------------------------   授权页面使用的方法  ---------------------------  **/

    /**
     * 获取授权方的数据
     */
    suspend fun getSendAdapterData(refresh: Boolean, ownerId: String?) {
        Log.d(TAG, "getSendAdapterData")
        showLoading()
        if (refresh || isLoadSendData.not()) {
            // tryAwait shows the error and yields null on failure. A null deviceImpl gives null
            // too, so either way the cached list is replaced by an empty one.
            val data = ownerId?.let { deviceImpl?.requestSendAuthorizeDeviceList(it) }?.tryAwait { it.show() } ?: arrayListOf()
            sendDeviceList.clear()
            sendDeviceList.addAll(data.filterNotNull())
            // 清空用户信息map
            receiveUserMap.value!!.clear()
        }
        dismissLoading()
        isLoadSendData = true
        createSendAdapterData()
    }

    private fun createSendAdapterData() {
        // data source : sendDeviceList
        sendAdapterData.value!!.clear()
        sendDeviceList
            .filter {
                // Only statuses 0 and 1 are listed. Status 0 counts as agreed, and refuseAuthorize
                // writes status 3, which this filter drops.
                it.status == ValueAuthorizeDeviceStatus.VALUE_WAIT || it.status == ValueAuthorizeDeviceStatus.VALUE_AGREE
            }
            // group by did
            .groupBy {
                it.did
            }.also { map ->
                // 从设备列表中查找出未授权的设备，以及授权成功的设备
                deviceImpl?.devices?.forEach { device ->
                    if (device.isShare().not()) {
                        if (map.containsKey(device.did)) {
                            (map[device.did] ?: arrayListOf()).apply {
                                if (isNotEmpty()) {
                                    // Counts agreed records for one did. For example, statuses [0,
                                    // 1, 0] give "已同意授权2人" with n = 2, and [1] gives "未授权".
                                    var n = 0
                                    forEach { info ->
                                        if (info.status == ValueAuthorizeDeviceStatus.VALUE_AGREE) {
                                            n++
                                        }
                                    }
                                    sendAdapterData.value!!.add(
                                        ItemSendAuthorizeDevice(
                                            device.productPic ?: "",
                                            device.deviceName ?: "",
                                            if (n > 0) "已同意授权${n}人" else "未授权",
                                            n,
                                            device.did
                                        )
                                    )
                                }
                            }
                        } else {
                            sendAdapterData.value!!.add(
                                ItemSendAuthorizeDevice(
                                    device.productPic ?: "",
                                    device.deviceName ?: "",
                                    "未授权",
                                    0,
                                    device.did
                                )
                            )
                        }
                    }
                }
            }
        // The list is mutated in place, so the same instance is posted again to notify observers.
        sendAdapterData.postValue(sendAdapterData.value)
    }

    /**
     * 获取被授权方的设备列表
     */
    suspend fun getReceiveAdapterData(refresh: Boolean, ownerId: String?) {
        showLoading()
        if (refresh || isLoadReceiveData.not()) {
            val data = ownerId?.let { deviceImpl?.requestReceiveAuthorizeDeviceList(it) }?.tryAwait { it.show() } ?: arrayListOf()
            receiveDeviceList.clear()
            receiveDeviceList.addAll(data.filterNotNull())
            // 清空用户信息map
            sendUserMap.value!!.clear()
        }
        // data source : receiveList
        val source = receiveDeviceList.filter { it.status == ValueAuthorizeDeviceStatus.VALUE_AGREE || it.status == ValueAuthorizeDeviceStatus.VALUE_WAIT }
        // Owner lookups start together in viewModelScope and are all awaited before the rows are
        // built, so each row can show its owner's name.
        val job = arrayListOf<Deferred<Boolean>>()
        source.forEach { info ->
            if (sendUserMap.value!!.containsKey(info.ownerUserId).not()) {
                job.add(viewModelScope.async {
                    getSendPersonalInfo(info.ownerUserId)
                    return@async true
                })
            }
        }
        if (job.isEmpty()) {
            dismissLoading()
            isLoadReceiveData = true
            createReceiveAdapterData()
            return
        }
        job.forEach {
            it.await()
        }
        dismissLoading()
        isLoadReceiveData = true
        createReceiveAdapterData()
    }

    /**
     * Only successful lookups are cached. A failed one returns null, is retried on the next call,
     * and leaves that row as "数据异常".
     */
    private suspend fun getSendPersonalInfo(userId: String): PersonalInfo? {
        if (sendUserMap.value!!.containsKey(userId)) {
            return sendUserMap.value!![userId]
        }
        val info = UserApi.getUserDetail(userId).tryAwait { it.show() }
        info?.apply {
            sendUserMap.value!![userId] = info
        }
        return info
    }

    private fun createReceiveAdapterData() {
        // data source : receiveList
        receiveAdapterData.value!!.clear()
        receiveDeviceList.filter { it.status == ValueAuthorizeDeviceStatus.VALUE_AGREE || it.status == ValueAuthorizeDeviceStatus.VALUE_WAIT }.forEach {
            val info = sendUserMap.value!![it.ownerUserId]
            receiveAdapterData.value!!.add(ItemReceiveAuthorizeDevice(
                it.id,
                it.icon,
                it.deviceName,
                it.status,
                if (info == null) { "数据异常" } else { "来自 ${info.userName}"}
            ))
        }
        receiveAdapterData.postValue(receiveAdapterData.value)
    }

    /**
     * On success the record is removed locally instead of being fetched again. Both the overview
     * and the detail list for currentAgreedDid are then rebuilt. A false or null result changes
     * nothing.
     */
    suspend fun cancelAuthorize(id: Long) {
        showLoading()
        val result = deviceImpl?.cancelAuthorizeDevice(id)?.tryAwait { it.show() } ?: false
        Log.d(TAG, "cancel result:${result}")
        dismissLoading()
        if (result) {
            for (item in sendDeviceList) { // send list
                if (item.id == id) {
                    sendDeviceList.remove(item)
                    break
                }
            }
            createSendAdapterData()
            createSendDetailData()
        }
    }

    suspend fun agreeAuthorize(id: Long): Boolean {
        showLoading()
        // Status 0 means agreed. The local record is updated to match, and the result is returned
        // for the caller to act on.
        val result = deviceImpl?.updateAuthorizeDeviceStatus(id, ValueAuthorizeDeviceStatus.VALUE_AGREE)?.tryAwait { it.show() } ?: false
        dismissLoading()
        if (result) {
            for (item in receiveDeviceList) {
                if (item.id == id) {
                    item.status = ValueAuthorizeDeviceStatus.VALUE_AGREE
                    break
                }
            }
            createReceiveAdapterData()
        }
        return result
    }

    suspend fun refuseAuthorize(id: Long) {
        showLoading()
        // Status 3 falls outside the 0/1 filters, so the record is dropped from the local list.
        val result = deviceImpl?.updateAuthorizeDeviceStatus(id, ValueAuthorizeDeviceStatus.VALUE_REFUSE)?.tryAwait { it.show() } ?: false
        dismissLoading()
        if (result) {
            for (item in receiveDeviceList) {
                if (item.id == id) {
                    receiveDeviceList.remove(item)
                    break
                }
            }
            createReceiveAdapterData()
        }
    }

    suspend fun getSendDetailAdapterData(did: String) {
        // data source : sendDeviceList
        Log.d(TAG, "getSendDetailAdapterData")
        showLoading()
        // Stored so that cancelAuthorize can rebuild this device's detail list later.
        currentAgreedDid = did
        val source = sendDeviceList.filter { it.did == did && it.status == ValueAuthorizeDeviceStatus.VALUE_AGREE }
        val job = arrayListOf<Deferred<Boolean>>()
        source.forEach {
            job.add(viewModelScope.async {
                getReceivePersonalInfo(it.shareUserId)
                return@async true
            })
        }
        job.forEach {
            it.await()
        }
        dismissLoading()
        createSendDetailData()
    }

    private fun createSendDetailData() {
        val source = sendDeviceList.filter { it.did == currentAgreedDid && it.status == ValueAuthorizeDeviceStatus.VALUE_AGREE }
        sendDetailAdapterData.value!!.clear()
        source.forEach { info ->
            val userInfo = receiveUserMap.value!![info.shareUserId]
            // Recipients whose info lookup failed are left out of the detail list.
            userInfo?.apply {
                sendDetailAdapterData.value!!.add(ItemSendAuthorizeDeviceDetail(
                        info.id,
                        userInfo.userHeadImg ?: "",
                        userInfo.userName ?: userInfo.userNickname ?: userInfo.userPhone,
                        userInfo.userSex ?: 0,
                        "${info.createTime}授权",
                        info.status
                    )
                )
            }
        }
        sendDetailAdapterData.postValue(sendDetailAdapterData.value)
    }

    /**
     * Same caching rule as getSendPersonalInfo, but it fills receiveUserMap, which
     * createSendDetailData reads.
     */
    private suspend fun getReceivePersonalInfo(userId: String): PersonalInfo? {
        if (receiveUserMap.value!!.containsKey(userId)) {
            return receiveUserMap.value!![userId]
        }
        val info = UserApi.getUserDetail(userId).tryAwait { it.show() }
        info?.apply {
            receiveUserMap.value!![userId] = info
        }
        return info
    }
}
