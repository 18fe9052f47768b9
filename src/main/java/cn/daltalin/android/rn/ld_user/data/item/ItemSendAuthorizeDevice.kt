/*
 * Holds one device row in the list of authorizations being given, with a description, an agreed
 * count and its did.
 */
package cn.daltalin.android.rn.ld_user.data.item

/**
 * 给予设备授权列表
 */
class ItemSendAuthorizeDevice(
    val icon: String,
    val deviceName: String,
    val desc: String,
    val agreedCount: Int,
    val did: String)
{
    private val TAG = "ItemAuthorizeDevice"
}
