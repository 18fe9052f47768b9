/*
 * Moshi-generated JSON record of one device search; the defaults let missing fields still parse.
 */
package cn.daltalin.android.rn.ld_device.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchDeviceHistoryInfo(

    var id: Long = 0L,

    val name: String = "",

    val searchTime: Long = 0L
)
