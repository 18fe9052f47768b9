/*
 * Holds a device-added check result; absent JSON fields take defaults.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeviceAddedInfo(
    val status:Int = 0,
    val token:Int = 0,
    val userId:String = ""
) {
}
