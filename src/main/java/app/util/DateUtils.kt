/*
 * Formats dates, timestamps and millisecond durations into display strings, mostly with the
 * "az"/"AZ" locale and fixed Azerbaijani labels. Every elapsed or remaining-time method follows
 * one pattern: take the gap to MyApplication.getCurrentDate() in whole seconds, divide it into
 * minutes, hours, days and so on, then choose the first unit that is below its threshold. The
 * day-label methods compare calendar year and day of year against now, or against one day ahead or
 * behind. Each call builds its own SimpleDateFormat and Calendar, so no formatter state is shared
 * between calls.
 */
package app.util

import android.text.Spanned
import app.extensions.toSpanned
import com.milavo.android.MyApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

abstract class DateUtils {

    companion object {
        @JvmStatic
        fun reformat(date: String, prevFormat: String, nextFormat: String): String {
            try {
                val prevDate = SimpleDateFormat(prevFormat).parse(date)
                val formatter = SimpleDateFormat(nextFormat)
                return formatter.format(prevDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                return date
            }
        }

        @JvmStatic
        fun formatTimestamp(timestamp: Long?, format: String?): String {
            if (timestamp != null && timestamp > 0) {
                return try {
                    SimpleDateFormat(format, Locale("az", "AZ")).format(timestamp)
                } catch (e: Exception) {
                    ""
                }
            }
            return "-"
        }


        @JvmStatic
        fun formatDate(date: Date?, format: String?): String {
            if (date != null && format != null) {
                return try {
                    SimpleDateFormat(format, Locale("az", "AZ")).format(date)
                } catch (e: Exception) {
                    ""
                }
            }
            return "-"
        }

        @JvmStatic
        fun formatRelativeTimestamp(timestamp: Long, format: String): String =
            formatWithTomorrowLabel(Date(timestamp), format)

        @JvmStatic
        fun formatWithTomorrowLabel(date: Date?, format: String): String {
            if (date == null) return "-"
            val date = Calendar.getInstance().apply { time = date }
            val now = Calendar.getInstance()
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            val sdf = SimpleDateFormat(format, Locale("az", "AZ"))
            val sdfTimeOnly = SimpleDateFormat("HH:mm", Locale("az", "AZ"))

            return when {
                // Both year and DAY_OF_YEAR must match, so the same day number in a different year
                // does not count as today.
                date[Calendar.YEAR] == now[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR] ->
                    if (format.contains("HH:mm")) "Bu Gün - ${sdfTimeOnly.format(date.time)}" else "Bu Gün"
                date[Calendar.YEAR] == tomorrow[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR] ->
                    if (format.contains("HH:mm")) "Sabah - ${sdfTimeOnly.format(date.time)}" else "Sabah"
                else -> sdf.format(date.time)
            }
        }

        /**
         * This mirrors formatWithTomorrowLabel, but the calendar named tomorrow is set one day
         * back. The separator here is ", " instead of " - ".
         */
        fun formatWithYesterdayLabel(date: Date?, format: String): String {
            if (date == null) return "-"
            val date = Calendar.getInstance().apply { time = date }
            val now = Calendar.getInstance()
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
            val sdf = SimpleDateFormat(format, Locale("az", "AZ"))
            val sdfTimeOnly = SimpleDateFormat("HH:mm", Locale("az", "AZ"))

            return when {
                date[Calendar.YEAR] == now[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR] ->
                    if (format.contains("HH:mm")) "Bu Gün, ${sdfTimeOnly.format(date.time)}" else "Bu Gün"
                date[Calendar.YEAR] == tomorrow[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR] ->
                    if (format.contains("HH:mm")) "Dünen, ${sdfTimeOnly.format(date.time)}" else "Dünen"
                else -> sdf.format(date.time)
            }
        }

        @JvmStatic
        fun formatDayName(date: Date): String {
            val date = Calendar.getInstance().apply { time = date }
            val now = Calendar.getInstance()
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            val sdf = SimpleDateFormat("EEEE", Locale("az", "AZ"))

            return when {
                date[Calendar.YEAR] == now[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR] -> "Bu Gün"
                date[Calendar.YEAR] == tomorrow[Calendar.YEAR] && date[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR] -> "Sabah"
                else -> sdf.format(date.time)
            }
        }

        /**
         * The time is set to 23:59:59.999 in the default time zone, so endOfDay and startOfDay
         * together bound a whole day inclusively.
         */
        fun endOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            return calendar.time
        }

        @JvmStatic
        fun daysUntil(timestamp: Long) =
            ceil((((timestamp - MyApplication.getCurrentDate().time) / 1000).toInt().toLong() / 86400).toDouble()).toInt()

        fun daysUntilNow(timestamp: Long) =
            ceil((((timestamp - MyApplication.getCurrentDate().time) / 1000).toInt().toLong() / 86400).toDouble()).toInt()

        /**
         * Example: 150 seconds ahead gives 150 / 60 = 2. A past timestamp gives zero or a negative
         * number.
         */
        fun minutesUntil(timestamp: Long) =
            ceil((((timestamp - MyApplication.getCurrentDate().time) / 1000).toInt().toLong() / 60).toDouble()).toInt()

        /**
         * The gap is the date minus now, so it is positive for future dates. The units are 60,
         * 3600, 86400, 2592000 (30 days) and 31536000 (365 days) seconds. A past date gives a
         * minute count of zero or less, which always lands in the first branch.
         */
        fun timeSince(date: Date): String {
            val seconds = ((date.time - MyApplication.getCurrentDate().time) / 1000).toInt().toLong()
            val year = ceil((seconds / 31536000).toDouble()).toInt()
            val month = ceil((seconds / 2592000).toDouble()).toInt()
            val day = ceil((seconds / 86400).toDouble()).toInt()
            val hour = ceil((seconds / 3600).toDouble()).toInt()
            val minute = ceil((seconds / 60).toDouble()).toInt()
            return when {
                minute < 60 -> "$minute+ Dəqiqə"
                hour < 24 -> "$hour+ saat"
                day < 30 -> "$day+ gün"
                month < 12 -> "$month+ ay"
                else -> "$year+ il"
            }
        }

        fun formatTimeAndDay(timestamp: Long): String {

            val date = Date(timestamp)
            val calendar = Calendar.getInstance()
            calendar.time = date

            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            val time = formatDate(date, "HH:mm")

            // If the timestamp is more than 7 whole days ahead, the day shows as dd.MM. If it is
            // closer, or in the past, it shows as a fixed weekday abbreviation. Example: 10 days
            // ahead gives "dd.MM, HH:mm".
            val day = if (daysUntil(timestamp) > 7) formatDate(date, "dd.MM") else
                when (dayOfWeek) {
                    Calendar.SUNDAY -> "B."
                    Calendar.MONDAY -> "B.E."
                    Calendar.TUESDAY -> "Ç.A."
                    Calendar.WEDNESDAY -> "Ç."
                    Calendar.THURSDAY -> "C.A"
                    Calendar.FRIDAY -> "C."
                    Calendar.SATURDAY -> "Ş."
                    else -> ""
                }


            return "$day, $time"
        }

        @JvmStatic
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }

