/*
 * Draws each day cell of the calendar library's month grid. onPreviewHook computes the circle
 * radius once, and onDrawSelected reuses it to paint a horizontal gradient circle behind the
 * selected day. onDrawText then centres the day number in every cell and picks its colour from
 * selection state, the allowed range and whether the day belongs to the month being shown.
 */
package cn.daltalin.android.rn.ld_security.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.torrezo.lib_ui.utils.getDp
import com.torrezo.lib_ui.utils.getSp
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class CustomMonthView(context: Context) : MonthView(context) {

    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            textSize = 16f.getSp()
            isAntiAlias = true
        }
    }
    private val selectedTextColor by lazy {
        ContextCompat.getColor(
            context,
            android.R.color.white
        )
    }
    private val normalTextColor by lazy {
        ContextCompat.getColor(
            context,
            cn.daltalin.android.rn.ld_common.R.color.col333
        )
    }
    private val disabledTextColor by lazy {
        Color.parseColor("#30333333")
    }

    /**
     * Set by onPreviewHook and read by onDrawSelected, so it stays 0 until the library calls the
     * preview hook.
     */
    private var radius: Float = 0f


    override fun onPreviewHook() {
        // The minimum is an Int and is divided by 5 with integer division before scaling: a 100×62
        // cell gives 62/5 = 12, so the radius is 18.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 1.5f
    }

    override fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2f
        val cy = y + mItemHeight / 2f
        // The gradient spans exactly the cell's width at its vertical centre, so every selected
        // circle shows the same left-to-right blend whatever its column.
        val gradient = LinearGradient(
            x.toFloat(),
            cy,
            x + mItemWidth.toFloat(),
            cy,
            intArrayOf(Color.parseColor("#40A7E2"), Color.parseColor("#408CE2")),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        bgPaint.shader = gradient

        canvas.drawCircle(cx, cy, radius, bgPaint)
        return false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
    }

    override fun onDrawText(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        // Raises the library's baseline by 1dp for this cell's row.
        val baselineY = mTextBaseLine + y - getDp(1)
        val text = calendar.day.toString()
        val textWidth = textPaint.measureText(text)
        // Centres the number horizontally: a 40px-wide "12" in a 100px cell starts 30px from the
        // cell's left edge.
        val textX = x + (mItemWidth - textWidth) / 2f
        textPaint.color = when {
            isSelected -> selectedTextColor
            // Days that are out of range or belong to a neighbouring month fall through to the
            // disabled colour.
            isInRange(calendar) && calendar.month == mMonth -> normalTextColor
            else -> disabledTextColor
        }
        canvas.drawText(text, textX, baselineY, textPaint)
    }
}
