/*
 * Turns millisecond timestamps and Date values into display text with Azerbaijani locale
 * formatting, relative today or tomorrow labels and coarse elapsed-time labels. Formatters and
 * calendars are created per call rather than kept in fields. The Millis variants wrap the value in
 * a Date and pass it to the Date variants, and formatShortDateTime uses daysUntil to choose
 * between a weekday abbreviation and a day-month stamp.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

abstract class DateUtils() {
    companion object Formatter {
        @JvmStatic
        fun formatMillis(millis: Long, format: String?): String {
            // Zero and negative timestamps give a dash rather than a date at or before the epoch.
            if (millis <= 0) return "-"

            // A null or malformed pattern makes SimpleDateFormat throw, and that becomes an empty
            // string, unlike the dash used for a missing value.
            return try {
                SimpleDateFormat(format, Locale("az", "AZ")).format(millis)
            } catch (e: Exception) {
                ""
            }
        }

        fun formatDate(date: Date?, format: String?): String {
            // A null date or pattern yields a dash, while a malformed pattern still falls to the
            // empty-string catch.
            if (date == null || format == null) {
                return "-"
            }
            return try {
                SimpleDateFormat(format, Locale("az", "AZ")).format(date)
            } catch (e: Exception) {
                ""
            }
        }

        fun formatDayLabelMillis(millis: Long, pattern: String): String {
            return formatDayLabel(Date(millis), pattern)
        }

        fun formatDayLabel(date: Date?, pattern: String): String {
            if (date == null) {
                return "-"
            }
            // Year and day-of-year are both compared, so the same day in another year is not
            // today, and adding one DATE rolls 31 December into 1 January.
            val dateCalendar = Calendar.getInstance().apply { time = date }
            val nowCalendar = Calendar.getInstance()
            val tomorrowCalendar = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
            val format = SimpleDateFormat(pattern, Locale("az", "AZ"))
            val timeFormat = SimpleDateFormat("HH:mm", Locale("az", "AZ"))
            return if (dateCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                dateCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                // The clock time is appended only when the pattern literally contains HH:mm, so a
                // pattern such as dd.MM H:mm gets the bare label.
                if (pattern.contains("HH:mm")) "Bu Gün - ${timeFormat.format(date)}" else "Bu Gün"
            } else if (dateCalendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR) &&
                dateCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                if (pattern.contains("HH:mm")) "Sabah - ${timeFormat.format(date)}" else "Sabah"
            } else {
                format.format(date)
            }
        }

        fun formatDayCommaMillis(millis: Long, pattern: String): String {
            return formatDayComma(Date(millis), pattern)
        }

        /**
         * Makes the same decision as formatDayLabel, and only the separator before the time
         * differs.
         */
        fun formatDayComma(date: Date?, pattern: String): String {
            if (date == null) {
                return "-"
            }
            val dateCalendar = Calendar.getInstance().apply { time = date }
            val nowCalendar = Calendar.getInstance()
            val tomorrowCalendar = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
            val format = SimpleDateFormat(pattern, Locale("az", "AZ"))
            val timeFormat = SimpleDateFormat("HH:mm", Locale("az", "AZ"))
            return if (dateCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                dateCalendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                if (pattern.contains("HH:mm")) "Bu Gün , ${timeFormat.format(date)}" else "Bu Gün"
            } else if (dateCalendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR) &&
                dateCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)
            ) {
                if (pattern.contains("HH:mm")) "Sabah, ${timeFormat.format(date)}" else "Sabah"
            } else {
                format.format(date)
            }
        }

        fun now(): Date {
            return Date()
        }

        fun daysUntil(futureMilis: Long): Int {
            // Integer division truncates toward zero before ceil sees the value, so 36 hours ahead
            // gives 129600 / 86400 = 1, and a past target gives zero or less.
            val diff = ((futureMilis - now().time) / 1000).toInt().toLong()
            return ceil((diff / (24 * 60 * 60)).toDouble()).toInt()
        }

        fun timeAgo(date: Date): String {
            val diff = ((date.time - now().time) / 1000).toInt().toLong()
            // Months count as 30 days and years as 365, so the labels are approximate.
            val oneYear = 365 * 24 * 60 * 60
            val oneMonth = 30 * 24 * 60 * 60
            val oneDay = 24 * 60 * 60
            val oneHour = 60 * 60
            val years = ceil((diff / oneYear).toDouble()).toInt()
            val months = ceil((diff / oneMonth).toDouble()).toInt()
            val days = ceil((diff / oneDay).toDouble()).toInt()
            val hours = ceil((diff / oneHour).toDouble()).toInt()
            val minutes = ceil((diff / 60).toDouble()).toInt()
            // The first unit whose count is below the next unit's size wins, so 5400 seconds gives
            // 90 minutes, fails this test, and then returns 1 hour.
            if (minutes < 60) {
                return "$minutes+ Dəqiqə"
            }
            if (hours < 24) {
                return "$hours+ saat"
            }
            if (days < 30) {
                return "$days+ gün"
            }
            if (months < 12) {
                return "$months+ ay"
            }
            return "$years+ il"
        }

        fun formatShortDateTime(millis: Long): String {
            val date = Date(millis)
            val calendar = Calendar.getInstance().apply { time = date }
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            val timeStr = formatDate(date, "HH:mm")

            // Targets more than seven whole days ahead show day and month, and anything nearer,
            // including past times, shows the weekday abbreviation.
            var dayStr = (if (daysUntil(millis) > 7) {
                formatDate(date, "dd.MM")
            } else {
                when (dayOfWeek) {
                    Calendar.MONDAY -> "B.E."
                    Calendar.TUESDAY -> "Ç.A."
                    Calendar.WEDNESDAY -> "Ç."
                    Calendar.THURSDAY -> "C.A"
                    Calendar.FRIDAY -> "C."
                    Calendar.SATURDAY -> "Ş."
                    Calendar.SUNDAY -> "B."
                    else -> ""
                }
            })

            return dayStr + ", " + timeStr
        }
    }
}
