/*
 * Reads the app's own version name and code from PackageManager through Global.context, which must
 * be set before either call.
 */
package com.torrezo.lib_base.utils

import android.content.pm.PackageManager

/**
 * 应用级方法的工具类
 */
object AppUtils {
    /**
     * 获取VersionName
     */
    fun getVersionName(): String {
        // If the package is not found, the name comes back as an empty string.
        return try {
            Global.context.packageManager
                .getPackageInfo(Global.context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * 获取VersionCode
     */
    fun getVersionCode(): Int {
        return try {
            Global.context.packageManager
                .getPackageInfo(Global.context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package is not found, the version code comes back as 0.
            0
        }
    }
}
