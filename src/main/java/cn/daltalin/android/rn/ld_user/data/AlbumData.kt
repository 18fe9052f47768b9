/*
 * Describes one folder by its name, path and count of files.
 */
package cn.daltalin.android.rn.ld_user.data

data class AlbumData(
    val folderName: String,
    val folderPath: String,
    val fileCount: Int,
)
