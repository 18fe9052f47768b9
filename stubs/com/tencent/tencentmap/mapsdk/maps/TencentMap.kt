// Stand-in for the Tencent map SDK's TencentMap (the SDK is native and not served): holds the camera centre.
package com.tencent.tencentmap.mapsdk.maps

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class TencentMap internal constructor(private val onMove: (LatLng) -> Unit) {
    private var camera = CameraPosition(LatLng(0.0, 0.0))

    fun moveCamera(update: CameraUpdate) {
        camera = CameraPosition(update.target)
        onMove(update.target)
    }

    fun getCameraPosition(): CameraPosition = camera
}
