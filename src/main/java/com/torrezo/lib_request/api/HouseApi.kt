/*
 * Posts a request for a user's house addresses to the /userHouse/v4 path through HttpUtil, asking
 * for up to 1000 entries from offset 0, with the phone number in the JSON body.
 */
package com.torrezo.lib_request.api

import com.torrezo.lib_request.request.HttpUtil
import org.json.JSONObject

class HouseApi {

    private val TAG = "HouseApi"

    companion object {
        const val ADDRESS_LIST = "/userHouse/v4"
        
        fun requestAddressList(userPhone: String, cancelTarget: Any, callback: HttpUtil.HttpCallback) {
            val params = JSONObject()
            params.put("start", 0)
            params.put("limit", 1000)
            params.put("context_telephone", userPhone)
            HttpUtil.postRequest(ADDRESS_LIST, params, cancelTarget, callback)
        }

    }
}
