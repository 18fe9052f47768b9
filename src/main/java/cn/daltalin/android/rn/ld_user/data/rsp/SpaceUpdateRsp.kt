package cn.daltalin.android.rn.ld_user.data.rsp

/**
 * Description 更新空间响应体
 * @param success Boolean 空间更新是否成功
 * @param bgUrl String 背景图片的url
 * @param iconUrl String 图标的url
 */
data class SpaceUpdateRsp(
    var success: Boolean = false,
    var iconUrl: String = "",
    var bgUrl: String = ""
)
