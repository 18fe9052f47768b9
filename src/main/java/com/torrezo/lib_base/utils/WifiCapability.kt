/*
 * Three Wi-Fi security kinds as constants, with no behavior attached.
 */
package com.torrezo.lib_base.utils

enum class WifiCapability {
    WIFI_CIPHER_WEP,
    WIFI_CIPHER_WPA,
    WIFI_CIPHER_NO_PASS;
}
