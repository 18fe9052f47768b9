/*
 * Pairs a vo value of generic type T with fuzzyNames strings.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoRsp<T>(
    val vo: T,
    val fuzzyNames: List<String>
)
