/*
 * Carries one applicant record, read by Moshi through its generated adapter, and converts it into
 * MemberInfo for shared code.
 */
package cn.daltalin.android.rn.ld_user.data

import cn.daltalin.android.rn.ld_common.data.MemberInfo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyingMemberInfo(
    val id: Long,
    val status: String,
    val userHeadImg: String?,
    val userId: String,
    val userName: String = "",
    var userNickname: String?,
    val userPhone: String,
    val userSex: Int = 0,
    val userType: Int,
) {
    /**
     * Known status values; only CONFIRMED alters the converted result.
     */
    companion object {
        const val WAIT = "WAIT"
        const val ABANDON = "ABANDON"
        const val CONFIRMED = "CONFIRMED"
    }

    /**
     * Fills MemberInfo by position: the third argument is Y only for CONFIRMED, while the first
     * and fourth are always N and Y.
     */
    fun toMemberInfo(): MemberInfo {
        return MemberInfo(
            "N",
            userType,
            if (status == CONFIRMED) "Y" else "N",
            "Y",
            userHeadImg,
            userId,
            userName,
            userNickname,
            userPhone,
            userSex,
            id,
            status
        )
    }
}