        /**
         * This subtracts 24 × daysAgo hours from the current device time. A negative argument
         * moves the result into the future.
         */
        fun daysAgoMillis(daysAgo: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, -24 * daysAgo)
            return calendar.timeInMillis
        }


        /** A countdown's time left as minutes and seconds, e.g. 04:05. */
        fun formatCountdown(millis: Long): String {
            // Minutes are not wrapped at 60. Example: 3,725,000 ms is 3725 s, which gives "62:05".
            val seconds = millis / 1000
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }

        /**
         * The message is built from the smallest unit outward, each part prepended. Example: 2
         * days 5 h 10 min is 191400 s, so minute is 3190, hour is 53, day is 2 and month is 0.
         * Minutes are dropped because day ≥ 1, hours give 53 % 24 = 5, and the result is "2 Gün 5
         * Saat " with a trailing space. Under 60 seconds left, minute is 0 and the fixed waiting
         * label is returned.
         */
        fun formatRemainingTime(timestamp: Long): String {
            val seconds = ((timestamp - MyApplication.getCurrentDate().time) / 1000).toInt().toLong()
            val year = ceil((seconds / 31536000).toDouble()).toInt()
            val month = ceil((seconds / 2592000).toDouble()).toInt()
            val day = ceil((seconds / 86400).toDouble()).toInt()
            val hour = ceil((seconds / 3600).toDouble()).toInt()
            val minute = ceil((seconds / 60).toDouble()).toInt()
            return if (minute > 0) {
                var message = ""
                if (day < 1) {
                    message = "${minute % 60} Dəqiqə $message"
                }
                // Hours are shown only while fewer than 3 whole days remain.
                if (hour > 0 && day < 3) {
                    message = "${hour % 24} Saat $message"
                }
                if (day % 30 > 0) message = "${day % 30} Gün $message"
                if (month > 0) message = "$month Ay $message"

                message
            } else "Başlayıp..."
        }

        /**
         * Under 60 minutes, the result counts minutes. Under 24 hours, it counts hours. From 24 to
         * 47 hours, it returns the fixed " sabah" text. Beyond that, it returns the plain date.
         */
        fun formatTimeLeft(date: Date): String {
            val seconds = ((date.time - MyApplication.getCurrentDate().time) / 1000).toInt().toLong()
            val hour = ceil((seconds / 3600).toDouble()).toInt()
            val minute = ceil((seconds / 60).toDouble()).toInt()
            return when {
                minute < 60 -> "$minute dakika qaldı"
                hour < 24 -> "$hour saat qaldı"
                hour < 48 -> " sabah"
                else -> formatDate(date, "dd.MM.yyyy")
            }
        }

        /**
         * The gap is now minus the timestamp, so it measures time already passed. It gives a
         * one-letter unit suffix, and 12 or more 30-day months give an empty string.
         */
        fun formatElapsedShort(timestamp: Long): String {

            val date = Date(timestamp)
            val seconds = ((MyApplication.getCurrentDate().time - date.time) / 1000).toInt().toLong()
            val month = ceil((seconds / 2592000).toDouble()).toInt()
            val day = ceil((seconds / 86400).toDouble()).toInt()
            val hour = ceil((seconds / 3600).toDouble()).toInt()
            val minute = ceil((seconds / 60).toDouble()).toInt()
            return when {
                minute < 60 -> "$minute d"
                hour < 24 -> "$hour s"
                day < 30 -> "$day g"
                month < 12 -> "$month a"
                else -> ""
            }

        }


        /**
         * This uses the same unit thresholds as timeSince, measured backwards from now, with a
         * fixed suffix appended.
         */
        fun formatTimeAgo(date: Date): String {
            val seconds = ((MyApplication.getCurrentDate().time - date.time) / 1000).toInt().toLong()
            val year = ceil((seconds / 31536000).toDouble()).toInt()
            val month = ceil((seconds / 2592000).toDouble()).toInt()
            val day = ceil((seconds / 86400).toDouble()).toInt()
            val hour = ceil((seconds / 3600).toDouble()).toInt()
            val minute = ceil((seconds / 60).toDouble()).toInt()
            val elapsed = when {
                minute < 60 -> "$minute dakika"
                hour < 24 -> "$hour saat"
                day < 30 -> "$day gün"
                month < 12 -> "$month ay"
                else -> "$year il"
            }

            return "$elapsed \u00F6nce"
        }

        /**
         * formatString must take two integer arguments. Whole hours are dropped by the modulo.
         * Example: 3,725,000 ms gives minutes 62 % 60 = 2 and seconds 5.
         */
        fun formatMinutesSeconds(millisFinished: Long, formatString: String): Spanned {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisFinished) % 60
            return formatString.format(minutes, seconds).toSpanned()
        }

        /**
         * Days are not wrapped. Example: 90,061,000 ms gives "1 Gün 01 s 01 dəq". The seconds are
         * ignored.
         */
        fun formatDaysHoursMinutes(millisUntilFinished: Long): Spanned =
            String.format(
                "%d Gün %02d s %02d dəq",
                TimeUnit.MILLISECONDS.toDays(millisUntilFinished),
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24,
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            ).toSpanned()

        /**
         * Hours are not wrapped at 24, so formatString receives the total hours, then the minutes
         * and seconds within the hour.
         */
        fun formatHoursMinutesSeconds(millisFinished: Long, formatString: String): Spanned {
            val hours = TimeUnit.MILLISECONDS.toHours(millisFinished)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisFinished) % 60
            return formatString.format(hours, minutes, seconds).toSpanned()
        }

        /**
         * Minutes wrap at 60, so whole hours vanish. Example: 3,725,000 ms gives "02 dəq 05 s".
         */
        fun formatMinutesSecondsShort(millisFinished: Long): Spanned {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisFinished) % 60
            return String.format("%02d dəq %02d s", minutes, seconds).toSpanned()
        }

    }

}
