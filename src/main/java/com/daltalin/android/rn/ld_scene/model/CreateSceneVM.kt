/*
 * Backs a scene create/edit screen. It keeps three LiveData lists (conditions, chosen actions and
 * candidate target devices), and each mutation changes the current list in place and then reposts
 * that same list. Actions are keyed by did, siid and piid. createScene packs every action into a
 * single rule. reqChangeToItem rebuilds the lists from an existing request by fetching unbound
 * devices first and then feeding each rule action through addAction. rootSpaceId is filled by the
 * first action whose device resolves to a root space. createActionDeviceList takes a root space id
 * and uses it to decide which devices may be chosen.
 */
package com.daltalin.android.rn.ld_scene.model

import androidx.lifecycle.MutableLiveData
import cn.daltalin.android.rn.ld_common.data.CreateSceneReq
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.data.allDevices
import cn.daltalin.android.rn.ld_common.data.findRootSpaceByDid
import cn.daltalin.android.rn.ld_common.data.findSpace
import cn.daltalin.android.rn.ld_common.network.show
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IScene
import cn.daltalin.android.rn.ld_common.service.ISpace
import cn.daltalin.android.rn.ld_common.service.IUser
import com.torrezo.lib_base.base.BaseViewModel
import com.daltalin.android.rn.ld_scene.api.SceneApi
import com.daltalin.android.rn.ld_scene.data.Instance
import com.daltalin.android.rn.ld_scene.data.ItemAction
import com.daltalin.android.rn.ld_scene.data.ItemActionDevices
import com.daltalin.android.rn.ld_scene.data.ItemCondition
import com.daltalin.android.rn.ld_scene.data.ItemDeviceService
import com.daltalin.android.rn.ld_scene.data.ItemDeviceServiceProperty
import rxhttp.tryAwait

class CreateSceneVM : BaseViewModel() {

    private val deviceImpl: IDevice? by lazy { IDevice.get() }

    private val spaceImpl: ISpace? by lazy { ISpace.get() }

    val itemConditionList = MutableLiveData(mutableListOf<ItemCondition>())

    val itemActionList = MutableLiveData(mutableListOf<ItemAction>())

    val actionDeviceList = MutableLiveData(mutableListOf<ItemActionDevices>())

    /**
     * Holds device details fetched from the server for dids missing from the local device list. It
     * is only replaced when the response list is non-empty. reqChangeToItem uses it as a fallback
     * lookup and to set an action's unbind flag.
     */
    private val unbindDeviceList = mutableListOf<DeviceInfo>()

    /**
     * Once set, it is never reset to null by this class, so later actions from other root spaces
     * do not change it.
     */
    var rootSpaceId: Long? = null

    suspend fun getInstance(productId: String?): Instance? {
        return SceneApi.getInstance(productId)
    }

    /**
     * Every action goes into one Rule, and the description repeats the name. Two actions on the
     * same device become two Action entries in that single rule.
     */
    suspend fun createScene(sceneName: String, reqId: Int?): Int {
        val createSceneReq = CreateSceneReq()
        createSceneReq.name = sceneName
        createSceneReq.id = reqId
        createSceneReq.description = sceneName
        // 使用登录用户的 customerId
        createSceneReq.userId = IUser.get()?.customerId
        val rule = CreateSceneReq.Rule()
        itemActionList.value!!.forEach {
            val action = CreateSceneReq.Rule.Action()
            action.did = it.did
            action.cmd.did = it.did
            action.cmd.siid = it.siid
            action.cmd.piid = it.piid
            action.cmd.value = it.value
            rule.actions.add(action)
        }
        createSceneReq.rules.add(rule)
        val res = SceneApi.createScene(createSceneReq)
        // Only a non-zero result from SceneApi.createScene triggers a refresh of the scene list
        // for the logged-in customer.
        if (res != 0) {
            IScene.get()?.requestSceneList(IUser.get()?.customerId)
        }
        return res
    }

