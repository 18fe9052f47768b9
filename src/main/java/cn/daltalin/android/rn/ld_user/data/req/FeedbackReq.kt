/*
 * Feedback request data in which every property is nullable and defaults to null, so a caller can
 * set any subset by name.
 */
package cn.daltalin.android.rn.ld_user.data.req

import com.squareup.moshi.JsonClass

/**
 * Moshi uses FeedbackReqJsonAdapter for this class to read and write it as JSON.
 */
@JsonClass(generateAdapter = true)
data class FeedbackReq(
        val parentId: Int? = null,
        val operatorId: String? = null,
        val source: String? = null,
        val sn: String? = null,
        val projectCode: String? = null,
        val content: String? = null,
        val projectName: String? = null,
        val operatorName: String? = null,
        val type: Int? = null,
        val businessType: Int? = null,
        val version: String? = null,
        val userPhone: String? = null,
        val uploadImg: String? = null,
)
