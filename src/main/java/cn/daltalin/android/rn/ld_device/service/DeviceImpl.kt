/*
 * Implements the device service by delegating network calls to DeviceApi, product lookups to
 * ProductRepo and screen flows to ConfigDeviceNavigator. It also keeps an in-memory device cache
 * that is mirrored into a LiveData. Only requestDevicesByDid refills that cache, emitDeviceStatus
 * patches single entries, and clear empties it. preparedConfigInfo gathers a product, three guides
 * and a config token into one ConfigDeviceInfo, which the navigation methods then consume.
 */
package cn.daltalin.android.rn.ld_device.service

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceInfo
import cn.daltalin.android.rn.ld_common.data.CheckDeviceAddedInfo
import cn.daltalin.android.rn.ld_common.data.ConfigDeviceInfo
import cn.daltalin.android.rn.ld_common.data.ConfigTokenInfo
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.data.DeviceV3Adaptation
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.data.Product
import cn.daltalin.android.rn.ld_common.data.req.AddDeviceInSpaceReq
import cn.daltalin.android.rn.ld_common.data.req.AuthorizeDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.BindDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.RenameDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.UnBindDeviceReq
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_device.api.DeviceApi
import cn.daltalin.android.rn.ld_device.repo.ProductRepo
import cn.daltalin.android.rn.ld_device.util.ConfigDeviceNavigator
import cn.daltalin.android.rn.ld_device.util.DeviceStatusFlow
import cn.daltalin.android.rn.ld_device.widget.DeviceAuthorizeSheet

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_ui.widget.toast.showError

import rxhttp.wrapper.coroutines.Await

/**
 *  Des : 设备相关接口实现类
 */
class DeviceImpl : IDevice {
    /**
     * Shared device cache. It is replaced wholesale by requestDevicesByDid and patched in place by
     * emitDeviceStatus.
     */
    override val devices: MutableList<DeviceInfo> = mutableListOf<DeviceInfo>()
    /**
     * Starts as an empty list so observers never receive null before the first fetch.
     */
    private val _devicesLiveData = MutableLiveData<List<DeviceInfo>>(emptyList<DeviceInfo>())
    override val devicesLiveData: LiveData<List<DeviceInfo>> = _devicesLiveData
    /**
     * Reads one device without touching the cache. The response list is read with first(), so an
     * empty list makes await throw NoSuchElementException instead of returning null.
     */
    override fun requestDeviceByDid(did: String): Await<DeviceInfo?> {
        val newAwait = DeviceApi.requestDevicesByDid(listOf(did))
        return object : Await<DeviceInfo> {
            override suspend fun await(): DeviceInfo {
                return newAwait.await().list.first()
            }
        }
    }

    /**
     * The cache is replaced only inside await, after the response arrives. A failed or
     * never-awaited request leaves the existing cache as it was.
     */
    override fun requestDevicesByDid(dids: List<String>): Await<ListRsp<DeviceInfo>> {
        val newAwait = DeviceApi.requestDevicesByDid(dids)
        return object : Await<ListRsp<DeviceInfo>> {
            override suspend fun await(): ListRsp<DeviceInfo> {
                val rsp = newAwait.await()
                       // 请求成功更新并刷新本地缓存
                devices.clear()
                devices.addAll(rsp.list)
                // Posts the cache list object itself. LiveData.setValue must run on the main
                // thread, so await has to resume there.
                _devicesLiveData.value = devices
                return rsp
            }
        }

    }

    /**
     * Same request as requestDevicesByDid, but the response is handed back without replacing the
     * cache or notifying observers.
     */
    override fun requestDevicesNotReplaceLocal(dids: List<String>): Await<ListRsp<DeviceInfo>> {
        return DeviceApi.requestDevicesByDid(dids)
    }

    /**
     * A null response becomes a default ConfigTokenInfo. preparedConfigInfo's empty-token check
     * then treats it as a failure.
     */
    override suspend fun requestConfigToken(): ConfigTokenInfo =
        DeviceApi.requestConfigToken() ?: ConfigTokenInfo()

    /**
     * A null API result is reported as false, meaning not bound.
     */
    override suspend fun bindDevice(req: BindDeviceReq?) =
         (DeviceApi.bindDevice(req)?:false)

    override suspend fun unBindDevice(req: UnBindDeviceReq?): Boolean =
        (DeviceApi.unbindDevice(req) ?: false)


    override fun checkDeviceBind(did: String?) = DeviceApi.checkDeviceBind(did)

    override fun checkDeviceConfigStatus(did: String?) = DeviceApi.checkDeviceConfigStatus(did)


    override fun addDeviceInSpace(reqList: List<AddDeviceInSpaceReq>) = DeviceApi.addDeviceInSpace(reqList)

    /**
     * Wraps the single request in a one-element list so both overloads share one API call.
     */
    override fun addDeviceInSpace(req: AddDeviceInSpaceReq): Await<Boolean> =addDeviceInSpace(listOf(req))

    override fun renameDevice(req: RenameDeviceReq) = DeviceApi.renameDevice(req)


