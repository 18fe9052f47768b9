/*
 * Formats a timestamp string for display, dropping the date when it is today and the year when it
 * is in the current year.
 */
package cn.daltalin.android.rn.ld_user.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object FeedbackTimeUtils {
    fun getTimeStr(timeStr: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Calendar.getInstance()

        // A null parse result leaves the current time in place, while a string that cannot be
        // parsed makes parse throw ParseException.
        sdf.parse(timeStr)?.let {
            date.time = it
        }

        val now = Calendar.getInstance()
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH)
        val day = date.get(Calendar.DAY_OF_MONTH)
        val dayOfYear = date.get(Calendar.DAY_OF_YEAR)
        val hour = date.get(Calendar.HOUR_OF_DAY)
        val minute = date.get(Calendar.MINUTE)
        val second = date.get(Calendar.SECOND)

        // Hour is not padded but minute and second are, giving for example 9:05:07.
        val timeBuilder = StringBuilder("$hour:${minute.toString().padStart(2, '0')}:${second.toString().padStart(2, '0')}")
        if (year != now.get(Calendar.YEAR)) {
            timeBuilder.insert(0, "$year-${month + 1}-$day ")
        } else if (dayOfYear != now.get(Calendar.DAY_OF_YEAR)) {
            timeBuilder.insert(0, "${month + 1}-$day ")
        }
        return timeBuilder.toString()
    }
}
