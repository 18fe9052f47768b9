/*
 * Kind record with categories; every property has a default, so Moshi's generated adapter accepts
 * JSON missing any key.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Kind(
    val code: String = "",
    val uuid: Int = 0,
    val name: String = "",
    val nameEn: String = "",
    val namespace: String = "",
    val categorys: List<Category> = ArrayList()
)