    /**
     * Returns null after showing an error toast when the product list is empty, the pid is not
     * found, or the token is empty. Otherwise it combines the product, three guides and the token.
     */
    override suspend fun preparedConfigInfo(
        pid: Int,
        typeConfigDevice: Int,
        did: String?,
        gatewayDid: String?
    ): ConfigDeviceInfo? {
        val kinds = ProductRepo.getProductList(false)
        if (kinds.isEmpty()) {
            showError("产品信息获取失败")
            return null
        }
        var product: Product? = null
        // Searches columns, then categories, then products. The labeled break leaves all three
        // loops at the first match, so if pid 7 appears twice, the earliest occurrence wins.
        findElement@ for (column in kinds) {
            for (category in column.categorys) {
                for (item in category.products) {
                    if (item.productId == pid) {
                        product = item
                        break@findElement
                    }
                }
            }
        }
        if (product == null) {
            showError("产品中心无此产品")
            return null
        }
        // Guide kinds 1, 2 and 3 are stored as scanGuide, initGuide and resetGuide respectively.
        val flowWifi = ProductRepo.requestDeviceGuide(pid, 1)
        val flowLink = ProductRepo.requestDeviceGuide(pid, 2)
        val flowBlue = ProductRepo.requestDeviceGuide(pid, 3)
        val rsp = DeviceImpl@requestConfigToken()
        return if (rsp.token.isNotEmpty()) {
            // A null did is stored as an empty string.
            ConfigDeviceInfo(
                product = product, tokenInfo = rsp,
                gatewaySn = gatewayDid,
                scanGuide = flowWifi,
                initGuide = flowLink,
                resetGuide = flowBlue,
                configDeviceWay = typeConfigDevice,
                did = did ?: ""
            )
        } else {
            showError("配网token获取失败")
            null
        }
    }


    override fun configNavigate(
        info: ConfigDeviceInfo,
        currentFragment: RouterFragment<*>
    ) {
        ConfigDeviceNavigator.navigate(info, currentFragment)
    }

    override fun configNavigateWithResult(
        info: ConfigDeviceInfo,
        currentFragment: RouterFragment<*>,
        requestCode: String,
        onResult: (requestKey: String, bundle: Bundle) -> Unit

    ) {
        ConfigDeviceNavigator.navigateWithResult(
            info,
            currentFragment,
            requestCode,
            onResult = onResult
        )
    }

    override fun authorizeDevice(req: AuthorizeDeviceReq) = DeviceApi.authorizeDevice(req)

    override fun requestSendAuthorizeDeviceList(yourSelfId: String?) = DeviceApi.requestSendAuthorizeDeviceList(yourSelfId)

    override fun requestReceiveAuthorizeDeviceList(yourSelfId: String?) = DeviceApi.requestReceiveAuthorizeDeviceList(yourSelfId)

    override fun requestAuthorizeTargetUserList(did: String?) = DeviceApi.requestAuthorizeTargetUserList(did)

    override fun updateAuthorizeDeviceStatus(id: Long?, status: Int?) = DeviceApi.updateAuthorizeDeviceStatus(id, status)

    override fun cancelAuthorizeDevice(id: Long?) = DeviceApi.cancelAuthorizeDevice(id)

    /**
     * A null did shows nothing, and neither callback is invoked. requireContext throws if the
     * fragment is not attached.
     */
    override fun showAuthorizeDeviceSheet(
        fragment: Fragment,
        did: String?,
        success: () -> Unit,
        failed: (String?) -> Unit
    ) {
        did?.let {
            DeviceAuthorizeSheet(fragment.requireContext(), it).let {
                it.setSuccess { success.invoke() }
                it.setFailed { s -> failed.invoke(s) }
                // The sheet is shown through the parent fragment manager with no tag.
                it.show(fragment.parentFragmentManager, null)
            }
        }
    }

    override suspend fun navigateOnlyForRn(
        pid: Int,
        did: String,
        currentFragment: RouterFragment<*>,
        requestCode: String,
        onResult: (requestKey: String, bundle: Bundle) -> Unit) {
        ConfigDeviceNavigator.navigateOnlyForRn(pid,did,currentFragment,requestCode,onResult = onResult)
    }

    /**
     * Returns the request unawaited, and the result is not added to the cache.
     */
    override suspend fun requestDeviceAdaptation(did: String, shareId: Int?): Await<DeviceV3Adaptation?> {
        return DeviceApi.requestDeviceV3Adaptation(did,shareId)
    }

    /**
     * Empties the cache and publishes an empty list, so observers do not keep showing the old
     * devices.
     */
    override fun clear() {
        devices.clear()
        _devicesLiveData.value = emptyList()
    }

    /**
     * Stores the status as shadowData on the first cached device with the same did. The status is
     * broadcast through DeviceStatusFlow even when no cached device matches.
     */
    override suspend fun emitDeviceStatus(status: DeviceStatusInfo) {
        devices.firstOrNull {
            it.did == status.did
        }?.apply {
            shadowData = status
        }
        DeviceStatusFlow.sendMsg(status)
    }

    /**
     * Forwards the payload unchanged, and the cache is not modified here.
     */
    override suspend fun emitDeviceAdded(info: String) {
        DeviceStatusFlow.sendDeviceAdded(info)
    }


}
