/*
 * Holds one upload response: file locations, original name, optional flags and a numeric file id.
 */
package cn.daltalin.android.rn.ld_common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadRsp(
    val uri: String,
    val url: String,
    val oriFileName: String,
    val isImage: Boolean?,
    val uuid: String?,
    val tossFileId: Long
)
