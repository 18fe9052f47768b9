/*
 * Pairs a content string with a replace value of any type.
 */
package cn.daltalin.android.rn.ld_user.data

data class UserInfoData(
    val content: String,
    val replace: Any
)
