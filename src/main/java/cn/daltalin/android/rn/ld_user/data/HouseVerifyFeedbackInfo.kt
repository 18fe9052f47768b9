/*
 * Maps a feedback type code to a string resource for its tip text and one for its button label;
 * TYPE_GIVE_UP and any other unlisted value fall to the else branches.
 */
package cn.daltalin.android.rn.ld_user.data

import cn.daltalin.android.rn.ld_user.R

data class HouseVerifyFeedbackInfo(val type: Int) {
  val tips: Int get() = when (type) {
    TYPE_AGAIN -> R.string.i_know_admin
    TYPE_REPORT -> R.string.dont_know_admin
    else -> R.string.give_up_apply
  }
  val btn: Int get() = when (type) {
    TYPE_AGAIN -> R.string.house_verify_again
    TYPE_REPORT -> R.string.house_verify_report
    else -> cn.daltalin.android.rn.ld_common.R.string.delete
  }

  companion object {
    const val TYPE_AGAIN = 0
    const val TYPE_REPORT = 1
    const val TYPE_GIVE_UP = 2
  }
}
