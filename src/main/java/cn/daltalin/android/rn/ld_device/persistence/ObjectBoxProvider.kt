/*
 * Lazily opens a single ObjectBox store named "deviceDB" on the app context and hands out boxes
 * for search-history and SSID records.
 */
package cn.daltalin.android.rn.ld_device.persistence

import cn.daltalin.android.rn.ld_device.data.MyObjectBox
import cn.daltalin.android.rn.ld_device.data.SearchDeviceHistoryInfo
import cn.daltalin.android.rn.ld_device.data.SsidInfo

import com.torrezo.lib_base.utils.Global

import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBoxProvider {
    private const val TAG = "ObjectBoxProvider"

    /**
     * The synchronized lazy block builds the store only once, even when several threads reach it
     * together; the first access to either box opens the database.
     */
    private val store by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MyObjectBox.builder().androidContext(Global.context).name("deviceDB").build()
    }

    val searchDeviceBox: Box<SearchDeviceHistoryInfo> by lazy {
        store.boxFor(SearchDeviceHistoryInfo::class.java)
    }

    val ssidBox : Box<SsidInfo> by lazy {
        store.boxFor(SsidInfo::class.java)
    }
}
