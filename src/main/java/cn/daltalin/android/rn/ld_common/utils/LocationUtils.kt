/*
 * Turns the device's most recent cached position into a postal address for a fragment's screen.
 * getLatestAddress first waits for the permission dialog through requestPermission. It then moves
 * to the IO dispatcher, takes the newest cached fix from latestLocation and passes it to the
 * Geocoder. No new fix is requested; only locations the providers already hold are used.
 */
package cn.daltalin.android.rn.ld_common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume

object LocationUtils {
    /**
     * Asks for the location permission, then geocodes the newest last-known location of any enabled
     * provider. Null when the permission is refused, no location is known or geocoding fails.
     */
    suspend fun getLatestAddress(fragment: Fragment): Address? {
        // requireContext throws if the fragment is not attached. The IO block keeps only the
        // application context, not the fragment.
        if (!requestPermission(fragment)) return null
        val context = fragment.requireContext().applicationContext
        return withContext(Dispatchers.IO) {
            val location = latestLocation(context) ?: return@withContext null
            try {
                // getFromLocation can return null or an empty list, and can throw when no
                // geocoding service or network is available. Each of these cases ends as a null
                // address.
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()
            } catch (e: Exception) {
                null
            }
        }
    }

    /** True when at least the coarse location is granted. */
    private suspend fun requestPermission(fragment: Fragment): Boolean =
        suspendCancellableCoroutine { cont ->
            PermissionX.init(fragment)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { _, grantedList, _ -> if (cont.isActive) cont.resume(grantedList.isNotEmpty()) }
        }

    /**
     * This is reached only after requestPermission returns true, so the missing-permission lint
     * check is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun latestLocation(context: Context): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists enabled providers only. Providers with no cached fix are
        // dropped, and the fix with the largest time wins; for example, time 5000 beats time 3000.
        // If no provider has a fix, the result is null.
        return manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }
}
