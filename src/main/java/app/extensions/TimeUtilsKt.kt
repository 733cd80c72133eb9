/*
 * Null-defaulting for Long, and formatting of epoch millis as 24-hour HH:mm in the device's
 * default time zone.
 */
package app.extensions

import java.util.Calendar

fun Long?.orDefault(defaultValue: Long = 0L): Long {
    return this ?: defaultValue
}
fun Long.formatTime(): String {
    return Calendar.getInstance().apply {
        timeInMillis = this@formatTime
    }.let { calendar ->
        String.format("%02d:%02d", calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
    }
}
