/*
 * Runs queued download tasks one at a time, simulating progress and posting each change through
 * currentTask. addTask queues a task and starts work when nothing is active. Each finished job
 * calls next, which starts the following queued task. deleteTask removes a task and cancels its
 * job, moving on when that job was the active one. Queue and job bookkeeping change only under the
 * object's lock.
 */
package cn.daltalin.android.rn.ld_user.utils

import androidx.lifecycle.MutableLiveData

import cn.daltalin.android.rn.ld_user.data.DownloadTask
import cn.daltalin.android.rn.ld_user.enumerate.DownloadStatus

import java.util.LinkedList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @FileName: cn.daltalin.android.rn.ld_user.utils.DownloadManager
 */

object DownloadManager {
    val tasks = LinkedList<DownloadTask>()
    val currentTask = MutableLiveData<DownloadTask>()

    /**
     * 添加下载
     */
    @Synchronized
    fun addTask(task: DownloadTask) {
        tasks.offer(task)
        if (activeJob == null) {
            startDownload()
        }
    }

    /**
     * Jobs are keyed by task url, so a later task with the same url replaces the earlier entry.
     */
    private val jobMap: MutableMap<String, Job> = mutableMapOf()
    private var activeJob: Job? = null
    /**
     * 删除下载
     */
    @Synchronized
    fun deleteTask(task: DownloadTask) {
        tasks.remove(task)
        val findJob = jobMap[task.url]
        findJob?.cancel()
        if (findJob != null && findJob == activeJob) {
            activeJob = null
            startDownload()
        }
    }

    @Synchronized
    fun startDownload() {
        val poll = tasks.poll()
        if (poll != null) {
            val job = download(poll)
            jobMap[poll.url] = job
            activeJob = job
        }
    }

    @Synchronized
    private fun next(job: Job?) {
        // Only the active job may advance the queue, so a stale job's call starts nothing.
        if (activeJob == job) {
            activeJob = null
            startDownload()
        }
    }

    private fun download(task: DownloadTask): Job {
        return GlobalScope.launch {
            task.status = DownloadStatus.START
            currentTask.postValue(task)
            (0..99).forEach { _ ->
                task.progress++
                currentTask.postValue(task)
                delay(50)
            }
            task.status = DownloadStatus.COMPLETE
            currentTask.postValue(task)
            next(coroutineContext[Job])
        }
    }
}
