// Stand-in for the Tencent location SDK's TencentLocationListener (the SDK is native and not served).
package com.tencent.map.geolocation

interface TencentLocationListener {
    fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?)
    fun onStatusUpdate(name: String?, status: Int, desc: String?)
}
