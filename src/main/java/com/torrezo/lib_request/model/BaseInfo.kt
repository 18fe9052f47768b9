/*
 * Generic holder pairing a success flag, a message and a nullable payload of type T; the empty
 * constructor keeps false, empty string and null.
 */
package com.torrezo.lib_request.model

class BaseInfo<T> {
    private val TAG = "BaseInfo"

    /**
     * 返回结果
     */
    var success = false
    /**
     * 错误信息
     */
    var msg = ""
    /**
     * 返回结果
     */
    var data: T? = null

    constructor() {}
    constructor(data: T?, msg: String, success: Boolean) {
        this.data = data
        this.msg = msg
        this.success = success
    }
}
