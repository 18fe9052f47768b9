/*
 * Holds a device event push's fields, all nullable strings, with a Moshi adapter requested through
 * the JsonClass annotation.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceEventPushInfo(
    val app_type_icon: String?,
    val notifyTypeId: String?,
    val did: String?,
    val pid: String?,
    val siid: String?,
    val eiid: String?,
    val securityStatus: String?,
    val timestamp: String?,
    val shareId: String?
)
