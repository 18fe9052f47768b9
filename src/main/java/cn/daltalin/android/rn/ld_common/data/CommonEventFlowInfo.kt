/*
 * Pairs a notification's id, title and content with a CommonEventPushInfo.
 */
package cn.daltalin.android.rn.ld_common.data

class CommonEventFlowInfo(
    val notificationId: Int,
    val notificationTitle: String,
    val notificationContent: String,
    val info: CommonEventPushInfo
) {
    private val TAG = "CommonFlowInfo"
}
