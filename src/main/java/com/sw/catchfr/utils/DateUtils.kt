package com.sw.catchfr.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils {
    /**
     * Date and time as the lists show them, e.g. "2024-05-01 18:30".
     */
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * True when the two instants (ms) fall on different calendar days in the local time zone.
     */
    fun isDifferentDay(time1: Long, time2: Long): Boolean {
        val day1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val day2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return day1.get(Calendar.YEAR) != day2.get(Calendar.YEAR) ||
                day1.get(Calendar.DAY_OF_YEAR) != day2.get(Calendar.DAY_OF_YEAR)
    }
}
