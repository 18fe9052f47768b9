/*
 * Immutable agreement response; all five fields are required and non-null, converted by Moshi.
 */
package cn.daltalin.android.rn.ldapp.data.rsp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementRsp(
    val id: Long,
    val clientId: String,
    val privateUrl: String,
    val serviceUrl: String,
    val version: String
)
