/*
 * Mutable holder for a visitor invite response, marked for Moshi; id is an Int and the six other
 * fields are Strings.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitorInviteRsp(
    var anjubaoId: String,
    var authRange: String,
    var id: Int,
    var isQRorTP: String,
    var passCode: String,
    var passType: String,
    var pwdType: String
)
