// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): one day of the calendar (month 1 to 12).
package com.haibin.calendarview

import java.io.Serializable

class Calendar : Serializable {
    var year = 0
    var month = 0
    var day = 0

    /** yyyyMMdd, for comparing days. */
    internal val key: Int get() = year * 10000 + month * 100 + day

    override fun equals(other: Any?) = other is Calendar && other.key == key

    override fun hashCode() = key

    internal companion object {
        fun of(year: Int, month: Int, day: Int) = Calendar().also {
            it.year = year
            it.month = month
            it.day = day
        }
    }
}