    fun addCondition(type: Int) {
        // The list is mutated in place and the same instance is posted, so observers receive the
        // reference they already hold.
        itemConditionList.value?.add(ItemCondition(type))
        itemConditionList.postValue(itemConditionList.value)
    }

    fun deleteCondition() {

    }

    fun addAction(
        url: String?,
        title: String,
        subText: String,
        did: String,
        siid: Int,
        piid: Int,
        value: Int,
        unbind: Boolean,
        online: Boolean
    ) {
        val action = ItemAction(url, title, subText, did, siid, piid, value, unbind, online)
        // Duplicates are matched on did+siid+piid. A repeat call only overwrites value, so url,
        // title, unbind and online keep their first values. For example, adding (d1, 2, 1, value
        // 1) and then (d1, 2, 1, value 0) leaves one entry with value 0.
        val temp = itemActionList.value!!.firstOrNull { it.did == did && it.siid == siid && it.piid == piid }
        if (temp == null) {
            itemActionList.value?.add(action)
        } else {
            temp.value = value
        }
        itemActionList.postValue(itemActionList.value)

        // The first device that maps to a root space fixes rootSpaceId, and later calls skip the
        // lookup.
        if (rootSpaceId == null) {
            spaceImpl?.spaces?.findRootSpaceByDid(did)?.let {
                rootSpaceId = it.id
            }
        }
    }

    fun deleteAction(did: String, siid: Int, iid: Int) {
        // Only the first matching entry is removed. The list is reposted even when nothing
        // matched.
        itemActionList.value?.firstOrNull { it.did == did && it.siid == siid && it.piid == iid }?.let {
            itemActionList.value?.remove(it)
        }
        itemActionList.postValue(itemActionList.value)
    }

    /**
     * Applies the same Action mapping as createScene, limited to one device's entries.
     */
    fun getDeviceActionList(did: String): List<CreateSceneReq.Rule.Action> {
        val list = mutableListOf<CreateSceneReq.Rule.Action>()
        itemActionList.value?.forEach {
            if (it.did == did) {
                val action = CreateSceneReq.Rule.Action()
                action.did = did
                action.cmd.did = did
                action.cmd.siid = it.siid
                action.cmd.piid = it.piid
                action.cmd.value = it.value
                list.add(action)
            }
        }
        return list
    }

    /**
     * The rootSpaceId parameter shadows the property of the same name, so callers choose which
     * root space to filter by.
     */
    suspend fun createActionDeviceList(rootSpaceId: Long?) {
        // 依据产品ID，批量获取产品意图
        val productIdList = deviceImpl?.devices?.map { it.productId }?.toSet()
        // tryAwait yields null on failure. With a null map no instance is found, so every device
        // ends up disabled.
        val instanceMapRsp = SceneApi.getBatchInstance(productIdList?.filterNotNull() ?: emptyList()).tryAwait()
        val list = deviceImpl?.devices?.map {
            it.run {
                // This is true when the device has no gateway id or its gateway id equals its own
                // did. Such devices are never enabled.
                val isGetWay = it.gateWayDeviceId == null || it.gateWayDeviceId == it.did

                // Every device performs this lookup with the same rootSpaceId.
                val currentRootSpace = spaceImpl?.spaces?.findSpace(rootSpaceId)
                // 普通场景根空间下的设备，不包括 场景中其他空间的设备
                val deviceIds = currentRootSpace?.allDevices()?.map { it.did } ?: emptyList()
                // 普通场景根空间下的无设备，如果是空间数据没有初始化，设备也能被选中
                val isRootDevice = if (currentRootSpace != null) deviceIds.contains(it.did) else true

                val instance = if (!isGetWay && isRootDevice) instanceMapRsp?.get(it.productId) else null
                var enable = false
                if (instance != null) {
                    // 存在可操作的属性
                    instance.services.forEach {
                        // The service type is read from the fourth colon-separated segment of the
                        // type string, so the string needs at least four segments.
                        val serviceType = it.type.split(":")[3]
                        val hasProperty = when (serviceType) {
                            "switch", "light" -> it.properties.any {
                                !it.isReadOnly && (it.format == "bool")
                            }
                            "curtain" -> it.properties.any {
                                (!it.isReadOnly) && (it.format == "uint16" || it.format == "uint8")
                            }
                            else -> false
                        }
                        if (hasProperty) {
                            enable = true
                        }
                    }
                }
                // A device is selectable only if it is not flagged by isGetWay, lies in the root
                // space and has at least one writable property of a supported format.
                enable = !isGetWay && isRootDevice && enable
                // 屏蔽该产品的设备
                if (it.productId == "12225785") {
                    enable = false
                }
                ItemActionDevices(
                    enable,
                    it
                )
            }
        }
        // When the device service or its list is null, an empty list is posted.
        actionDeviceList.postValue(list?.toMutableList() ?: mutableListOf())
    }

