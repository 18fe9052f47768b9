/*
 * Holds a device record that Moshi reads through generated adapters, with nested house, room,
 * product, summary and shadow types, and flattens it into an Android Bundle. toRNInitialProperties
 * copies the top-level and nested fields under fixed keys and writes house and room as small
 * hand-built JSON strings. It also groups shadow values by siid into a DeviceStatusInfo, whose
 * JSON goes under "shadowData".
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Bundle
import com.squareup.moshi.JsonClass
import org.json.JSONObject

/**
 * 用于兼容 DeviceV3 的 model
 */
@JsonClass(generateAdapter = true)
data class DeviceV3Adaptation(
    val userDeviceId: Int?,
    val deviceId: String,
    val name: String,
    val uid: Long,
    val role: Int?,
    val securityType: Int = 0,
    val house: DeviceV3House?,
    val room: DeviceV3Room?,
    val product: DeviceV3Product,
    val category: String?,
    val summary: DeviceV3Summary,
    val shadows: List<DeviceV3Shadow>
) {

    fun toRNInitialProperties(): Bundle {
        val params = Bundle()
        params.apply {
            putString("did", deviceId)
            // userDeviceId, and role further down, are put only when non-null, so a reader finds
            // the key missing rather than a default number.
            if (userDeviceId != null) putInt("userDeviceId", userDeviceId)
            putString("deviceName", this@DeviceV3Adaptation.name)
            putString("productId", product.productId.toString())
            putString("productName", product.name)
            putString("productPic", product.icon)
            putString("productModel", product.model)
            putString("userId", uid.toString())

            if (null != role) putInt("role", role)

            putString("gateWayDeviceId", summary.parentId)
            putString("category", this@DeviceV3Adaptation.category)
            putString("urnType", summary.type)
            putInt("alarmType", securityType)
            putString("mac", summary.mac)
            if (summary.members != null) {
                putStringArrayList("groupMembers", summary.members as? java.util.ArrayList<String>)
            }

            putString("configNetModel", product.configNetModel)

            this@DeviceV3Adaptation.house?.let {
                // JSONObject.quote turns the name into an escaped JSON string literal, while
                // houseId goes in bare; houseId 3 with name a"b gives {"houseId": 3, "name":
                // "a\"b"}.
                putString("house", "{\"houseId\": ${it.houseId}, \"name\": ${JSONObject.quote(it.name)}}")
            }
            this@DeviceV3Adaptation.room?.let {
                putString("room", "{\"roomId\": ${it.roomId}, \"name\": ${JSONObject.quote(it.roomName)}}")
                // isFavorite is written only when a room is present.
                putBoolean("isFavorite", it.favoriteFullRoom)
            }

            val online = summary.online

            // 按 siid 分组遍历 shadows，将结果转成规定的json格式
            val groupShadows = shadows.groupBy { it.siid }
            // Shadows whose value is null are dropped, and associate keeps the last entry for a
            // repeated piid. For example (1,2,5), (1,2,7), (1,3,null) become siid 1 with {"2": 7}.
            // A siid whose values are all null still appears, with an empty map.
            val mapped = groupShadows.map { (siid, values) ->
                DeviceStatusInfo.Siid(siid, values.filter { it.value != null }
                    .associate { it.piid.toString() to it.value!! })
            }
            // The online flag comes from summary, not from any shadow.
            putString("shadowData", DeviceStatusInfo(deviceId, online, mapped).toJson())
        }
        return params
    }

    @JsonClass(generateAdapter = true)
    data class DeviceV3House(
        val houseId: Int,
        val name: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class DeviceV3Room(
        val favoriteFullRoom: Boolean,
        val roomId: Int,
        val roomName: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class DeviceV3Product(
        val productId: Int,
        val name: String = "",
        val model: String = "",
        val icon: String = "",
        val description: String = "",
        val protocol: String = "",
        val configNetModel: String = ""
    )

    @JsonClass(generateAdapter = true)
    data class DeviceV3Summary(
        val type: String = "",
        val parentId: String = "",
        val online: Boolean,
        val mac: String = "",
        val members: List<String>?
    )

    @JsonClass(generateAdapter = true)
    data class DeviceV3Shadow(
        val siid: Int,
        val piid: Int,
        val value: Any?,
        val status: Any?
    )
}
