/*
 * Helpers that open the system Wi-Fi and location settings screens and report whether location
 * services are on.
 */
package com.torrezo.lib_base.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

/**
 * 系统设置相关的工具类
 */
object SystemUtil {
    /**
     * 打开系统WIFI设置页面
     */
    fun openWirelessSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the screen.
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 定位服务是否已开启
     */
    fun checkIsLocationEnable(context: Context): Boolean {
        // If the context gives no LocationManager, location is reported as off.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * 打开系统定位设置页面
     */
    fun openLocationSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
