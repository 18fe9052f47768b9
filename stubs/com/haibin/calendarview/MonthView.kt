// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): the page of one month, 6 rows of 7 days
// from Sunday, days of the months around it included. A subclass draws each day; a tap on a day selects it.
package com.haibin.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

abstract class MonthView(context: Context) : View(context) {
    protected var mItemWidth = 0
    protected var mItemHeight = 0
    protected var mTextBaseLine = 0f
    protected var mYear = 0
    protected var mMonth = 0

    internal var calendarView: CalendarView? = null

    /** The 42 days shown for [mYear]/[mMonth]. */
    private val days: List<Calendar>
        get() {
            val first = java.util.Calendar.getInstance().apply { clear(); set(mYear, mMonth - 1, 1) }
            first.add(java.util.Calendar.DAY_OF_MONTH, 1 - first.get(java.util.Calendar.DAY_OF_WEEK))
            return List(42) {
                Calendar.of(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1,
                    first.get(java.util.Calendar.DAY_OF_MONTH)).also { first.add(java.util.Calendar.DAY_OF_MONTH, 1) }
            }
        }

    internal fun setMonth(year: Int, month: Int) {
        mYear = year
        mMonth = month
        invalidate()
    }

    protected open fun onPreviewHook() {}

    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    protected fun isInRange(calendar: Calendar): Boolean = calendarView?.isInRange(calendar) ?: true

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mItemWidth = w / 7
        mItemHeight = h / 6
        val metrics = Paint().apply { textSize = 16 * resources.displayMetrics.scaledDensity }.fontMetrics
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2
    }

    override fun onDraw(canvas: Canvas) {
        onPreviewHook()
        days.forEachIndexed { i, day ->
            val x = i % 7 * mItemWidth
            val y = i / 7 * mItemHeight
            val selected = day == calendarView?.selected
            // Only days without a scheme are drawn in this stub. hasScheme is always false,
            // onDrawScheme is never called, and the result of onDrawSelected is ignored. The
            // library instead draws the scheme of each day that carries one.
            if (selected) onDrawSelected(canvas, day, x, y, false)
            onDrawText(canvas, day, x, y, false, selected)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            val column = (event.x / mItemWidth).toInt().coerceIn(0, 6)
            val row = (event.y / mItemHeight).toInt().coerceIn(0, 5)
            calendarView?.onDayClick(days[row * 7 + column])
        }
        return true
    }
}
