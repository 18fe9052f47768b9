// Stand-in for the Tencent map SDK's LatLng (the SDK is native and not served).
package com.tencent.tencentmap.mapsdk.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
