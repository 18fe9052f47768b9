/*
 * Pairs a notification's id, title and content with its device push info.
 */
package cn.daltalin.android.rn.ld_common.data

class DeviceEventFlowInfo(val notificationId: Int, val notificationTitle: String, val notificationContent: String, val info: DeviceEventPushInfo) {

    private final val TAG = "DeviceNewsPush"

}
