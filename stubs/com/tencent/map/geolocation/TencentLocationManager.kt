// Stand-in for the Tencent location SDK's TencentLocationManager (the SDK is native and not served): a fresh
// fix is the system's last known location (GPS, then network provider); without one the listener gets null. The
// privacy consent is taken; nothing here depends on it.
package com.tencent.map.geolocation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class TencentLocationManager private constructor(private val context: Context) {

    fun requestSingleFreshLocation(request: Any?, listener: TencentLocationListener, looper: Looper): Int {
        val fix = lastKnownLocation()
        Handler(looper).post {
            if (fix == null) listener.onLocationChanged(null, ERROR_UNKNOWN, "no location")
            else listener.onLocationChanged(Fix(fix.latitude, fix.longitude), ERROR_OK, "OK")
        }
        return 0
    }

    private fun lastKnownLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
    }

    private class Fix(override val latitude: Double, override val longitude: Double) : TencentLocation

    companion object {
        const val ERROR_OK = 0
        const val ERROR_UNKNOWN = 404
        private var instance: TencentLocationManager? = null
        @JvmStatic
        fun getInstance(context: Context): TencentLocationManager =
            instance ?: TencentLocationManager(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun setUserAgreePrivacy(agree: Boolean) {}
    }
}
