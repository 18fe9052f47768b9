/*
 * Holds one user's entry in an authorization detail view: head image, name, numeric sex code, date
 * string and numeric status.
 */
package cn.daltalin.android.rn.ld_user.data.item

/**
 * 授权设备详情
 */
class ItemSendAuthorizeDeviceDetail(
    val id: Long,
    val userHeadImg: String,
    val userName: String,
    val userSex: Int,
    val date: String,
    val status: Int
) {
    private val TAG = "ItemSendAuthorizeDeviceDetail"
}
