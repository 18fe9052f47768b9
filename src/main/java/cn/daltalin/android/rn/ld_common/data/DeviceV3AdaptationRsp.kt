/*
 * Holds a single required DeviceV3Adaptation under the key "device".
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceV3AdaptationRsp(
  val device: DeviceV3Adaptation
)
