/*
 * Passes a JSON log object unchanged to PostLogApi.postLog, with no processing of its own.
 */
package com.torrezo.lib_request.helper

import com.torrezo.lib_request.api.PostLogApi
import org.json.JSONObject

class PostLogHelper {
    companion object{
        private val LOG = "/addLog"

        fun postLog(json: JSONObject) {
            PostLogApi.postLog(json)
        }
    }
}
