/*
 * Holds five required Int values decoded from JSON; the annotation asks Moshi to generate its
 * adapter.
 */
package cn.daltalin.android.rn.ld_user.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionStatisticVO(
  val questionStatisticId: Int,
  val questionId: Int,
  val acceptCount: Int,
  val notAcceptCount: Int,
  val browseCount: Int
)
