/*
 * Opens one ObjectBox store named "userDB" with the app context on first use. It exposes the box
 * of download tasks from that store.
 */
package cn.daltalin.android.rn.ld_user.persistence

import cn.daltalin.android.rn.ld_user.data.DownloadTask
import cn.daltalin.android.rn.ld_user.data.MyObjectBox
import com.torrezo.lib_base.utils.Global
import io.objectbox.Box
import io.objectbox.BoxStore

object ObjectBoxProvider {
    /**
     * Synchronized lazy means threads racing on first access build the store only once.
     */
    private val store: BoxStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MyObjectBox
            .builder()
            .androidContext(Global.context)
            .name("userDB")
            .build()
    }

    /**
     * 数据box
     */
    val downloadBox: Box<DownloadTask> by lazy {
        store.boxFor(DownloadTask::class.java)
    }
}
