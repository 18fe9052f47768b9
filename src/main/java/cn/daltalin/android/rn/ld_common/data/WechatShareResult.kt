/*
 * Holds an error code, error text, transaction and openId with zero or empty defaults; the
 * companion lists the error-code values.
 */
package cn.daltalin.android.rn.ld_common.data

class WechatShareResult {
    var errCode = 0
    var errStr = ""
    var transaction = ""
    var openId = ""

    companion object {
        var ERR_OK = 0
        var ERR_COMM = -1
        var ERR_USER_CANCEL = -2
        var ERR_SENT_FAILED = -3
        var ERR_AUTH_DENIED = -4
        var ERR_UNSUPPORT = -5
        var ERR_BAN = -6
    }
}
