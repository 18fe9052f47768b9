/*
 * Implements ISecurity by passing the house list request and address cache clearing on to
 * RequestSdk.
 */
package cn.daltalin.android.rn.ld_security.service

import cn.daltalin.android.rn.ld_common.service.ISecurity
import com.torrezo.lib_request.RequestSdk
import com.torrezo.lib_request.callback.ApiRequestCallback
import com.torrezo.lib_request.constant.RequestType
import com.torrezo.lib_request.model.RequestHouseInfo

class SecurityImpl : ISecurity {

    private val TAG = "SecurityImpl"

    override fun getOpenDoorHouseList(
        userPhone: String,
        getFromLocal: Boolean,
        cancelTarget: Any?,
        callback: (List<Any>?) -> Unit
    ) {

        // getFromLocal chooses the database or the server as the source. When cancelTarget is
        // null, this instance is used as the cancel target.
        RequestSdk.requestHouseAddressList(userPhone, if (getFromLocal) RequestType.FROM_DB else RequestType.FROM_SERVER, cancelTarget ?: this, object : ApiRequestCallback<List<RequestHouseInfo>> {
            override fun onResult(info: List<RequestHouseInfo>) {
                // The result is passed on as a mutable copy. Only onResult is overridden here, so
                // callback runs only on that path.
                callback.invoke(info.toMutableList())
            }

        })
    }

    override fun cleanOpenDoorCache() = RequestSdk.cleanAddressCache()

}
