/*
 * Wraps the single qrCode string of a response body, read through Moshi.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeRsp(val qrCode: String)
