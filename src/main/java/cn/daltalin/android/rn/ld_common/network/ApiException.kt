package cn.daltalin.android.rn.ld_common.network

/**
 * A response the backend answered with a failure: code is its business code, msg its message.
 */
class ApiException(val code: String, val msg: String?) : Exception(msg)
