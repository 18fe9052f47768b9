/*
 * Holds one feedback record decoded from JSON by Moshi, with defaults so absent fields become
 * empty strings, zero or an empty list; isReply is derived from the reply text, while isParent
 * starts false.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRecordDetail(
    val content: String = "",
    val createTime: String = "",
    val feedbackId: Int = 0,
    val feedbackReplyId: String = "",
    val operatorId: String = "",
    val operatorName: String = "",
    val parentId: Int = 0,
    val projectCode: String = "",
    val projectName: String = "",
    val readStatus: Int = 0,
    val replyContent: String = "",
    val replyCount: Int = 0,
    val replyStatus: String = "",
    val solveStatus: Int = 0,
    val source: String = "",
    val status: Int = 0,
    val type: Int = 0,
    val businessType: Int = 0,
    val typeName: String = "",
    val updateTime: String = "",
    val uploadImg: MutableList<String> = ArrayList(),
    val userId: String = "",
    val userPhone: String = "",
    val version: String = "",
    val sn: String = ""
) {
    /**
     * True when replyContent holds any text, so an empty or missing reply yields false.
     */
    val isReply: Boolean
        get() = replyContent.isNotEmpty()

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it.
     */
    var isParent: Boolean = false
}
