// Stand-in for the Tencent map SDK's TencentMapInitializer (the SDK is native and not served): takes the privacy consent, which
// nothing here depends on.
package com.tencent.tencentmap.mapsdk.maps

object TencentMapInitializer {
    @JvmStatic
    fun setAgreePrivacy(agree: Boolean) {}
}
