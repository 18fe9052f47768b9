// Stand-in for MagicIndicator (not served): a rounded line under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /** MODE_MATCH_EDGE: the title's width; MODE_EXACTLY: lineWidth, centred under the title. */
    var mode = MODE_MATCH_EDGE
    var lineWidth = 0f
    var lineHeight = 3f * context.resources.displayMetrics.density
    var roundRadius = 0f
    /** Lift of the line above the bottom edge. */
    var yOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    /**
     * Only the first colour is kept, unlike the library, which blends the given colours page by
     * page.
     */
    fun setColors(vararg colors: Int) {
        paint.color = colors.firstOrNull() ?: paint.color
        invalidate()
    }

    override fun onPageScrolled(titles: List<View>, position: Int, positionOffset: Float) {
        val from = titles.getOrNull(position) ?: return
        val to = titles.getOrNull(position + 1) ?: from
        // Both edges move linearly here; the library eases them with interpolators.
        val left = from.left + (to.left - from.left) * positionOffset
        val right = from.right + (to.right - from.right) * positionOffset
        val width = if (mode == MODE_EXACTLY) lineWidth else right - left
        val center = (left + right) / 2
        line.set(center - width / 2, height - lineHeight - yOffset, center + width / 2, height - yOffset)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
