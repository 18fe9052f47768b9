/*
 * Publishes Wi-Fi connectivity as LiveData by registering a Wi-Fi-only network callback while the
 * LiveData has active observers and unregistering it when it has none. The inner callback turns
 * capability changes on a Wi-Fi transport into Connected states carrying the SSID, and turns
 * network loss into None. It posts from the callback thread through postValue. It also records
 * each posted state in previousState so that a repeated state is not posted again.
 */
package com.torrezo.lib_base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData

class WifiLiveData : LiveData<WifiState>() {
    private val manager =
        Global.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()
    /**
     * On Android 12 and later, the location-info flag keeps the SSID in transportInfo from being
     * redacted, so older versions can use the plain constructor.
     */
    private var networkCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        NetworkCallbackImpl(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO)
    } else {
        NetworkCallbackImpl()
    }
    /**
     * Holds the last posted state for comparison, so observers get each change once. It is null
     * until the first event.
     */
    private var previousState: WifiState? = null

    override fun onActive() {
        super.onActive()
        manager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        manager.unregisterNetworkCallback(networkCallback)
    }

    inner class NetworkCallbackImpl : ConnectivityManager.NetworkCallback {

        constructor() : super()

        constructor(flags: Int) : super(flags)

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("WifiLiveData: ", "网络已连接")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("WifiLiveData: ", "网络断开")
            // When several Wi-Fi networks are lost in a row, observers receive a single None.
            if (previousState !is WifiState.None) {
                previousState = WifiState.None
                postValue(WifiState.None)
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.d("WifiLiveData: ", "WIFI已连接")
                // The SSID reported by WifiInfo is wrapped in quotes
                var ssid = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (networkCapabilities.transportInfo as WifiInfo).ssid.replace("\"", "")
                } else {
                    WifiTools.instance.getWifiSsid()
                }
                // If transportInfo yields a blank SSID, the SSID is read through WifiTools
                // instead.
                if (ssid.isBlank()) {
                    ssid = WifiTools.instance.getWifiSsid()
                }
                // A capability update on the same network, such as a signal change, keeps the SSID
                // and returns here without posting.
                if (previousState is WifiState.Connected && (previousState as WifiState.Connected).ssid == ssid) {
                    return
                }
                previousState = WifiState.Connected(ssid)
                postValue(WifiState.Connected(ssid))
            }
        }

    }
}
