/*
 * Holds one feedback record decoded from JSON through a Moshi-generated adapter, with fields for
 * the feedback, its reply, and its project and user details.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON take the defaults below: empty text, zero or an empty list. An
 * explicit JSON null for any of these non-null fields makes the generated adapter throw instead.
 */
@JsonClass(generateAdapter = true)
data class FeedbackRecordInfo(
    val content: String = "",
    val createTime: String = "",
    val feedbackId: Int = 0,
    val feedbackReplyId: String = "",
    val operatorId: String = "",
    val operatorName: String = "",
    val parentId: Int = 0,
    val projectCode: String = "",
    val projectName: String = "",
    val readStatus: String = "",
    val replyContent: String = "",
    val replyCount: Int = 0,
    val replyStatus: String = "",
    val solveStatus: Int = 0,
    val source: String = "",
    val status: Int = 0,
    val type: Int = 0,
    val typeName: String = "",
    val updateTime: String = "",
    val uploadImg: MutableList<String> = mutableListOf(),
    val userId: String = "",
    val userPhone: String = "",
    val version: String = "",
)
