// Stand-in for MagicIndicator (not served): a text title drawn in textColor, with the part the indicator covers
// (growing as the title is entered, shrinking as it is left) drawn again in clipColor.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ClipPagerTitleView(context: Context) : View(context), IPagerTitleView {
    var text = ""
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    var textColor = 0
        set(value) {
            field = value
            invalidate()
        }
    var clipColor = 0
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }
    private var clipPercent = 0f
    private var clipFromLeft = true
    private val padding = (10 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paint.measureText(text).toInt() + 2 * padding
        val height = (paint.fontMetrics.bottom - paint.fontMetrics.top).toInt() + 2 * padding
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val x = (width - paint.measureText(text)) / 2
        val y = (height - paint.fontMetrics.bottom - paint.fontMetrics.top) / 2
        paint.color = textColor
        canvas.drawText(text, x, y, paint)
        canvas.save()
        val clipWidth = width * clipPercent
        if (clipFromLeft) canvas.clipRect(0f, 0f, clipWidth, height.toFloat())
        else canvas.clipRect(width - clipWidth, 0f, width.toFloat(), height.toFloat())
        paint.color = clipColor
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }

    override fun onSelected(index: Int, totalCount: Int) = clip(1f, true)
    override fun onDeselected(index: Int, totalCount: Int) = clip(0f, true)
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        clip(1 - leavePercent, !leftToRight)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        clip(enterPercent, leftToRight)

    private fun clip(percent: Float, fromLeft: Boolean) {
        clipPercent = percent
        clipFromLeft = fromLeft
        invalidate()
    }
}
