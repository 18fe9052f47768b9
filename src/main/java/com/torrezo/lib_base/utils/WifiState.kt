/*
 * Models the Wi-Fi state as either no connection or connected to a given SSID.
 */
package com.torrezo.lib_base.utils

sealed class WifiState {
    object None : WifiState()
    class Connected(val ssid: String) : WifiState()
}
