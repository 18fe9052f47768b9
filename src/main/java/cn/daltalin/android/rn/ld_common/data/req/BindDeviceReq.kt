/*
 * Holds five nullable bind fields; Moshi serializes it through BindDeviceReqJsonAdapter.
 */
package cn.daltalin.android.rn.ld_common.data.req

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceReq(val spaceId: Long?, val did: String?, val gateway: String?, val name: String?, val token: String?)
