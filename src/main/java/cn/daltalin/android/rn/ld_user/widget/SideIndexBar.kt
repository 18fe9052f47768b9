/*
 * Draws the 26 letters in equal vertical slots and turns a touch position into a slot index. On
 * each press or drag it calls the listener with the letter and its index, from 0 to 25.
 */
package cn.daltalin.android.rn.ld_user.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 字母索引条：按下或滑到某个字母时回调该字母和它的位置
 */
class SideIndexBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val indexes = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        // Sized in scaled pixels, so the letters follow the user's font size setting.
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: ((String, Int) -> Unit)? = null

    fun setOnIndexChangedListener(listener: (String, Int) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val itemHeight = height.toFloat() / indexes.size
        indexes.forEachIndexed { i, index ->
            canvas.drawText(index, width / 2f, itemHeight * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // For example, with height 520 and y 105: 105 / 520 * 26 = 5.25, truncated to 5, which
            // is F. Touches above or below the view clamp to A or Z.
            val position = (event.y / height * indexes.size).toInt().coerceIn(0, indexes.size - 1)
            // Fires on every move event, including repeats of the same letter.
            listener?.invoke(indexes[position], position)
        }
        // Returns true for every event, so the gesture stays with this view and move events keep
        // arriving after the down.
        return true
    }
}
