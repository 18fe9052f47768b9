/*
 * Holds a record list and three integer counts; Moshi generates its JSON adapter.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordsModel<T>(
    val total: Int,
    val size: Int,
    val current: Int,
    val records : List<T>
)
