/*
 * Holds three string identifiers read from JSON: client_id, openid and unionid.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QQRsp(
    val client_id: String,
    val openid: String,
    val unionid: String,
)