    /**
     * Groups writable properties per service. A service is included only if it has at least one
     * matching property. Switch/light services and curtain services are numbered with separate
     * counters that advance only for included services. For example, switch (two writable bools),
     * light (none) and curtain (one uint8) yield switch label 1 with two properties and curtain
     * label 1.
     */
    fun createDeviceServiceList(instance: Instance, did: String): List<ItemDeviceService> {
        var switchCount = 1
        var curtainCount = 1
        val itemServiceList = mutableListOf<ItemDeviceService>()
        instance.services.forEach { service ->
            val serviceType = service.type.split(":")[3]
            if (serviceType == "switch" || serviceType == "light") {
                // 筛选出 可交互 bool 类型的属性
                var itemDeviceService: ItemDeviceService? = null
                service.properties.forEach {
                    if (!it.isReadOnly && (it.format == "bool")) {
                        if (itemDeviceService == null) {
                            itemDeviceService = ItemDeviceService(service, mutableListOf(), "开关-${switchCount++}")
                        }
                        itemDeviceService?.list?.add(ItemDeviceServiceProperty(itemDeviceService!!.serviceName, it))
                    }
                }
                itemDeviceService?.let { itemServiceList.add(it) }
            }
            if (serviceType == "curtain") {
                // 筛选出 可交互 uint16/uint8 类型的属性
                var itemDeviceService: ItemDeviceService? = null
                service.properties.forEach {
                    if ((!it.isReadOnly) && (it.format == "uint16" || it.format == "uint8")) {
                        if (itemDeviceService == null) {
                            itemDeviceService = ItemDeviceService(service, mutableListOf(), "开关-${curtainCount++}")
                        }
                        itemDeviceService?.list?.add(ItemDeviceServiceProperty(itemDeviceService!!.serviceName, it))
                    }
                }
                itemDeviceService?.let { itemServiceList.add(it) }
            }
        }
        // Copies values from existing actions for this did onto the matching service/property iid
        // pairs, so an edit view shows the values already chosen.
        itemServiceList.forEach { service ->
            service.list.forEach { property ->
                itemActionList.value!!.forEach {
                    if (it.did == did && it.siid == service.service.iid && it.piid == property.property.iid) {
                        property.value = it.value
                    }
                }
            }
        }
        return itemServiceList
    }

    /**
     * Changes canUse on the first matching device in the posted list and reposts the same list. If
     * no device matches, nothing changes, but the list is still posted.
     */
    fun setDeviceUnavailable(did: String) {
        val list = actionDeviceList.value
        val device = list?.firstOrNull { it.device.did == did }
        device?.canUse = false
        actionDeviceList.postValue(actionDeviceList.value)
    }

