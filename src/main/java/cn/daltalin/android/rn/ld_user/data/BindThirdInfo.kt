/*
 * Holds two boolean flags, qq and wechat, both false by default, parcelable and
 * Moshi-serializable.
 */
package cn.daltalin.android.rn.ld_user.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class BindThirdInfo(
        var qq: Boolean = false,
        var wechat: Boolean = false
): Parcelable
