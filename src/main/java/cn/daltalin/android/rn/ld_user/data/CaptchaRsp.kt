/*
 * A response holding a single integer, expired, which CaptchaRspJsonAdapter reads and writes.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaRsp(
        val expired: Int
)
