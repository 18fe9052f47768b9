/*
 * Declares the door-opening house lookup, reported through a callback, and the clearing of its
 * cache.
 */
package cn.daltalin.android.rn.ld_common.service

import com.torrezo.lib_base.service.ServiceManager

interface ISecurity {
    /**
     * getFromLocal chooses the cached data source, and cancelTarget is an opaque Any? handed over
     * with the request. A null list can reach the callback.
     */
    fun getOpenDoorHouseList(
        userPhone: String, getFromLocal: Boolean, cancelTarget: Any?, callback: (List<Any>?) -> Unit
    )

    fun cleanOpenDoorCache()

    companion object {
        fun get() = ServiceManager.load(ISecurity::class.java)
    }
}
