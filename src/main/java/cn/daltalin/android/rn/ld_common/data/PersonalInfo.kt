/*
 * Holds a user profile parsed from JSON by Moshi under the shown keys and passed between
 * components as a Parcelable. Its display getters derive labels from the current field values on
 * every access, so changes to the var fields show up at once.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonalInfo(
    @Json(name = "bid") val id: String,
    @Json(name = "name") var userName: String?,
    @Json(name = "nickname") var userNickname: String?,
    @Json(name = "gender") var userSex: Int?,
    @Json(name = "mobile") val userPhone: String,
    @Json(name = "avatar") var userHeadImg: String?,
    @Json(name = "ageGroup") var ageGroup: String?
) : Parcelable {

    val showName: String?
        get() {
            // Uses the nickname first, then the name, and falls back to the masked phone only when
            // both are null or empty, e.g. nickname "" and name null give "138****5678".
            return if (userNickname.isNullOrEmpty()) {
                if (userName.isNullOrEmpty())
                    encryptPhone
                else
                    userName
            } else
                userNickname
        }

    // Phone number with the middle digits (index 3..6) masked
    val encryptPhone: String
        get() {
            // The phone must have at least seven characters, e.g. "13812345678" keeps "138" and
            // "5678" and gives "138****5678".
            val startStr = userPhone.substring(0, 3)
            val endStr = userPhone.substring(7, userPhone.length)
            return "${startStr}****${endStr}"
        }

    val userSexStr: String?
        get() {
            // A null or unmatched code gets the not-set label.
            return when (userSex) {
                0 -> "男"
                1 -> "女"
                else -> "未设置"
            }
        }

    val ageGroupStr: String?
        get() {
            // Unmatched or null values get the not-set label.
            return when (ageGroup) {
                "1950" -> "60年以前"
                "1960" -> "60后"
                "1970" -> "70后"
                "1980" -> "80后"
                "1990" -> "90后"
                "2000" -> "00年以后"
                else -> "未设置"
            }
        }
}
