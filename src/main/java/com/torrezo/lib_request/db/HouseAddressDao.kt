/*
 * Keeps house address records in a greenDAO table reached through HouseDbManager, converting
 * stored RequestHouseDbInfo rows into plain RequestHouseInfo models. Lookups and full reads run on
 * a shared thread pool and deliver their result on the UI thread through UIHandler.
 * insertOrReplace and delete first look the row up by addressId and do their write inside that
 * lookup's callback. RequestSdk.init must have run, because every database access takes its
 * context from RequestSdk.getContext.
 */
package com.torrezo.lib_request.db

import com.torrezo.lib_base.utils.UIHandler
import com.torrezo.lib_request.RequestSdk
import com.torrezo.lib_request.greendao.RequestHouseDbInfoDao
import com.torrezo.lib_request.model.RequestHouseDbInfo
import com.torrezo.lib_request.model.RequestHouseInfo
import com.torrezo.lib_request.util.thread.ThreadPoolProxy

class HouseAddressDao {


    private val TAG = "HouseAddressDao"


    /**
     * Receives the one row matching an address, or null.
     */
    interface QueryCallback {

        fun onResult(houseDbInfo: RequestHouseDbInfo?)

    }

    interface QueryAllCallback{
        fun onResult(houseList: List<RequestHouseInfo>)
    }

    interface InsertOrReplaceCallback {

        fun onResult()

    }

    interface DeleteCallback {

        fun onResult()

    }

    companion object {

        /**
         * Created on the first getInstance call and reused by later calls.
         */
        private var instance: HouseAddressDao? = null

        /**
         * Shared by every instance; queryHouseByAddressId and queryAll submit their reads here.
         */
        private val threadPool = ThreadPoolProxy(1, 1)


        fun getInstance(): HouseAddressDao {
            if (instance == null) {
                instance = HouseAddressDao()
            }
            return instance!!
        }

    }


    /**
     * Copies the eight address fields one by one; a field added to both models must also be added
     * here and in insertOrReplace.
     */
    private fun changeToHouseInfo(houseDbInfo: RequestHouseDbInfo): RequestHouseInfo {
        val houseInfo = RequestHouseInfo()
        houseInfo.buildingId = houseDbInfo.buildingId
        houseInfo.fsDevs = houseDbInfo.fsDevs
        houseInfo.fsPwd = houseDbInfo.fsPwd
        houseInfo.addressId = houseDbInfo.addressId
        houseInfo.code = houseDbInfo.code
        houseInfo.name = houseDbInfo.name
        houseInfo.jsCode = houseDbInfo.jsCode
        houseInfo.jsDevs = houseDbInfo.jsDevs

        return houseInfo
    }


    /**
     * Resolves to a row only when exactly one row has this addressId; no match and duplicates both
     * give null, so two rows sharing an addressId read as absent.
     */
    fun queryHouseByAddressId(addressId: String?, callback: QueryCallback?) {
        threadPool.execute {
            val dbResult = HouseDbManager.getInstance(RequestSdk.getContext()).daoSession
                .requestHouseDbInfoDao.queryBuilder()
                .where(RequestHouseDbInfoDao.Properties.AddressId.eq(addressId)).list()
            // The callback always runs on the UI thread, also when the result is null.
            UIHandler.runOnUiThread {
                if (dbResult != null) {
                    when (dbResult.size) {
                        0 -> {
                            callback?.onResult(null)
                        }

                        1 -> {
                            callback?.onResult(dbResult.first())
                        }

                        else -> {
                            callback?.onResult(null)
                        }
                    }

                } else {
                    callback?.onResult(null)
                }

            }
        }

    }

    fun insertOrReplace(
        houseInfo: RequestHouseInfo,
        callback: InsertOrReplaceCallback?
    ) {

        queryHouseByAddressId(houseInfo.addressId, object : QueryCallback {


            override fun onResult(houseDbInfo: RequestHouseDbInfo?) {
                // Reuses the existing row so insertOrReplace overwrites it in place; when the
                // lookup gave null, it queries again and falls back to a new empty row if none or
                // several match.
                val dbModel = houseDbInfo ?: HouseDbManager.getInstance(RequestSdk.getContext()).daoSession
                    .requestHouseDbInfoDao.queryBuilder()
                    .where(RequestHouseDbInfoDao.Properties.AddressId.eq(houseInfo.addressId)).list()
                    .singleOrNull() ?: RequestHouseDbInfo()
                dbModel.buildingId = houseInfo.buildingId
                dbModel.fsDevs = houseInfo.fsDevs
                dbModel.fsPwd = houseInfo.fsPwd
                dbModel.addressId = houseInfo.addressId
                dbModel.code = houseInfo.code
                dbModel.name = houseInfo.name
                dbModel.jsCode = houseInfo.jsCode
                dbModel.jsDevs = houseInfo.jsDevs
                HouseDbManager.getInstance(RequestSdk.getContext()).daoSession
                    .requestHouseDbInfoDao.insertOrReplace(
                        dbModel
                    )

                // Called after the write returns.
                callback?.onResult()

            }

        })
    }

    /**
     * The callback fires whether or not a row was removed; an address with no row or with
     * duplicate rows deletes nothing.
     */
    fun delete(addressId: String, callback: DeleteCallback?) {
        queryHouseByAddressId(addressId, object : QueryCallback {
            override fun onResult(houseDbInfo: RequestHouseDbInfo?) {
                if (houseDbInfo != null) {
                    HouseDbManager.getInstance(RequestSdk.getContext()).daoSession
                        .requestHouseDbInfoDao.delete(houseDbInfo)
                    callback?.onResult()
                } else {
                    callback?.onResult()
                }

            }
        })
    }


    /**
     * Converts every stored row and hands the full list to the UI thread; an empty table gives an
     * empty list.
     */
    fun queryAll(callback: QueryAllCallback?) {
        threadPool.execute {
            val dbAllInfos = HouseDbManager.getInstance(RequestSdk.getContext()).daoSession
                .requestHouseDbInfoDao.loadAll()

            val dbResult = java.util.ArrayList<RequestHouseInfo>()

            dbAllInfos.forEach {
                dbResult.add(changeToHouseInfo(it))
            }

            UIHandler.runOnUiThread {

                callback?.onResult(dbResult)
            }
        }
    }

    /**
     * Runs on the calling thread with no callback, unlike the methods above.
     */
    fun deleteAll() {
        HouseDbManager.getInstance(RequestSdk.getContext()).daoSession
            .requestHouseDbInfoDao.deleteAll()
    }


}
