/*
 * Parcelable icon entry with a Moshi-generated JSON adapter; icon defaults to an empty string and
 * level to 0.
 */
package cn.daltalin.android.rn.ld_user.data

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class IconInfo(
    val id: Long?,
    val title: String,
    val icon: String? = "",
    val level: Int = 0
) : Parcelable
