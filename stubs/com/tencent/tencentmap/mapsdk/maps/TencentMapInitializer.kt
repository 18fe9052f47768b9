// Stand-in for the Tencent map SDK's TencentMapInitializer (the SDK is native and not served): keeps the privacy consent.
package com.tencent.tencentmap.mapsdk.maps

object TencentMapInitializer {
    var agreePrivacy = false
        private set

    @JvmStatic
    fun setAgreePrivacy(agree: Boolean) {
        agreePrivacy = agree
    }
}
