package cn.daltalin.android.rn.ld_common.data

import android.os.Parcelable
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserInfo(
        @Json(name = "access_token")
        val accessToken: String,
        @Json(name = "personalInfo")
        var personalInfo: PersonalInfo
) : Parcelable {
    /**
     * Read through to personalInfo on every access, so it follows any later replacement of
     * personalInfo.
     */
    val customerId: String
        get() = personalInfo.id

    /**
     * Declared outside the primary constructor, so Parcelize does not write it, and an unparcelled
     * copy starts at false.
     */
    var isUpdated: Boolean = false

    /**
     * Returns the JSON form from the shared Moshi instance rather than the data-class text.
     */
    override fun toString(): String {
        return MoshiUtils.instance.toJson(this, UserInfo::class.java)
    }
}
