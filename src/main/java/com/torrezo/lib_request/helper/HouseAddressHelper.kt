/*
 * Loads a user's house address list, either from the local HouseAddressDao or from the server
 * through HouseApi, and hands it to an optional callback. A database request that finds no rows
 * falls through to the server path. The server path parses each record as InnerHouseInfo, converts
 * it to RequestHouseInfo and stores it in the DAO, so a later database request can serve it. The
 * phone of the latest request is kept in shared companion state for getUserPhone.
 */
package com.torrezo.lib_request.helper

import com.torrezo.lib_request.api.HouseApi
import com.torrezo.lib_request.callback.ApiRequestCallback
import com.torrezo.lib_request.constant.RequestType
import com.torrezo.lib_request.db.HouseAddressDao
import com.torrezo.lib_request.model.RequestHouseInfo
import com.torrezo.lib_request.request.HttpCallbackData
import com.torrezo.lib_request.request.HttpUtil
import com.torrezo.lib_request.util.BaseInfoUtil

internal class HouseAddressHelper {
    private val TAG = "HouseAddressHelper"

    companion object{
        /**
         * Holds the phone from the most recent requestHouseAddressList call; it stays empty until
         * the first call.
         */
        private var USER_PHONE = ""

        /**
         * Target type for BaseInfoUtil.parseArray when reading server records.
         */
        internal class InnerHouseInfo{
            var id: Long = 0
            var buildingCode: String = ""
            var buildingId: String = ""
            var fujiDevices: String = ""
            var devicePwd: String = ""
            var lineMode: String = ""
            var houseAddresId: String = ""
            var houseCode: String = ""
            var houseNo: String = ""
            var housePosition: String = ""
            var jieshunCode: String = ""
            var jieshunDevices: String = ""
            var jieshunLineMode: String = ""
        }

        /**
         * Copies eight fields under new names, for example housePosition becomes name and
         * jieshunCode becomes jsCode; the other InnerHouseInfo fields are not carried over.
         */
        private fun changeToHouseInfo(innerHouseInfo: InnerHouseInfo): RequestHouseInfo {
            val info = RequestHouseInfo()
            info.buildingId = innerHouseInfo.buildingId
            info.fsDevs = innerHouseInfo.fujiDevices
            info.fsPwd = innerHouseInfo.devicePwd
            info.addressId = innerHouseInfo.houseAddresId
            info.code = innerHouseInfo.houseCode
            info.name = innerHouseInfo.housePosition
            info.jsDevs = innerHouseInfo.jieshunDevices
            info.jsCode = innerHouseInfo.jieshunCode

            return info
        }

        internal fun requestHouseAddressList(userPhone: String, requestType: RequestType, cancelTarget: Any, callback: ApiRequestCallback<List<RequestHouseInfo>>?){
            // Stored before dispatch, so getUserPhone already returns this phone while the result
            // is still pending.
            USER_PHONE = userPhone
            when(requestType){
                RequestType.FROM_SERVER -> requestHouseAddressListFromServer(userPhone, cancelTarget, callback)
                RequestType.FROM_DB -> requestHouseAddressListFromDb(userPhone, cancelTarget, callback)
            }
        }

        // Falls back to the server when the local database holds no addresses
        private fun requestHouseAddressListFromDb(userPhone: String, cancelTarget: Any, callback: ApiRequestCallback<List<RequestHouseInfo>>?){
            HouseAddressDao.getInstance().queryAll(object : HouseAddressDao.QueryAllCallback{
                override fun onResult(houseList: List<RequestHouseInfo>) {
                    // When the database has no rows, the callback receives the server result
                    // instead, and that result is also written to the database.
                    if (houseList.isEmpty()){
                        requestHouseAddressListFromServer(userPhone, cancelTarget, callback)
                    }else{
                        callback?.onResult( houseList)
                    }
                }
            })
        }

        private fun requestHouseAddressListFromServer(userPhone: String, cancelTarget: Any, callback: ApiRequestCallback<List<RequestHouseInfo>>?){
            HouseApi.requestAddressList(userPhone, cancelTarget, object : HttpUtil.HttpCallback{
                override fun onResult(data: HttpCallbackData) {
                    val houseList: MutableList<RequestHouseInfo> = mutableListOf()
                    // Any code other than 200 leaves houseList empty, and the callback still runs
                    // with that empty list.
                    if (data.code == 200) {
                        val info = BaseInfoUtil.parseArray(data.result, InnerHouseInfo::class.java)
                        if (info.data != null) {
                            for (innerHouseInfo in info.data!!) {
                                val houseInfo = changeToHouseInfo(innerHouseInfo)
                                houseList.add(houseInfo)
                                // Each record is stored as soon as it is converted, with no
                                // completion callback passed.
                                HouseAddressDao.getInstance().insertOrReplace(houseInfo, null)
                            }
                        }
                    }
                    // Runs for every response, with either the converted records or an empty list;
                    // nothing happens when callback is null.
                    callback?.onResult(houseList)
                }
            })
        }

        internal fun getUserPhone() = USER_PHONE

        /**
         * After this, the next FROM_DB request finds no rows and goes to the server.
         */
        internal fun deleteAll(){
            HouseAddressDao.getInstance().deleteAll()
        }

    }


}
