/*
 * Holds a project's id, uid and name, each read from JSON as a string.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectInfo(
    val projectId: String,
    val projectUid: String,
    val projectName: String,
)
