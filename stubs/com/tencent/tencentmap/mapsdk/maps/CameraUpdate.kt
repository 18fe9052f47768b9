// Stand-in for the Tencent map SDK's CameraUpdate (the SDK is native and not served): where to move the camera.
package com.tencent.tencentmap.mapsdk.maps

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class CameraUpdate internal constructor(internal val target: LatLng)
