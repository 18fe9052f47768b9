/*
 * Downloads an update package through WorkManager, publishes the work's status as a StateFlow, and
 * opens the system installer once the work succeeds. download cancels earlier tagged work,
 * observes the new request and then enqueues it. The observer stores each WorkInfo in _state,
 * which install reads to find the output file path. Ignored versions are kept as a string set in
 * an MMKV store.
 */
package cn.daltalin.android.rn.ld_user.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import cn.daltalin.android.rn.ld_user.data.UpdateInfo

import com.tencent.mmkv.MMKV

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object VersionManager {
    private val _state = MutableStateFlow<WorkInfo?>(null)
    val state: StateFlow<WorkInfo?> = _state

    fun download(cxt: Context, info: UpdateInfo) {
        // Any earlier request with the same tag is cancelled first, so only the newest download
        // proceeds.
        WorkManager.getInstance(cxt).cancelAllWorkByTag("download")
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .addTag("download")
            .setInputData(Data.Builder().putString("downloadUrl", info.url).build())
            .build()
        val workInfoByIdLiveData = WorkManager.getInstance(cxt).getWorkInfoByIdLiveData(request.id)
        // observeForever has no lifecycle, so the observer removes itself when the work succeeds,
        // fails or is cancelled, and stays attached in every other state.
        workInfoByIdLiveData.observeForever(object : Observer<WorkInfo> {
            override fun onChanged(value: WorkInfo) {
                _state.value = value
                when (value.state) {
                    WorkInfo.State.RUNNING -> {
                        // Progress reads 0 until the worker reports a value.
                        val progress = value.progress.getInt("progress", 0)
                        Log.d("DownloadAPK", "progress = $progress")
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        workInfoByIdLiveData.removeObserver(this)

                        install(cxt)

                    }
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        workInfoByIdLiveData.removeObserver(this)
                        //下载失败或已取消
                    }
                    else -> {

                    }
                }
            }
        })
        WorkManager.getInstance(cxt).beginWith(request).enqueue()
    }

    fun install(cxt: Context) {
        // Returns quietly unless the last observed work succeeded and its fileUri output names an
        // existing file.
        val currentWorkInfo = _state.value ?: return
        if (currentWorkInfo.state != WorkInfo.State.SUCCEEDED) return
        val apkFile = File(currentWorkInfo.outputData.getString("fileUri") ?: "")
        if (!apkFile.exists()) return

        val installApkIntent = Intent(Intent.ACTION_VIEW)
        installApkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // From Android N on, plain file URIs cannot be shared with other apps, so a FileProvider
        // content URI with a read grant is used, and its authority must match a declared provider.
        val installApkUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                cxt,
                "cn.daltalin.android.rn.ldapp.provider",
                apkFile
            ).also {
                installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Uri.fromFile(apkFile)
        }
        installApkIntent.setDataAndType(
            installApkUri,
            "application/vnd.android.package-archive"
        )
        cxt.startActivity(installApkIntent)
    }

    private val kv by lazy {
        MMKV.mmkvWithID("app")
    }

    /**
     * 保存忽略的版本
     */
    fun saveIgnoreVersion(version: String) {
        // A null result means nothing is stored yet, and the whole set is rewritten on each save,
        // with duplicate versions collapsing.
        val versions = kv.decodeStringSet("ignore_version") ?: mutableSetOf()
        versions.add(version)
        kv.encode("ignore_version", versions)
    }

    /**
     * 获取忽略的版本
     */
    fun getIgnoreVersion(): Set<String> {
        return kv.decodeStringSet("ignore_version") ?: emptySet()
    }
}
