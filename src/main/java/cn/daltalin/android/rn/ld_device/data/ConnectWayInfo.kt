/*
 * Turns a connection-method code string into its display label.
 */
package cn.daltalin.android.rn.ld_device.data

// 连网方式，按 code 给出显示名称
class ConnectWayInfo(
    val code: String
) {
    /**
     * Computed on each read; codes 1 and 2 share the Wi-Fi label, and any other code gets the
     * unknown label.
     */
    val name: String
        get() = when (code) {
            "1", "2" -> "使用WI-FI连网"
            "3" -> "使用Zigbee连网"
            "4" -> "使用有线连网"
            "5" -> "使用蓝牙连网"
            "6" -> "使用Mesh连网"
            else -> "未知方式"
        }
}
