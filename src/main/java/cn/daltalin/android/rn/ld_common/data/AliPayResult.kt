/*
 * Holds payment result strings; ERR_SUCCESS names the success status.
 */
package cn.daltalin.android.rn.ld_common.data

class AliPayResult {
    var resultStatus = ""
    var result = ""
    var memo = ""

    companion object {
        const val ERR_SUCCESS = "9000"
    }
}
