/*
 * Request body for a space, with optional location and image fields and a required name. Both
 * Drawable properties are @Transient, so JSON conversion leaves them out.
 */
package cn.daltalin.android.rn.ld_user.data.req

import android.graphics.drawable.Drawable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceReq(
    val area: String? = null,
    val address: String? = null,
    val cityCode: String? = null,
    var icon: String? = null,
    @Transient val iconDrawable: Drawable? = null,
    val name: String,
    val pid: Long? = null,
    @Transient val photoDrawable: Drawable? = null,
    var url: String? = null,
    val userId: String? = null
)
