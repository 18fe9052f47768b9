/*
 * Holds a share result's code and message strings, with named error codes from 0 to -5.
 */
package cn.daltalin.android.rn.ld_common.data

class AliShareResult {
    var errCode = 0
    var errStr = ""
    var extraData = ""
    var transaction = ""

    companion object {
        var ERR_OK = 0
        var ERR_COMM = -1
        var ERR_USER_CANCEL = -2
        var ERR_SENT_FAILED = -3
        var ERR_AUTH_DENIED = -4
        var ERR_UNSUPPORT = -5
    }
}
