/*
 * A download job whose id, progress and status are mutable and start at 0, 0 and WAIT.
 */
package cn.daltalin.android.rn.ld_user.data

import cn.daltalin.android.rn.ld_user.enumerate.DownloadStatus

data class DownloadTask(
        var id: Long = 0,
        val url: String,
        val filePath: String,
        var progress: Int = 0,
        var status: DownloadStatus = DownloadStatus.WAIT,
)
