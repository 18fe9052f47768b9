/*
 * Generic device event envelope with id, version, timestamp, method, ack flag and typed params,
 * serialized by Moshi.
 */
package cn.daltalin.android.rn.ld_device.config.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseDeviceEventInfo<T>(
    var id: Int = 0,
    var version: String = "1.0.0",
    var timestamp: Long = 0,
    var method: String = "",
    var ack: Boolean = true,
    var params: T? = null
)
