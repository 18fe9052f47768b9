/*
 * Describes one monitor record that Moshi decodes from JSON, with building, status, type and video
 * fields; monitorName, playing and selected are the only properties that can be changed after
 * decoding.
 */
package cn.daltalin.android.rn.ld_security.data

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time, and a missing key falls back to its default
 * value.
 */
@JsonClass(generateAdapter = true)
data class MonitorInfo(
    val addOn: String = "",
    val buildingCode: String = "",
    val buildingName: String = "",
    val ccode: String = "",
    val createTime: String = "",
    val id: Int = 0,
    var monitorName: String = "",
    val monitorNameEn: String = "",
    val monitorScope: String = "",
    val monitorStatus: Int = 0,
    val monitorType: Int = 0,
    val monitorUrl: String = "",
    val monitorVideoId: String = "",
    val remark: String = "",
    val solveNote: String = "",
    val solveTime: String = "",
    var playing: Boolean = false,
    var selected: Boolean = false
)
