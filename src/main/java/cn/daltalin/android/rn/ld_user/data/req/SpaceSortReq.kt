package cn.daltalin.android.rn.ld_user.data.req

import com.squareup.moshi.JsonClass

/**
 * Description 空间排序请求体
 * @param userId String 当前用户id
 * @param spaceList List<SpaceSort> 空间排序后列表
 */
@JsonClass(generateAdapter = true)
data class SpaceSortReq(
    val userId: String,
    val spaceList: List<SpaceSort>
)
