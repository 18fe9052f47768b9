/*
 * Carries the outcome of a WeChat payment: an error code and text, a transaction and an openId.
 * The companion lists the code values. errCode starts at 0, which equals ERR_OK.
 */
package cn.daltalin.android.rn.ld_common.data

class WechatPayResult {
    var errCode: Int = 0
    var errStr: String = ""
    var transaction: String = ""
    var openId: String = ""

    companion object {
        var ERR_OK: Int = 0
        var ERR_COMM: Int = -1
        var ERR_USER_CANCEL: Int = -2
        var ERR_SENT_FAILED: Int = -3
        var ERR_AUTH_DENIED: Int = -4
        var ERR_UNSUPPORT: Int = -5
        var ERR_BAN: Int = -6
    }
}
