// Stand-in for the Tencent location SDK's TencentLocation (the SDK is native and not served): one location fix.
package com.tencent.map.geolocation

interface TencentLocation {
    val latitude: Double
    val longitude: Double
}
