/*
 * A node in a space tree, with an id, a name and a nested list of child spaces.
 */
package cn.daltalin.android.rn.ld_user.data.req

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceSort(
    val spaceId: Long,
    val name: String,
    val spaceChildList: List<SpaceSort>
)