    /**
     * The order matters. Unbound dids are collected and fetched before the action loop, because
     * that loop falls back to unbindDeviceList for devices not held locally.
     */
    suspend fun reqChangeToItem(req: CreateSceneReq) {
        // A request without events gets one default condition of type 0.
        if (req.events.isNullOrEmpty()) {
            itemConditionList.value?.add(ItemCondition(0))
            itemConditionList.postValue(itemConditionList.value)
        }
        val unbindDidList: MutableList<String> = mutableListOf()
        if (req.rules.isNotEmpty()) {
            req.rules.forEach {
                it.actions.forEach {
                    val canUseDevice = deviceImpl?.devices?.find { device -> device.did == it.did }
                    // Any did absent from the local devices is queued once for the server lookup.
                    if (canUseDevice == null && !unbindDidList.contains(it.did)) unbindDidList.add(it.did)

                    if (rootSpaceId == null) {
                        // A null result leaves rootSpaceId null, so the next action tries again.
                        val space = spaceImpl?.spaces?.findRootSpaceByDid(it.did)
                        rootSpaceId = space?.id
                    }
                }
            }
        }
        if (unbindDidList.isNotEmpty()) {
            // On failure, tryAwait shows the error and returns null, so unbindDeviceList stays as
            // it was.
            deviceImpl?.requestDevicesNotReplaceLocal(unbindDidList)?.tryAwait {
                show(it)
            }?.let {
                if (!it.list.isNullOrEmpty()) {
                    unbindDeviceList.clear()
                    unbindDeviceList.addAll(it.list)
                }
            }
        }

        if (req.rules.isEmpty()) return

        req.rules.forEach {
            it.actions.forEach {
                // 已经获取到的本地设备，可以拥有意图和设备信息
                var queryDevice = deviceImpl?.devices?.find { device -> device.did == it.did }
                if (queryDevice == null) {
                    queryDevice = unbindDeviceList.find { device -> device.did == it.did }
                }
                if (queryDevice != null) {
                    // One instance request is made per action, without caching across actions.
                    val instance = getInstance(queryDevice.productId)
                    if (instance != null) {
                        // If the siid/piid pair is not a writable supported property, the action
                        // is silently left out of itemActionList.
                        val index = findPropertyIndex(instance, it.cmd.siid, it.cmd.piid)
                        if (index != -1) {
                            val url = queryDevice.productPic
                            // The label number is the 1-based position returned by
                            // findPropertyIndex.
                            val title = "开关-${index}"
                            val subTitle = "${queryDevice.deviceName} | ${queryDevice.locStr}"
                            val did = queryDevice.did
                            val siid = it.cmd.siid
                            val piid = it.cmd.piid
                            val value = it.cmd.value
                            addAction(
                                url, title, subTitle, did, siid, piid,
                                value, unbindDeviceList.find { device -> device.did == it.did } != null, queryDevice.online
                            )
                        }
                    }
                } else {
                    // 设备信息已无法获取，以 did-siid-piid 作为占位
                    val url = "${it.did}-${it.cmd.siid}-${it.cmd.piid}"
                    val title = "开关"
                    val subTitle = "该设备已删除，设备信息也拿不到了"
                    val did = it.did
                    val siid = it.cmd.siid
                    val piid = it.cmd.piid
                    val value = it.cmd.value
                    addAction(url, title, subTitle, did, siid, piid, value, true, false)
                }
            }
        }
    }

    /**
     * Uses one running counter across switch/light and curtain properties in service order and
     * returns the 1-based position of the match, or -1. For example, switch iid 2 with writable
     * bools piid 1 and 2, then curtain iid 3 with uint8 piid 1: (2,2) returns 2 and (3,1) returns
     * 3.
     */
    private fun findPropertyIndex(instance: Instance, siid: Int, piid: Int): Int {
        var count = 0
        instance.services.forEach { service ->
            val serviceType = service.type.split(":")[3]
            if (serviceType == "switch" || serviceType == "light") {
                service.properties.forEach {
                    if (!it.isReadOnly && (it.format == "bool")) {
                        count++
                        if (it.iid == piid && service.iid == siid) {
                            return count
                        }
                    }
                }
            }

            if (serviceType == "curtain") {
                service.properties.forEach {
                    if ((!it.isReadOnly) && (it.format == "uint16" || it.format == "uint8")) {
                        count++
                        if (it.iid == piid && service.iid == siid) {
                            return count
                        }
                    }
                }
            }
        }
        return -1
    }
}
