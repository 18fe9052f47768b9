package cn.daltalin.android.rn.ld_user.enumerate

/**
 * Description 反馈类型
 *
 * @param SUGGEST 建议时为 10
 * @param FEEDBACK 反馈时为 20
 */
enum class FeedbackType(val value: Int) {
  /**
   * Codes are 10 and 20, unrelated to ordinal; read value instead.
   */
  SUGGEST(10),
  FEEDBACK(20),
}
