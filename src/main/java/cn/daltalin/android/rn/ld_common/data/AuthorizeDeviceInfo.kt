/*
 * Moshi's generated adapter maps JSON into this record, and every field has a default, so absent
 * keys fall back to blank, zero or gateway values.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizeDeviceInfo(
    val createTime: String = "",
    val deviceName: String = "",
    val did: String = "",
    val icon: String = "",
    val id: Long = 0L,
    val isGateway: Int = IS_GATEWAY,
    val ownerUserId: String = "",
    val shareTel: String = "",
    val shareUserId: String = "",
    var status : Int = 0
) {
    companion object {
        // 0-网关 1-普通设备
        const val IS_GATEWAY = 0
        const val NOT_GATEWAY = 1
    }
}
