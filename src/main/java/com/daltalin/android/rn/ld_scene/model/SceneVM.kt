/*
 * SceneVM loads, deletes and runs scenes through the IScene service, and turns raw CreateSceneReq
 * entries into display items. createScenesData first collects action device ids that are absent
 * from the IDevice local list and fetches them in one batch into unbindDeviceList. It then builds
 * a SceneManualInfo per manual scene, resolving each action's device locally first and then from
 * that batch. Both services are resolved lazily and may be null, in which case calls fall back to
 * an empty list or false.
 */
package com.daltalin.android.rn.ld_scene.model

import androidx.lifecycle.MutableLiveData

import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.ListRsp
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IScene

import com.torrezo.lib_base.base.BaseViewModel
import com.daltalin.android.rn.ld_scene.data.ISceneInfo
import com.daltalin.android.rn.ld_scene.data.SceneManualInfo

import rxhttp.tryAwait

/**
 * 场景
 */
class SceneVM : BaseViewModel() {


    private val TAG = "SceneVM"
    /**
     * Null when no implementation is available, which turns every device lookup below into a miss.
     */
    private val deviceImpl: IDevice? by lazy { IDevice.get() }
    private val sceneImpl: IScene? by lazy { IScene.get() }

    /**
     * Shared between calls: it is replaced only when a fetch returns a non-empty list, so
     * otherwise entries from an earlier call stay in use.
     */
    private val unbindDeviceList = mutableListOf<DeviceInfo>()

    //场景列表
    val scenes: MutableLiveData<MutableList<CreateSceneReq>>? = sceneImpl?.scenes

    /**
     * Becomes true after the first requestSceneList whether or not any data came back.
     */
    var finishFirstLoadData = false

    /**
     * 请求场景列表
     */
    suspend fun requestSceneList(userId: String?): List<CreateSceneReq> {
        val json = sceneImpl?.requestSceneList(userId, false)
        if (json != null) {
            finishFirstLoadData = true
            return json
        }
        // A null result, from a missing service or no response, still marks loading as done and
        // yields an empty list.
        finishFirstLoadData = true
        return mutableListOf()
    }

    /**
     * 删除场景
     */
    suspend fun deleteScene(sceneId: Int?): Boolean {
       // Reports false when the service is missing or returns null.
       return sceneImpl?.deleteScene(sceneId) ?: false
    }

    /**
     * 执行场景
     */
    suspend fun runScene(sceneId: Int?, userId: String?): Boolean {
        return sceneImpl?.runScene(sceneId, userId) ?: false
    }


    /**
     * 整理场景数据
     * 本地设备列表中找不到的执行设备,统一请求设备信息后存到unbindDeviceList中
     */
    suspend fun createScenesData(sceneList: List<CreateSceneReq>): MutableList<ISceneInfo> {
        val automaticSceneList = mutableListOf<ISceneInfo>()
        val manualSceneList = mutableListOf<ISceneInfo>()
        //假如当前已存在的设备列表中找不到此设备,需要网络请求获取此设备信息
        val unBindDeviceDidList = mutableListOf<String>()
        // Only manual scenes (null or empty events) are scanned; two actions with did "a" add "a"
        // just once.
        sceneList.forEach {
            if (it.events.isNullOrEmpty()) {
                //手动场景需要对执行设备进行设备信息转换
                it.rules.forEach { rule ->
                    rule.actions.forEach { action ->
                        val localDevice =
                            deviceImpl?.devices?.firstOrNull { device -> device.did == action.did }
                        if (localDevice == null) {
                            if (!unBindDeviceDidList.contains(action.did)) {
                                unBindDeviceDidList.add(action.did)
                            }
                        }
                    }
                }
            }
        }
        //请求本地设备列表中找不到的设备信息
        if (unBindDeviceDidList.isNotEmpty()) {
            // On failure tryAwait passes the error to show and yields null, leaving
            // unbindDeviceList untouched.
            val deviceRsp: ListRsp<DeviceInfo>? = deviceImpl?.requestDevicesNotReplaceLocal(unBindDeviceDidList)?.tryAwait {
                it.show()
            }

            deviceRsp?.list?.let { deviceList ->
                if (deviceList.isNotEmpty()) {
                    this.unbindDeviceList.clear()
                    this.unbindDeviceList.addAll(deviceList)
                }
            }
        }

        // Walking from last to first reverses the order, so scenes [A, B, C] come out as [C, B,
        // A].
        for (index in sceneList.size - 1 downTo 0) {
            val sceneBean: CreateSceneReq = sceneList[index]
            if (!sceneBean.events.isNullOrEmpty()) {
                //TODO 处理自动化场景信息,该项目未处理,也可统一处理放在此类
            } else {
                val resultBean = SceneManualInfo()
                resultBean.sceneName = sceneBean.name
                resultBean.req = sceneBean

                //需要处理场景中执行的设备
                sceneBean.rules.forEach { rule ->
                    rule.actions.forEach { action ->

                        /**
                         * 先从本地设备列表中查找,找不到再从请求到的设备列表中查找
                         */
                        val deviceInfo =
                            deviceImpl?.devices?.firstOrNull { it.did == action.did }
                                ?: unbindDeviceList.firstOrNull { it.did == action.did }

                        //处理执行设备
                        if (deviceInfo != null) {
                            // A device without productPic adds an empty string, and icons from
                            // found devices are not deduplicated.
                            resultBean.deviceIconList.add(deviceInfo.productPic ?: "")
                        } else {
                            //找不到设备信息时记录did,剔除重复did
                            if (!resultBean.deviceIconList.contains(action.did)) {
                                // An unresolved action contributes its did instead of an icon,
                                // once per scene.
                                resultBean.deviceIconList.add(action.did)
                            }
                        }
                    }
                }
                manualSceneList.add(resultBean)
            }
        }
        // Manual items come first in the returned list.
        return (manualSceneList + automaticSceneList).toMutableList()
    }
}
