/*
 * Describes an available app update and compares its version strings with the installed version
 * name. needUpdate and forceUpdate both split versions on dots into three numeric parts, with
 * missing or non-numeric parts read as 0. Each reports whether the installed version is strictly
 * lower. isIgnore checks the version against VersionManager's ignore list.
 */
package cn.daltalin.android.rn.ld_user.data

import cn.daltalin.android.rn.ld_user.utils.VersionManager

import com.torrezo.lib_base.utils.AppUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInfo(
    val name: String,
    val description: String,
    val version: String,
    val url: String,
    val fileSize: Any,
    val forceVersion: String?,
    val forceDescription: String?
) {
    /**
     * Compares the first, second and third parts in order and ignores any further parts; installed
     * 1.2 becomes 1,2,0, and against 1.10.0 the result is true because 2 < 10.
     */
    fun needUpdate(): Boolean {
        val currentVersion = AppUtils.getVersionName().split(".")
        val cv0 = currentVersion.getOrElse(0) {"0"}.toIntOrNull() ?: 0
        val cv1 = currentVersion.getOrElse(1) {"0"}.toIntOrNull() ?: 0
        val cv2 = currentVersion.getOrElse(2) {"0"}.toIntOrNull() ?: 0
        val latestVersion = version.split(".")
        val latest0 = latestVersion.getOrElse(0) {"0"}.toIntOrNull() ?: 0
        val latest1 = latestVersion.getOrElse(1) {"0"}.toIntOrNull() ?: 0
        val latest2 = latestVersion.getOrElse(2) {"0"}.toIntOrNull() ?: 0
        return cv0 < latest0 ||
                cv0 == latest0 && cv1 < latest1 ||
                cv0 == latest0 && cv1 == latest1 && cv2 < latest2
    }

    fun isIgnore() = VersionManager.getIgnoreVersion().contains(version)

    fun forceUpdate(): Boolean {
        // Without a force version there is never a forced update, whatever the installed version.
        if (forceVersion == null) {
            return false
        }
        val currentVersion = AppUtils.getVersionName().split(".")
        val cv0 = currentVersion.getOrElse(0) {"0"}.toIntOrNull() ?: 0
        val cv1 = currentVersion.getOrElse(1) {"0"}.toIntOrNull() ?: 0
        val cv2 = currentVersion.getOrElse(2) {"0"}.toIntOrNull() ?: 0
        // Uses the same strict comparison as needUpdate, so an installed version equal to
        // forceVersion is not forced.
        val latestVersion = forceVersion.split(".")
        val latest0 = latestVersion.getOrElse(0) {"0"}.toIntOrNull() ?: 0
        val latest1 = latestVersion.getOrElse(1) {"0"}.toIntOrNull() ?: 0
        val latest2 = latestVersion.getOrElse(2) {"0"}.toIntOrNull() ?: 0
        return cv0 < latest0 ||
                cv0 == latest0 && cv1 < latest1 ||
                cv0 == latest0 && cv1 == latest1 && cv2 < latest2
    }
}
