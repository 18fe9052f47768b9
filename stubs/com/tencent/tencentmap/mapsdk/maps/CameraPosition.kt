// Stand-in for the Tencent map SDK's CameraPosition (the SDK is native and not served): the camera centre.
package com.tencent.tencentmap.mapsdk.maps

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class CameraPosition(val target: LatLng)
