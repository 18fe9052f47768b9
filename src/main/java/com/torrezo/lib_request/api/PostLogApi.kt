/*
 * Sends a caller-built JSON object to the /addLog path through HttpUtil; the path string itself is
 * also passed as the cancel target.
 */
package com.torrezo.lib_request.api

import com.torrezo.lib_request.request.HttpCallbackData
import com.torrezo.lib_request.request.HttpUtil
import org.json.JSONObject

class PostLogApi {

    private val TAG = "PostLogApi"

    companion object {


        const val LOG = "/addLog"


        fun postLog(json: JSONObject) {
            HttpUtil.postRequest(LOG, json, LOG, object : HttpUtil.HttpCallback {
                override fun onResult(data: HttpCallbackData) {

                }

            })
        }
    }
}
