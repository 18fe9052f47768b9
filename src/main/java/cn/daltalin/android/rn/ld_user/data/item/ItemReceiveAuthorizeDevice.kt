/*
 * Holds one received device authorization entry: its id, icon, device name, numeric status code
 * and owner name.
 */
package cn.daltalin.android.rn.ld_user.data.item

/**
 * 接受授权设备列表
 */
class ItemReceiveAuthorizeDevice(
    val id: Long,
    val icon: String,
    val deviceName: String,
    val status: Int,
    val ownerName: String
) {

    private val TAG = "ItemAuthorizeDevice"
}
