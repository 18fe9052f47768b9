/*
 * Describes one question with ids, codes, text and statistics; relationId is the only field that
 * may be null.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionInfo(
    val questionId: Int,
    val relationId: Int?,
    val name: String,
    val status: Int,
    val type: Int,
    val typeName: String,
    val tagCount: Int,
    val content: String,
    val questionStatisticVO: QuestionStatisticVO,
)
