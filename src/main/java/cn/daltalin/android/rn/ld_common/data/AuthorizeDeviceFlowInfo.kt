/*
 * Pairs a notification's id, title and text with the AuthorizeDeviceInfo record it carries.
 */
package cn.daltalin.android.rn.ld_common.data

class AuthorizeDeviceFlowInfo (
    val notificationId: Int,
    val notificationTitle: String,
    val notificationContent: String,
    val info: AuthorizeDeviceInfo
) {
    private val TAG = "AuthorizeDevicePush"

}
