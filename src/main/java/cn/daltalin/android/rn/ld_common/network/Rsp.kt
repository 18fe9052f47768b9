/*
 * Generic API response envelope holding a status flag, a code, two optional message fields and an
 * optional payload.
 */
package cn.daltalin.android.rn.ld_common.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rsp<T>(
    val success: Boolean = true,
    val code: String,
    val msg: String? = null,
    val message: String? = null,
    val data: T? = null,
)
