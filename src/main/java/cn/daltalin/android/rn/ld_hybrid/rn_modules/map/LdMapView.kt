/*
 * Custom FrameLayout that stacks a Tencent TextureMapView filling the layout and a marker image
 * centered above it. All three constructors run initView, so the child views exist however the
 * layout is inflated. MapController reaches the map through getMapView and calls updatePosition
 * with the camera target's coordinates, which are formatted into the text view.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.daltalin.android.rn.ld_hybrid.R
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import java.math.RoundingMode
import java.text.DecimalFormat

class LdMapView : FrameLayout {
    private val TAG = "LdMapView"

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private lateinit var mapView: TextureMapView
    private lateinit var positionView: TextView
    private lateinit var imageView: ImageView

    fun getMapView(): TextureMapView {
        return mapView
    }

    fun getImageView(): ImageView {
        return imageView
    }

    private fun initView() {
        imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_mark)
        positionView = TextView(context)
        positionView.textSize = 13f
        positionView.text = "当前经纬度:"
        positionView.setTextColor(Color.WHITE)
        positionView.setBackgroundColor(Color.BLACK)
        mapView = TextureMapView(context)

        // Added first so it is drawn underneath; the marker added next sits over the map's center.
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(
            imageView, LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }

    fun updatePosition(longitude: Double, latitude: Double) {
        positionView.text =
            ("当前经纬度:" + getNoMoreThanTwoDigits(longitude) + " - "
                    + getNoMoreThanTwoDigits(latitude))
    }

    /**
     * Keeps at most two fraction digits, drops trailing zeros and rounds toward negative infinity:
     * 116.7289 gives 116.72, 40.0 gives 40 and -3.456 gives -3.46. Separators follow the default
     * locale.
     */
    private fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("0.##")
        df.setRoundingMode(RoundingMode.FLOOR)
        return df.format(number)
    }
}
