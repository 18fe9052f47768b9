/*
 * Wraps the Android Wi-Fi and connectivity services to report the active network's transport and
 * validation state, read the connected SSID, scan, and join or drop Wi-Fi networks. Connecting
 * branches on API level. From Q on, a NetworkRequest with a callback goes through
 * ConnectivityManager, and the coroutine resumes on the first onAvailable or onUnavailable. Below
 * Q, a WifiConfiguration is added through WifiManager and then enabled. Both Q-and-later paths
 * share the single networkConnectReq field, so each new request unregisters the previous callback
 * first.
 */
package com.torrezo.lib_base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import android.util.Log
import androidx.annotation.RequiresApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WifiTools(private val context: Context) {

    /**
     * Chosen by API level: from M it uses the class-based lookup on the given context. Before M it
     * goes through the application context with a cast.
     */
    val wifiManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            context.getSystemService(WifiManager::class.java)
        else {
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        }
    }

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * 当前是否使用的wifi网络
     */
    fun isWifiConnected(): Boolean {
        // From M, the answer comes from the capabilities of activeNetwork, and a null network or
        // null capabilities yields false. Older releases compare the NetworkInfo type against
        // TYPE_WIFI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result: Boolean
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            result = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ?: false
            return result
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            var result = false
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                result = true
            }

            return result
        }
    }

    /**
     * 当前网络是否可用
     */
    fun isNetworkUsable(): Boolean {
        // From M, usable means the active network carries NET_CAPABILITY_VALIDATED, so a network
        // that is connected but not yet validated returns false. Before M, only
        // NetworkInfo.isAvailable is checked, which does not require validation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var result = false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) {
                result = true
            }

            return result
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            var result = false
            if (networkInfo != null && networkInfo.isAvailable) {
                result = true
            }
            return result
        }
    }

    /**
     * 获取当前连接的wifi名称
     */
    fun getWifiSsid(): String {
        // The outer range (above 26, below 28) admits only 27, the same level the inner check
        // tests, so only O_MR1 reads the SSID from the active NetworkInfo extraInfo. Every other
        // level reads WifiManager.connectionInfo.ssid. Quotes are stripped in both paths, e.g.
        // "Home" becomes Home. On 27 with no connected info, the literal unknown ssid is returned.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                val info = connectivityManager.activeNetworkInfo
                if (info != null && info.isConnected && info.extraInfo != null) {
                    info.extraInfo.replace("\"", "")
                } else "unknown ssid"
            } else "unknown ssid"
        } else {
            wifiManager.connectionInfo.ssid.replace("\"", "")
        }
    }

    /**
     * wifi连接,使用前确认wifi已经打开
     */
    suspend fun connectWifi(ssid: String, password: String): Boolean {
        // Q and later pass the exact ssid to a network specifier. Older releases scan first and
        // connect to the first result whose SSID starts with ssid, so Cam can match Camera_5G. An
        // empty scan or no prefix match returns false without trying to connect.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectAfterQ(ssid, password)
        } else {
            // 扫描后取第一个以ssid开头的wifi
            val list = scan()
            if (list.isNotEmpty()) {
                val matchedSsid = list.filter { wifi -> wifi.SSID.startsWith(ssid) }.firstOrNull()?.SSID
                if (!matchedSsid.isNullOrBlank()) connectBeforeQ(matchedSsid, password) else false
            } else false
        }
    }

    /**
     * Requests a Wi-Fi network whose SSID equals ssid literally, using the WPA2 passphrase. The
     * internet capability is removed so that a local network without internet access still
     * satisfies the request.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun connectAfterQ(ssid: String, password: String): Boolean =
        suspendCoroutine { continuation ->
            val specifier = WifiNetworkSpecifier.Builder()
                .setSsidPattern(PatternMatcher(ssid, PatternMatcher.PATTERN_LITERAL))
                .setWpa2Passphrase(password)
                .build()

            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier)
                .build()

            // Only one callback is kept at a time. The prior one is unregistered before the new
            // one replaces it, which also releases the network the older request held.
            networkConnectReq?.also {
                connectivityManager.unregisterNetworkCallback(it)
                networkConnectReq = null
            }
            networkConnectReq = object : ConnectivityManager.NetworkCallback() {
                // A continuation may be resumed only once, so this flag makes every callback after
                // the first result return early.
                private var resumed = false

                override fun onAvailable(network: Network) {
                    Log.d("WifiTools", "连接成功")
                    if (resumed) return
                    resumed = true
                    continuation.resume(true)
                }

                override fun onUnavailable() {
                    Log.d("WifiTools", "连接失败")
                    if (resumed) return
                    resumed = true
                    continuation.resume(false)
                }
            }

            // The callback stays registered after resuming, so the requested network stays held
            // until the next request replaces it.
            connectivityManager.requestNetwork(request, networkConnectReq!!)
        }

    /**
     * Builds a WPA-PSK configuration allowing TKIP and CCMP ciphers with the RSN protocol. The
     * SSID and key are wrapped in quotes as WifiConfiguration expects for ASCII values, e.g. Home
     * becomes "Home".
     */
    private fun connectBeforeQ(ssid: String, password: String): Boolean {
        val formattedSsid = "\"$ssid\""
        val conf = WifiConfiguration().apply {
            SSID = formattedSsid
            preSharedKey = "\"$password\""
            hiddenSSID = true
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
            allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
            allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
            allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            status = WifiConfiguration.Status.ENABLED
        }

        val w = wifiManager ?: return false
        w.addNetwork(conf)

        // After adding, the configured list is searched by the quoted SSID. If no entry matches,
        // the method returns false.
        val exist =
            w.configuredNetworks.firstOrNull { it.SSID != null && it.SSID == formattedSsid }

        if (exist != null) {
            w.disconnect()
            // Passing true enables this network and disables the others. The result of reconnect
            // becomes the method's result.
            w.enableNetwork(exist.networkId, true)
            return w.reconnect()
        } else {
            return false
        }
    }

    /**
     * 断开当前wifi
     */
    fun disconnect() {
        wifiManager.disconnect()
    }

    /**
     * 扫描当前wifi
     */
    suspend fun scan(): List<ScanResult> = suspendCoroutine { continuation ->
        val action = WifiManager.SCAN_RESULTS_AVAILABLE_ACTION
        val filter = IntentFilter()
        filter.addAction(action)
        // On the first SCAN_RESULTS_AVAILABLE_ACTION broadcast, the receiver resumes with the
        // current scanResults and unregisters itself, so one call consumes one broadcast.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                continuation.resume(wifiManager.scanResults)
                c?.unregisterReceiver(this)
            }
        }
        wifiManager.startScan()
        context.registerReceiver(receiver, filter)
    }

    companion object {
        /**
         * A single shared instance, built once under a lock from Global.context on first access.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WifiTools(Global.context) }
    }

    /**
     * From Q on, both arguments are ignored and any Wi-Fi network the system can provide is
     * requested. Below Q, a null ssid or psk drops the current Wi-Fi connection and reports true.
     * Otherwise the given ssid is configured directly, without a scan or prefix match.
     */
    suspend fun connectToInternet(wifiSsid: String?, wifiPsk: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return connectInternetAfterQ()
        } else {
            return if (wifiSsid != null && wifiPsk != null) {
                connectBeforeQ(wifiSsid, wifiPsk)
            } else {
                disconnect()
                return true
            }
        }
    }

    /**
     * Uses the same callback scheme as connectAfterQ, but with no specifier and no removed
     * capability. The request keeps the builder's default capabilities and is met by any suitable
     * Wi-Fi network.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun connectInternetAfterQ(): Boolean =
        suspendCoroutine { continuation ->
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()

            networkConnectReq?.also {
                connectivityManager.unregisterNetworkCallback(it)
                networkConnectReq = null
            }
            networkConnectReq = object : ConnectivityManager.NetworkCallback() {
                private var resumed = false

                override fun onAvailable(network: Network) {
                    Log.d("WifiTools", "连接成功")
                    if (resumed) return
                    resumed = true
                    continuation.resume(true)
                }

                override fun onUnavailable() {
                    Log.d("WifiTools", "连接失败")
                    if (resumed) return
                    resumed = true
                    continuation.resume(false)
                }
            }

            connectivityManager.requestNetwork(request, networkConnectReq!!)
        }

    /**
     * Holds the callback of the latest request from either Q path and stays null before the first
     * one. It is shared so each new request can unregister its predecessor.
     */
    private var networkConnectReq: ConnectivityManager.NetworkCallback? = null

}
