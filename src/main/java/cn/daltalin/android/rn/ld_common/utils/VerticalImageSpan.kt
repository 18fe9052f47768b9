/*
 * An ImageSpan sized and drawn so that its picture sits at the vertical centre of the text.
 * getSize stretches the line's font metrics around the centre of the font. draw places the
 * drawable midway between the line's top and bottom.
 */
package cn.daltalin.android.rn.ld_common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An ImageSpan drawn centred on the text line rather than on the baseline.
 */
class VerticalImageSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // The drawable's bounds decide the space taken. rect.right is returned as the advance
        // width, which equals the width when the bounds start at 0.
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            // Ascent is negative, so centerY lies above the baseline. For example, ascent -30 and
            // descent 10 give a height of 40 and a centre of -10, and a 60 px image then spans -40
            // to 20.
            val centerY = fontFm.ascent + fontHeight / 2
            fm.ascent = centerY - rect.height() / 2
            fm.top = fm.ascent
            fm.descent = centerY + rect.height() / 2
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        // Centres the drawable in the line box. With top 0, bottom 50 and a 30 px drawable, it is
        // moved down by 10.
        val transY = (bottom - top - d.bounds.height()) / 2 + top
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
