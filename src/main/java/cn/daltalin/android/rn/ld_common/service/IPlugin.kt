/*
 * Declares the plugin service that downloads versioned plugins, checks whether they are stored,
 * locates their bundle files and opens them by name, code, device id or DeviceInfo. Opening
 * methods report back with a Router screen and a Bundle, so callers can navigate natively with the
 * result. Download progress arrives through a suspend callback, while success and failure use
 * plain callbacks.
 */
package cn.daltalin.android.rn.ld_common.service

import android.os.Bundle

import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.router.Router

import com.torrezo.lib_base.service.ServiceManager

import rxhttp.wrapper.entity.Progress

/**
 * 插件化服务
 *
 */
interface IPlugin {

    /**
     * 下载指定的插件
     * @param url String 下载地址
     * @param name String 插件名称
     * @param version String 版本号
     * @param progress 下载进度回调
     * @param onSuccess 成功回调
     * @param onFailure 失败回调
     */
    suspend fun download(
        url: String,
        name: String,
        version: String,
        progress: (suspend (progress: Progress) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    )

    /**
     * version defaults to null, leaving the version check to the implementation.
     */
    fun isPluginExists(pluginName: String, version: String? = null): Boolean

    /**
     * A null return means no path is available for that plugin, version and bundle.
     */
    fun getBundlePath(pluginName: String, version: String, bundleName: String): String?

    fun getBundleName(pluginName: String, version: String): String?

    /**
     * 打开指定的公共插件
     */
    fun navToCommonPlugin(
        name: String, version: String? = null, onResult: (Router, Bundle) -> Unit
    )

    /**
     * 打开指定 code 插件
     */
    suspend fun openCommonPlugin(code: String, onResult: (res: Router, bundle: Bundle) -> Unit)

    /**
     * Both openPlugin overloads deliver the same (Router, Bundle) result. One starts from a did,
     * the other from a DeviceInfo already in hand.
     */
    suspend fun openPlugin(
        did: String, onResult: (id: Router, bundle: Bundle) -> Unit
    )

    suspend fun openPlugin(
        device: DeviceInfo, onResult: (id: Router, bundle: Bundle) -> Unit
    )

    /**
     * 尝试静默下载
     */
    suspend fun requestDownloadSilent(code: String): Boolean

    companion object {
        fun get() = ServiceManager.load(IPlugin::class.java)
    }
}
