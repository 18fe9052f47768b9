/*
 * Holds one device record that Moshi turns into JSON through a generated adapter, and that
 * toBundle flattens into an Android Bundle, with shadowData nested as a JSON string. The online
 * flag and the group check are derived from shadowData and urnType, and isShare compares the owner
 * against the current user from IUser.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Bundle
import android.os.Parcelable
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.service.IUser
import cn.daltalin.android.rn.ld_common.utils.KotlinObservable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
data class DeviceInfo constructor(
    val did: String = "",
    var deviceName: String?,//设备名称
    val productId: String?,//产品id
    val productName: String?,//产品名称
    val productPic: String?,//产品图片
    val productModel: String?,
    val userId: String?,//所属用户id
    val gateWayDeviceId: String?,//所属网关id
    val gmtCreate: String?,//创建时间
    val gmtModify: String?,//修改时间
    val virs: List<Vir>?,//虚拟设备列表
    val category: String?,//设备分类
    val urnType: String?,//urn类型
    val vendor: String?,//厂商id
    val alarmType: Int = 2,//告警类型
    val projectId: String = "lindong",
    val deleted: Int = 0,//是否已删除
    val mac: String?,//mac地址
    val networkModel: String?,
    val configNetModel: String?,
    var shadowData: DeviceStatusInfo?,//影子数据
    var extraData: String?//额外字段
) : KotlinObservable() {
    /**
     * Marked transient so the Moshi adapter leaves this builder out of JSON.
     */
    @Transient
    val locStr = StringBuilder("")

    var rnSpacePath: String? = null

    /**
     * A device with no shadow data, or with a null online value, counts as online.
     */
    val online: Boolean
        get() = shadowData?.online ?: true

    /**
     * 是否是虚拟组
     */
    fun isGroup(): Boolean {
        // Takes the third colon-separated part of urnType, so "a:b:group" gives true, while a null
        // urnType or one with fewer than three parts gives false.
        return urnType?.split(':')?.getOrNull(2) == "group"
    }

    fun toJson(): String {
        return MoshiUtils.getInstance().toJson(this, javaClass)
    }

    fun toBundle(): Bundle {
        val b = Bundle()
        b.putString("did", did)
        b.putString("deviceName", deviceName)
        // Only productId is swapped for "" when null; the other nullable strings are stored as
        // null.
        b.putString("productId", productId ?: "")
        b.putString("productName", productName)
        b.putString("productPic", productPic)
        b.putString("productModel", productModel)
        b.putString("userId", userId)
        b.putString("gateWayDeviceId", gateWayDeviceId)
        b.putString("gmtCreate", gmtCreate)
        b.putString("gmtModify", gmtModify)
        b.putString("category", category)
        b.putString("urnType", urnType)
        b.putString("vendor", vendor)
        b.putInt("alarmType", alarmType)
        b.putString("projectId", projectId)
        b.putInt("deleted", deleted)
        b.putString("mac", mac)
        b.putString("networkModel", networkModel)
        b.putString("configNetModel", configNetModel)
        // The shadowData key is written only when shadow data exists.
        shadowData?.apply {
            b.putString("shadowData", toJson())
        }
        b.putString("extraData", extraData)
        return b
    }

    fun setPluginVersion(plugin: Plugin) {
        // Replaces any earlier extraData with a three-key JSON object built from the plugin's
        // fields.
        extraData =
            "{\"pluginVersion\":\"${plugin.pluginVersion}\",\"pluginName\":\"${plugin.pluginName}\",\"updateTime\":\"${plugin.updateTime}\"}"
    }

    /**
     * 是否是共享设备
     */
    fun isShare(): Boolean {
        val currentUser = IUser.get()
        // With no current user, any device with a non-null userId counts as shared.
        return userId != currentUser?.customerId
    }


    /**
     * One virtual device entry; it is both Parcelable and JSON-adaptable.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Vir(
        val did: String,
        val virtualDeviceName: String,
        val productId: Int,
        val serviceInstanceId: Int
    ) : Parcelable
}
