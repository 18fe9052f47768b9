/*
 * Holds four required building and unit identifier strings; Moshi generates its JSON adapter.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildingInfo(
        val buildingNumber: String,
        val projectUid: String,
        val unitName: String,
        val unitNumber: String
)
