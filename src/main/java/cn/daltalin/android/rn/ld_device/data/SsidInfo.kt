package cn.daltalin.android.rn.ld_device.data

import com.squareup.moshi.JsonClass

/**
 * Wifi列表
 */
@JsonClass(generateAdapter = true)
data class SsidInfo(
  var id: Long = 0,
  val ssid: String = "",
  val pwd: String = ""
)
