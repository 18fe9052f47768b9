// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): shows one month at a time in the MonthView
// subclass named by the `app:month_view` attribute, within a range of days; a tap on a day in range selects it.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar)

        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    private val monthView: MonthView
    private var min = Calendar.of(1971, 1, 1)
    private var max = Calendar.of(2098, 12, 31)
    private var year: Int
    private var month: Int
    internal var selected: Calendar? = null
    private var onSelect: OnCalendarSelectListener? = null
    private var onMonthChange: OnMonthChangeListener? = null

    init {
        val attr = context.resources.getIdentifier("month_view", "attr", context.packageName)
        val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
        val name = values.getString(0)
        values.recycle()
        // A missing app:month_view throws here, unlike the library, which falls back to its
        // default month view.
        monthView = Class.forName(requireNotNull(name) { "app:month_view is required" })
            .getConstructor(Context::class.java).newInstance(context) as MonthView
        monthView.calendarView = this
        addView(monthView, LayoutParams(LayoutParams.MATCH_PARENT, (288 * resources.displayMetrics.density).toInt()))
        val today = java.util.Calendar.getInstance()
        year = today.get(java.util.Calendar.YEAR)
        month = today.get(java.util.Calendar.MONTH) + 1
        monthView.setMonth(year, month)
    }

    fun setRange(minYear: Int, minYearMonth: Int, minYearDay: Int, maxYear: Int, maxYearMonth: Int, maxYearDay: Int) {
        min = Calendar.of(minYear, minYearMonth, minYearDay)
        max = Calendar.of(maxYear, maxYearMonth, maxYearDay)
        showMonth(year, month)
    }

    /**
     * smoothScroll is ignored in this stub: the month appears at once, with none of the library's
     * paging animation.
     */
    fun scrollToPre(smoothScroll: Boolean) = showMonth(if (month == 1) year - 1 else year, if (month == 1) 12 else month - 1)

    fun scrollToNext(smoothScroll: Boolean) = showMonth(if (month == 12) year + 1 else year, if (month == 12) 1 else month + 1)

    /** Shows the month of that day and selects it. */
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean) {
        selected = Calendar.of(year, month, day)
        showMonth(year, month)
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        onMonthChange = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        onSelect = listener
    }

    internal fun isInRange(calendar: Calendar) = calendar.key in min.key..max.key

    internal fun onDayClick(calendar: Calendar) {
        if (!isInRange(calendar)) return onSelect?.onCalendarOutOfRange(calendar) ?: Unit
        selected = calendar
        showMonth(calendar.year, calendar.month)
        onSelect?.onCalendarSelect(calendar, true)
    }

    /** Shows year/month when the range holds any of its days. */
    private fun showMonth(year: Int, month: Int) {
        if (year * 100 + month !in min.key / 100..max.key / 100) return
        val changed = year != this.year || month != this.month
        this.year = year
        this.month = month
        monthView.setMonth(year, month)
        if (changed) onMonthChange?.onMonthChange(year, month)
    }
}
