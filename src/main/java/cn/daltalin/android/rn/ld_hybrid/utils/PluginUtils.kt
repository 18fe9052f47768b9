/*
 * Keeps plugin bundles under the app's files folder in devices/<name>/<name>_<version> and fills
 * those folders from zip archives. download clears the plugin's folder, fetches
 * <name>_<version>.zip into it, and unzip extracts that archive into a sibling folder with the
 * same name minus .zip, then deletes the archive. unzipAssets extracts a supplied stream into
 * version folder <name>_0. Both extractors resolve every entry through entryFile, which rejects
 * paths that land outside the target folder. Lookups given a null version use the first child
 * folder whose name starts with the plugin name.
 */
package cn.daltalin.android.rn.ld_hybrid.utils

import android.util.Log
import com.torrezo.lib_base.utils.Global
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toDownload
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

object PluginUtils {
    /**
     * Has a getter and no stored value, so the path is rebuilt from Global.context on every read.
     */
    val deviceDir get() = "${Global.context.filesDir}/devices"

    /**
     * 判断插件是否已存在
     *
     * @param pluginName  插件名
     * @param version     插件版本号
     */
    fun isPluginExists(pluginName: String, version: String?): Boolean {
        // True only when the version folder exists and holds at least one file ending in .bundle.
        return getBundleName(pluginName, version) != null
    }

    /**
     * 获取入口bundle路径
     * @param pluginName  插件名
     * @param version     插件版本号
     */
    fun getBundlePath(pluginName: String,  version: String?, bundleName: String): String {
        // A non-null version builds the path without touching the disk, e.g. plugin "cam", version
        // "1.2", bundle "index" gives devices/cam/cam_1.2/index.bundle; a null version scans the
        // plugin folder instead.
        return if (version == null) {
            val file = File("${deviceDir}/${pluginName}")
            buildString {
                // listFiles()!! throws when the plugin folder is missing, and first throws when no
                // child name starts with pluginName.
                append(file.listFiles()!!.first { it.name.startsWith(pluginName) }.path)
                append("/")
                append(bundleName)
                append(".bundle")
            }
        } else {
            buildString {
                append(deviceDir)
                append("/")
                append(pluginName)
                append("/")
                append(pluginName)
                append("_")
                append(version)
                append("/")
                append(bundleName)
                append(".bundle")

            }
        }
    }

    /**
     * 获取入口bundle名
     * @param pluginName  插件名
     * @param version     插件版本号
     */
    fun getBundleName(pluginName: String, version: String?): String? {
        // Same folder layout as getBundlePath, but here a missing folder or no match yields null
        // rather than an exception.
        val file = if (version != null) {
            File(buildString {
                append(deviceDir)
                append("/")
                append(pluginName)
                append("/")
                append(pluginName)
                append("_")
                append(version)
            })
        } else {
            File("${deviceDir}/${pluginName}").listFiles()?.find {
                it.name.startsWith(pluginName)
            }
        }
        if (file == null || !file.exists()) return null
        // Takes the first .bundle file found and cuts its name at the first dot, so
        // "index.android.bundle" gives "index".
        return file.listFiles()?.find { it.name.endsWith(".bundle") }
            ?.name
            ?.run {
                substring(0, indexOf("."))
            }
    }

    /**
     * @param url         下载链接
     * @param name        插件名称
     * @param version     插件版本号
     * @param progress    下载进度
     * @param onSuccess   下载到+解压成功回调
     * @param onFailure   下载或解压失败回调
     */
    suspend fun download(
        url: String,
        name: String,
        version: String,
        progress: suspend (Progress) -> Unit,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        val dir = File("$deviceDir/$name")

        // An existing folder is emptied and removed first, so every earlier version of this plugin
        // is discarded before the new download.
        if (!dir.exists()) {
            dir.mkdir()
        } else {
            Log.d("download", "delete result = ${deleteFiles(dir)}")
            dir.mkdir()
        }
        val zip = File(dir.path, "${name}_$version.zip")

        if (zip.exists()) {
            zip.delete()
        }

        Log.d("download", "开始下载")

        // awaitResult passes the saved path to unzip on success; the chained onFailure sees
        // download errors only, because unzip reports its own errors through its catch block.
        RxHttp.get(url)
            .toDownload(
                zip.absolutePath,
                false,
                progress = progress
            )
            .awaitResult {
                unzip(it, onSuccess, onFailure)
            }
            .onFailure {  error ->
                onFailure?.invoke(error)
            }
    }

