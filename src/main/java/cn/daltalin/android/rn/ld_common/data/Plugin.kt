/*
 * Plugin record parsed by Moshi and passed as a Parcelable; id falls back to 0 when the JSON omits
 * it.
 */
package cn.daltalin.android.rn.ld_common.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Plugin(
    var id: Long = 0,
    val pluginName: String,
    val pluginVersion: String,
    val androidUrl: String,
    val updateTime:String?
) : Parcelable
