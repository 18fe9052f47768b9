/*
 * Holds three nullable unbind fields; Moshi serializes it through UnBindDeviceReqJsonAdapter.
 */
package cn.daltalin.android.rn.ld_common.data.req

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UnBindDeviceReq(
  public val did: String?,
  public val gateWayDeviceId: String?,
  public val type: String?,
)
