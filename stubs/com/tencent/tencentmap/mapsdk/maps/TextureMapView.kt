// Stand-in for the Tencent map SDK's TextureMapView (its renderer is native and not served): a plain view
// naming the camera centre instead of map tiles.
package com.tencent.tencentmap.mapsdk.maps

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView

class TextureMapView(context: Context) : FrameLayout(context) {
    private val label = TextView(context)
    private val map = TencentMap { label.text = "${it.latitude}, ${it.longitude}" }

    init {
        setBackgroundColor(Color.LTGRAY)
        addView(label)
    }

    fun getMap(): TencentMap = map
}
