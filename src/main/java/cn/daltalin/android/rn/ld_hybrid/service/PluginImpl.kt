/*
 * Finds plugin metadata through PluginApi, checks whether the matching files are already on disk
 * through PluginUtils, and downloads and unpacks the plugin when they are missing. Its last step
 * hands a Router target and a Bundle of launch arguments to the caller's onResult. Every plugin
 * lives under filesDir/devices/<name>. The order is fixed: download empties that folder and saves
 * a zip, unzip extracts it into a sibling folder and deletes the zip, and only then does the
 * success callback run navigation. On lookup or download failure the user sees a warning or just a
 * dismissed dialog, and onResult is not called.
 */
package cn.daltalin.android.rn.ld_hybrid.service

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import cn.daltalin.android.rn.ld_common.data.DeviceInfo
import cn.daltalin.android.rn.ld_common.json.MoshiUtils
import cn.daltalin.android.rn.ld_common.network.errorMsg
import cn.daltalin.android.rn.ld_common.router.Router
import cn.daltalin.android.rn.ld_common.service.IDevice
import cn.daltalin.android.rn.ld_common.service.IPlugin
import cn.daltalin.android.rn.ld_common.utils.ActivityManager
import cn.daltalin.android.rn.ld_device.api.DeviceApi
import cn.daltalin.android.rn.ld_hybrid.api.PluginApi
import cn.daltalin.android.rn.ld_hybrid.utils.PluginUtils
import com.torrezo.lib_base.utils.Global
import com.torrezo.lib_ui.widget.toast.showWarning
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toDownload
import rxhttp.tryAwait
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class PluginImpl : IPlugin {

    /**
     * Nullable because openPlugin(did) uses ?.apply on it; when IDevice.get() gives null, that
     * method returns without doing anything.
     */
    private val deviceImpl by lazy {
        IDevice.get()
    }

    /**
     * A getter, so the path is rebuilt from Global.context on each access rather than cached.
     */
    private val devicePluginDir get() = "${Global.context.filesDir}/devices"
    override suspend fun requestDownloadSilent(code: String): Boolean {
        // Turns the callback-based download into a suspend result. Each branch resumes the
        // continuation once: true only after a finished download and unzip, false on lookup
        // failure, download or unzip failure, or when the plugin is already present.
        return suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                // The empty tryAwait block means a failed request just yields null with no
                // warning, since this path is silent.
                val pluginInfo = PluginApi.getPluginList(pluginName = code)
                    .tryAwait {
                    }
                pluginInfo ?: let {
                    continuation.resumeWith(Result.success(false))
                    return@launch
                }
                val pluginName = pluginInfo.pluginName
                val version = pluginInfo.pluginVersion
                if (!isPluginExists(pluginName, version)) {
                    Log.d(TAG, "${pluginName}插件不存在，去下载")
                    download(pluginInfo.androidUrl,
                        pluginName,
                        version,
                        progress = {
                            Log.d(TAG, "progress = ${it.progress}")
                        },
                        onSuccess = {
                            Log.d(TAG, "下载成功")
                            continuation.resumeWith(Result.success(true))
                        },
                        onFailure = {
                            Log.d(TAG, "下载失败：${it.errorMsg}")
                            continuation.resumeWith(Result.success(false))
                        }
                    )
                } else {
                    // False here means nothing was downloaded, even though the plugin is already
                    // usable.
                    continuation.resumeWith(Result.success(false))
                }
            }
        }
    }

    override fun getBundleName(pluginName: String, version: String): String? {
        return PluginUtils.getBundleName(pluginName, version)
    }

    override fun getBundlePath(
        pluginName: String,
        version: String,
        bundleName: String
    ): String {
        return PluginUtils.getBundlePath(pluginName, version, bundleName)
    }

    override fun isPluginExists(pluginName: String, version: String?): Boolean {
        return PluginUtils.isPluginExists(pluginName, version)
    }

    /**
     * Loads the device by did and shows a warning if that fails. It fetches the shadow state when
     * the record lacks it, then continues with the DeviceInfo overload.
     */
    override suspend fun openPlugin(did: String, onResult: (Router, Bundle) -> Unit) {
        deviceImpl?.apply {
            requestDeviceByDid(did)?.tryAwait {
                showWarning("查询设备信息失败")
            }?.apply {
                if (shadowData == null) {
                    // Filled in before delegating so the device JSON placed in the launch Bundle
                    // carries the shadow data.
                    shadowData = DeviceApi.requestDeviceShadow(did)
                }
                openPlugin(this, onResult)
            } ?: return
        } ?: return
    }

    override suspend fun openPlugin(info: DeviceInfo, onResult: (Router, Bundle) -> Unit) {
        val productId = info.productId
        // Plugins are looked up by product id, so a device without one cannot be resolved.
        productId ?: let {
            showWarning("查询插件信息失败")
            return
        }
        PluginApi.getPluginList(productId)
            .tryAwait {
                showWarning("查询插件信息失败")
            }?.run {
                val pluginName = pluginName
                val version = pluginVersion
                // Stores the resolved plugin info on the device before it is serialized into the
                // Bundle in navToDevicePlugin.
                info.setPluginVersion(this)
                if (isPluginExists(pluginName, version)) {
                    //直接打开插件
                    Log.d(TAG, "${pluginName}插件存在，直接打开")
                    navToDevicePlugin(pluginName, version, info, onResult)
                } else {
                    //下载插件
                    Log.d(TAG, "${pluginName}插件不存在，去下载")
                    // The dialog is shown on the current top activity and cannot be dismissed by
                    // the user, so it stays until onSuccess or onFailure closes it. max = 100
                    // matches the percentage that Progress reports.
                    val progressDialog =
                        ProgressDialog(ActivityManager.instance.topActivity() as Context).apply {
                            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                            setCanceledOnTouchOutside(false)
                            setCancelable(false)
                            max = 100
                            show()
                        }
                    // On failure the dialog is only dismissed and the plugin is not opened, so the
                    // user is left where they were.
                    download(this.androidUrl,
                        pluginName,
                        version,
                        progress = {
                            Log.d(TAG, "progress = ${it.progress}")
                            progressDialog.progress = it.progress
                        },
                        onSuccess = {
                            Log.d(TAG, "下载成功")
                            progressDialog.dismiss()
                            navToDevicePlugin(pluginName, version, info, onResult)
                        },
                        onFailure = {
                            Log.d(TAG, "下载失败：${it.errorMsg}")
                            progressDialog.dismiss()
                        }
                    )
                }
            }
    }

    /**
     * Returns silently when PluginUtils finds no bundle name for this name and version. The device
     * is serialized to JSON with Moshi and then URL-encoded so it travels as a single string
     * argument.
     */
    private fun navToDevicePlugin(
        name: String,
        version: String?,
        info: DeviceInfo,
        onResult: (Router, Bundle) -> Unit
    ) {
        val bundleName = PluginUtils.getBundleName(name, version) ?: return
        val path = PluginUtils.getBundlePath(name, version, bundleName)
        onResult(
            Router.RN_EQUIP, bundleOf(
                "path" to path,
                "moduleName" to bundleName,
                "device" to URLEncoder.encode(
                    MoshiUtils.getInstance().toJson(info, DeviceInfo::class.java), "UTF-8"
                )
            )
        )
    }

    /**
     * When the lookup fails, the code itself is used as the plugin name and the version is null.
     * That lets an already-installed plugin still open, leaving it to PluginUtils to decide how a
     * null version is matched.
     */
    override suspend fun openCommonPlugin(code: String, onResult: (Router, Bundle) -> Unit) {
        val pluginInfo = PluginApi.getPluginList(pluginName = code)
            .tryAwait {
            }
        val name = pluginInfo?.pluginName ?: code
        val version = pluginInfo?.pluginVersion
        if (isPluginExists(name, version)) {
            //直接打开插件
            Log.d(TAG, "${name}插件存在，直接打开")
            navToCommonPlugin(name, version, onResult)
        } else {
            //下载插件
            if (pluginInfo == null || version == null) {
                Log.d(TAG, "${name}插件不存在，且获取插件信息失败")
                showWarning("查询插件信息失败")
                return
            }
            Log.d(TAG, "${name}插件不存在，去下载")
            val progressDialog =
                ProgressDialog(ActivityManager.instance.topActivity() as Context).apply {
                    setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    max = 100
                    show()
                }
            download(pluginInfo.androidUrl,
                name,
                version,
                progress = {
                    Log.d(TAG, "progress = ${it.progress}")
                    progressDialog.progress = it.progress
                },
                onSuccess = {
                    Log.d(TAG, "下载成功")
                    progressDialog.dismiss()
                    navToCommonPlugin(name, version, onResult)
                },
                onFailure = {
                    Log.d(TAG, "下载失败：${it.errorMsg}")
                    progressDialog.dismiss()
                }
            )
        }
    }


    /**
     * Same launch path as navToDevicePlugin, but without a device argument in the Bundle.
     */
    override fun navToCommonPlugin(
        name: String,
        version: String?,
        onResult: (Router, Bundle) -> Unit
    ) {
        val bundleName = PluginUtils.getBundleName(name, version) ?: return
        val path = PluginUtils.getBundlePath(name, version, bundleName)
        onResult(
            Router.RN_EQUIP, bundleOf(
                "path" to path,
                "moduleName" to bundleName
            )
        )
    }

    override suspend fun download(
        url: String,
        name: String,
        version: String,
        progress: (suspend (Progress) -> Unit)?,
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable) -> Unit)?
    ) {
        // One folder per plugin name. An existing folder is removed recursively and recreated, so
        // only the version being downloaded remains on disk for that name.
        val dir = File(devicePluginDir + "/" + name)
        if (!dir.exists()) {
            dir.mkdir()
        } else {
            val result = deleteFiles(dir)
            Log.d("XXX", "delete result = $result")
            dir.mkdir()
        }
        // For example, name "lamp" and version "1.2" give devices/lamp/lamp_1.2.zip, which unzip
        // later extracts into devices/lamp/lamp_1.2.
        val file = File(dir.path, name + "_" + version + ".zip")
        if (file.exists()) {
            file.delete()
        }
        Log.d(TAG, "开始下载")
        // awaitResult passes the saved file path to unzip, which reports its own success or
        // failure. The onFailure below only covers errors in the download itself.
        RxHttp.get(url).toDownload(file.absolutePath, progress = progress)
            .awaitResult {
                unzip(it, onSuccess, onFailure)
            }.onFailure {
                onFailure?.invoke(it)
            }

    }

    private fun unzip(
        zipFile: String,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        Log.d(TAG, "开始解压")
        // Every ".zip" in the path is removed, so for the example above the target folder is
        // devices/lamp/lamp_1.2.
        val decompressionZipPath = zipFile.replace(".zip", "")
        val fileInputStream = try {
            FileInputStream(File(zipFile)) as InputStream//压缩源文件
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure?.invoke(e)
            return
        }
        try {
            val zipInputStream = ZipInputStream(fileInputStream)
            // Canonical form resolves ".." and links, so the containment check below compares real
            // locations.
            val baseDirPath = File(decompressionZipPath).canonicalPath
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            while (zipEntry != null) {
                val unzipFile = File("${decompressionZipPath}/${zipEntry.name}")
                val unzipFilePath = unzipFile.canonicalPath
                // Rejects entries that resolve outside the target folder. For example, "../x"
                // becomes devices/lamp/x and is refused. Adding the separator stops a sibling such
                // as lamp_1.2x from passing the prefix test. The exception reaches the catch below
                // and leaves any files already extracted in place.
                if (unzipFilePath != baseDirPath &&
                    !unzipFilePath.startsWith(baseDirPath + File.separator)
                ) {
                    throw IOException("Zip entry outside of target directory: ${zipEntry.name}")
                }
                if (zipEntry.isDirectory) {
                    unzipFile.mkdirs()
                } else {
                    unzipFile.parentFile?.mkdirs()
                    // The buffered wrapper is not closed because that would close the shared zip
                    // stream. ZipInputStream signals end at each entry boundary, so copyTo stops
                    // at the end of the current entry.
                    unzipFile.outputStream().use { zipInputStream.buffered().copyTo(it) }
                }
                zipEntry = zipInputStream.nextEntry
            }
            // The zip is deleted only after every entry has been extracted; on failure it stays on
            // disk.
            File(zipFile).delete()
            zipInputStream.closeEntry()
            onSuccess?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure?.invoke(e)
        } finally {
            // Closes the underlying file stream on both the success and failure paths.
            fileInputStream.close()
        }
    }

    /**
     * Recursively deletes children and then the folder itself. It returns true even if a delete()
     * call reports false, and returns false only when an exception is thrown.
     */
    private fun deleteFiles(file: File): Boolean {
        try {
            file.run {
                if (isDirectory) {
                    //是文件夹就先删除其中的文件，再删除文件夹
                    val list = listFiles()
                    list?.forEach {
                        deleteFiles(it)
                    }
                    delete()
                } else { // 是文件就先删除文件
                    delete()
                }
                // Runs at every level of the recursion, so once for each file and folder removed.
                System.gc()//主动gc
                return true
            }
        } catch (e: Exception) {
            return false
        }

    }

    companion object {
        private const val TAG = "PluginImpl"
    }
}
