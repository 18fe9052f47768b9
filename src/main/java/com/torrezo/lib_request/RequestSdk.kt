/*
 * Holds the Application as the library's context and forwards house-address requests and cache
 * clearing to HouseAddressHelper.
 */
package com.torrezo.lib_request

import android.app.Application
import android.content.Context
import com.torrezo.lib_request.callback.ApiRequestCallback
import com.torrezo.lib_request.constant.RequestType
import com.torrezo.lib_request.helper.HouseAddressHelper
import com.torrezo.lib_request.model.RequestHouseInfo

object RequestSdk {

    /**
     * init must run before getContext, or reading this lateinit property throws
     * UninitializedPropertyAccessException; the database code reaches it through getContext.
     */
    private lateinit var APPLICATION: Application

    private const val TAG = "RequestSdk"

    fun init(application: Application) {
        APPLICATION = application
    }

    fun getContext(): Context = APPLICATION

    fun requestHouseAddressList(
        userPhone: String,
        requestType: RequestType,
        cancelTarget: Any,
        callback: ApiRequestCallback<List<RequestHouseInfo>>?
    ) {
        // cancelTarget and callback are passed through unchanged.
        HouseAddressHelper.requestHouseAddressList(
            userPhone,
            requestType,
            cancelTarget,
            callback
        )
    }

    fun cleanAddressCache() {
        HouseAddressHelper.deleteAll()
    }


}