    /**
     * 使用 Java zip 包解压
     * @param zipFile 需要解压的zip路径
     * @param onSuccess   解压到+解压成功回调
     * @param onFailure   下载或解压失败回调
     */
    private fun unzip(
        zipFile: String,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        Log.d("unzip", "开始解压")
        // E.g. devices/cam/cam_1.2.zip becomes devices/cam/cam_1.2, the folder getBundleName looks
        // in.
        val destDir = zipFile.replace(".zip", "")

        var zipStream: ZipInputStream? = null
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(File(zipFile))
            zipStream = ZipInputStream(stream)
            var zipEntry = zipStream.nextEntry
            while (zipEntry != null) {
                val file = entryFile(destDir, zipEntry.name)
                if (zipEntry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    val fileOutputStream = FileOutputStream(file)
                    // ZipInputStream signals end of data at the end of the current entry, so the
                    // copy stops there; the wrapper is not closed, which keeps zipStream open for
                    // the next entry.
                    fileOutputStream.use { BufferedInputStream(zipStream).copyTo(it) }
                }
                zipEntry = zipStream.nextEntry
            }
            // The archive is removed only after every entry was written; an exception leaves it on
            // disk.
            File(zipFile).delete()
            onSuccess?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure?.invoke(e)
        } finally {
            // Runs on success and failure alike, so the file handle is released either way.
            zipStream?.closeEntry()
            stream?.close()
        }
    }

    // 异步解压，不删除源文件
    suspend fun unzipAssets(
        name: String,
        assetStream: InputStream
    ): Boolean = suspendCoroutine { continuation ->
        Log.d("unzip", "开始解压")

        // Extraction runs on the IO dispatcher and resumes the suspended caller with true after
        // the last entry, or false on any exception.
        CoroutineScope(Dispatchers.IO).launch {
            // Fixed version "0", so getBundlePath(name, "0", ...) finds what this extracts.
            val destDir = "$deviceDir/${name}/${name}_0"
            var zipStream: ZipInputStream? = null
            try {
                zipStream = ZipInputStream(assetStream)
                var zipEntry = zipStream.nextEntry
                while (zipEntry != null) {
                    val file = entryFile(destDir, zipEntry.name)
                    if (zipEntry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        val fileOutputStream = FileOutputStream(file)
                        fileOutputStream.use { BufferedInputStream(zipStream).copyTo(it) }
                    }
                    zipEntry = zipStream.nextEntry
                }
                continuation.resume(true)
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume(false)
            } finally {
                zipStream?.closeEntry()
                // The caller's stream is closed here in every case.
                assetStream.close()
            }
        }
    }

    // 解析压缩包条目的目标文件，条目必须位于解压目录内
    private fun entryFile(destDir: String, entryName: String): File {
        // Canonical paths resolve ".." and symlinks; with base /x/cam_0 the entry "../evil"
        // becomes /x/evil and throws SecurityException, which the extractors' catch blocks turn
        // into failure.
        val base = File(destDir).canonicalFile
        val file = File(base, entryName).canonicalFile
        // Appending the separator stops a sibling such as /x/cam_0b from passing the prefix test.
        if (file != base && !file.path.startsWith(base.path + File.separator)) {
            throw SecurityException("Zip entry is outside of the target dir: $entryName")
        }
        return file
    }

    // 递归删除目录下的所有文件及子目录下所有文件
    private fun deleteFiles(dir: File): Boolean =
        try {
            // Children are removed first, because File.delete cannot remove a non-empty folder.
            if (dir.isDirectory) {
                dir.listFiles()?.forEach {
                    deleteFiles(it)
                }
                dir.delete()
            } else {
                dir.delete()
            }
            System.gc()
            true
        } catch (e: Exception) {
            false
        }
}
