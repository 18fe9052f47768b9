/*
 * Downloads a URL to a local file on a WorkManager thread and posts the percentage as it goes.
 * Missing input gives failure. So does any exception inside runCatching, including a null body, a
 * non-success status or an IO error. Success returns the file's absolute path.
 */
package cn.daltalin.android.rn.ld_user.utils

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * 下载安装包：输入 downloadUrl，进度 progress（0-100），输出 fileUri（本地文件路径）
 */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val url = inputData.getString("downloadUrl") ?: return Result.failure()
        return runCatching {
            // Uses the app's external files directory, or internal storage when that is
            // unavailable. Because the name is fixed, each run overwrites the previous file.
            val file = File(applicationContext.getExternalFilesDir(null) ?: applicationContext.filesDir, "update.apk")
            // use closes the response even when error() throws inside the block.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { rsp ->
                val body = rsp.body ?: error("empty body")
                if (!rsp.isSuccessful) error("http ${rsp.code}")
                // contentLength is -1 when the length is unknown, which keeps the reported
                // progress at 0.
                val total = body.contentLength()
                var read = 0L
                var reported = -1
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            // read is a Long, so read * 100 cannot overflow for large files. For
                            // example, 250,000 of 1,000,000 bytes gives 25.
                            val progress = if (total > 0) (read * 100 / total).toInt() else 0
                            // reported starts at -1, so the first chunk always reports. After
                            // that, a value is posted only when the whole percent changes.
                            if (progress != reported) {
                                reported = progress
                                setProgressAsync(Data.Builder().putInt("progress", progress).build())
                            }
                        }
                    }
                }
            }
            Result.success(Data.Builder().putString("fileUri", file.absolutePath).build())
        }.getOrElse { Result.failure() }
    }
}
