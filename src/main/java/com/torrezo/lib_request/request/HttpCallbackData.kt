/*
 * Carries the outcome of one request made by HttpUtil. code is 200 for success, and the negative
 * constants mark an empty body or a server-side failure. param and url are filled in after
 * construction.
 */
package com.torrezo.lib_request.request

class HttpCallbackData(var code: Int, var result: String, var errorMsg: String) {
    var param: String = ""
    var url: String = ""
    var traceId: String = ""


    companion object {
        /**
         * HttpUtil reports network failures with CODE_REQUEST_ERROR404, whatever the cause of the
         * failure was.
         */
        const val CODE_REQUEST_SUCCESS = 200
        const val CODE_REQUEST_EMPTY_BODY = -1
        const val CODE_REQUEST_SERVICE_ERROR = -2
        const val CODE_REQUEST_ERROR201 = 201
        const val CODE_REQUEST_ERROR401 = 401
        const val CODE_REQUEST_ERROR403 = 403
        const val CODE_REQUEST_ERROR404 = 404
    }

}
