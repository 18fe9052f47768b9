/*
 * Declares the device service: fetching device data, preparing and starting the pairing flow,
 * binding and unbinding, renaming, putting devices into spaces, and sharing authorization. Callers
 * get an implementation through get() from ServiceManager and use only this interface. Most
 * network-style calls return an rxhttp Await that the caller must await; the others are suspend
 * functions returning results directly. The cached device list is exposed both as a plain snapshot
 * and as LiveData, and clear() empties current data.
 */
package cn.daltalin.android.rn.ld_common.service

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import cn.daltalin.android.rn.ld_common.data.AuthorizeDeviceInfo
import cn.daltalin.android.rn.ld_common.data.CheckDeviceAddedInfo
import cn.daltalin.android.rn.ld_common.data.ConfigDeviceInfo
import cn.daltalin.android.rn.ld_common.data.ConfigTokenInfo
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.DeviceStatusInfo
import cn.daltalin.android.rn.ld_common.data.DeviceV3Adaptation
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.data.req.AddDeviceInSpaceReq
import cn.daltalin.android.rn.ld_common.data.req.AuthorizeDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.BindDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.RenameDeviceReq
import cn.daltalin.android.rn.ld_common.data.req.UnBindDeviceReq

import com.torrezo.lib_base.base.RouterFragment
import com.torrezo.lib_base.service.ServiceManager

import rxhttp.wrapper.coroutines.Await

interface IDevice {
    /**
     * shareId defaults to null, so callers outside a sharing context can leave it out.
     */
    suspend fun requestDeviceAdaptation(did: String, shareId: Int? = null): Await<DeviceV3Adaptation?>

    fun requestDeviceByDid(did: String): Await<DeviceInfo?>

    fun checkDeviceConfigStatus(did: String?): Await<Int>

    suspend fun preparedConfigInfo(
        pid: Int,
        typeConfigDevice: Int,
        did: String?,
        gatewayDid: String?
    ): ConfigDeviceInfo?

    suspend fun requestConfigToken(): ConfigTokenInfo?

    fun requestDevicesByDid(dids: List<String>): Await<ListRsp<DeviceInfo>>

    fun requestDevicesNotReplaceLocal(dids: List<String>): Await<ListRsp<DeviceInfo>>

    /**
     * This is a synchronous snapshot for direct reads. Code that must react to changes should
     * observe devicesLiveData instead.
     */
    val devices: List<DeviceInfo>

    val devicesLiveData: LiveData<List<DeviceInfo>>

    fun checkDeviceBind(did: String?): Await<CheckDeviceAddedInfo>

    /**
     * The request is nullable and the result is a single Boolean. The declaration carries no
     * reason for a false result.
     */
    suspend fun bindDevice(req: BindDeviceReq?): Boolean

    suspend fun unBindDevice(req: UnBindDeviceReq?): Boolean

    fun renameDevice(req: RenameDeviceReq): Await<Boolean>

    fun addDeviceInSpace(req: AddDeviceInSpaceReq): Await<Boolean>

    /**
     * This overload sends a list of requests and yields one Boolean for the whole batch, not one
     * per request.
     */
    fun addDeviceInSpace(reqList: List<AddDeviceInSpaceReq>): Await<Boolean>

    suspend fun emitDeviceAdded(info: String)

    suspend fun emitDeviceStatus(status: DeviceStatusInfo)

    /**
     * Being suspend, it must run inside a coroutine, and currentFragment must still be able to
     * navigate when it resumes. onResult gets the String and Bundle paired with requestCode.
     */
    suspend fun navigateOnlyForRn(pid: Int, did: String, currentFragment: RouterFragment<*>,
                                  requestCode: String, onResult: (String, Bundle) -> Unit)

    /**
     * It takes a ConfigDeviceInfo, the same type that preparedConfigInfo returns as nullable. A
     * null from preparedConfigInfo has to be handled before calling this.
     */
    fun configNavigate(info: ConfigDeviceInfo, currentFragment: RouterFragment<*>)

    /**
     * 跳转到配网流程，比[configNavigate]新增了配网结果回调
     */
    fun configNavigateWithResult(
        info: ConfigDeviceInfo, currentFragment: RouterFragment<*>,
        requestCode: String, onResult: (String, Bundle) -> Unit)

    /**
     * 清空当前数据
     */
    fun clear()

    /************** 设备授权相关 start *************/
    fun authorizeDevice(req: AuthorizeDeviceReq): Await<AuthorizeDeviceInfo?>

    fun updateAuthorizeDeviceStatus(id: Long?, status: Int?): Await<Boolean>

    fun cancelAuthorizeDevice(id: Long?): Await<Boolean>

    fun requestSendAuthorizeDeviceList(yourSelfId: String?): Await<List<AuthorizeDeviceInfo?>>

    fun requestReceiveAuthorizeDeviceList(yourSelfId: String?): Await<List<AuthorizeDeviceInfo?>>

    fun requestAuthorizeTargetUserList(did: String?): Await<List<AuthorizeDeviceInfo?>>

    fun showAuthorizeDeviceSheet(
        fragment: Fragment, did: String?, success: () -> Unit, failed: (String?) -> Unit
    )

    companion object {
        // Every call goes through ServiceManager.load. Whether repeated calls share one instance
        // is left to ServiceManager.
        fun get() = ServiceManager.load(IDevice::class.java)
    }
}
