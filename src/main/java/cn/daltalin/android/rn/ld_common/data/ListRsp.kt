/*
 * Holds one page of items, with each paging field defaulting to 1 when omitted.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListRsp<T>(
    val pageNo: Int = 1,
    val pageSize: Int = 1,
    val totalPage: Int = 1,
    val list: List<T>
)
