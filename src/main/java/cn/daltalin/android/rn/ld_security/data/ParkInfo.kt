/*
 * Holds one Boolean, isExist, defaulting to false when not given.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkInfo(
    val isExist: Boolean = false,
)
