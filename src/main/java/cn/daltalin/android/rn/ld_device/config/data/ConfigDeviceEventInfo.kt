/*
 * Moshi-serializable settings record whose defaults, including timezone Asia/Shanghai, apply to
 * any key missing from parsed JSON.
 */
package cn.daltalin.android.rn.ld_device.config.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigDeviceEventInfo(
    var token: String = "",
    var server: MutableList<String> = mutableListOf(),
    var ssid: String = "",
    var psk: String = "",
    var psk64: String = "",
    var region: String = "",
    var timezone: String = "Asia/Shanghai",
)
