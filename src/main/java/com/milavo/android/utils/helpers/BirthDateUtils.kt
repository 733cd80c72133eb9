/*
 * Date helpers that compare dates by calendar day, compute an age in whole years from a
 * "dd.MM.yyyy" string and build the birth date of someone turning 18 today, plus a phone number
 * prefix check.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.MyApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

abstract class BirthDateUtils {
    companion object {

        fun isPastDate(date: Date?): Boolean {
            val today: Date = MyApplication.getCurrentDate()
            date ?: return false
            // Both dates are formatted to day precision, so any time on the current day counts as
            // not past.
            if (SimpleDateFormat("dd.MM.yyyy")
                    .format(today) == SimpleDateFormat(
                    "dd.MM.yyyy"
                )
                    .format(date)
            ) {
                return false
            }
            return today.after(date)
        }

        @JvmStatic
        fun isAdult(userBirthDay: String): Boolean = getAge(userBirthDay) >= 18

        @JvmStatic
        fun getAdultBirthDate(): String {
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, -18)
            val date: Date = calendar.time
            return SimpleDateFormat("dd.MM.yyyy").format(date)
        }

        fun getAge(birthDate: String): Int {
            // Empty or unparsable input yields 1 and a year before 1930 yields 0, so callers get a
            // small age rather than an exception.
            if (birthDate.isEmpty()) return 1
            val df = SimpleDateFormat("dd.MM.yyyy")
            val date: Date? = try {
                df.parse(birthDate)
            } catch (e: ParseException) {
                return 1
            }
            date ?: return 0
            val dob = Calendar.getInstance()
            val today = Calendar.getInstance()
            dob.time = date
            if (dob[Calendar.YEAR] < 1930) return 0
            // Example: born 15.06.2000 with today 10.03.2024 gives 24, then the month is earlier,
            // so the birthday has not come yet and the age is 23.
            var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
            if (today[Calendar.MONTH] < dob[Calendar.MONTH] || (today[Calendar.MONTH] == dob[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH])) {
                age--
            }
            return age
        }

        fun isValidGsmNumber(gsmNo: String): Boolean {
            // Accepts only numbers starting with one of eight fixed three-digit prefixes; the
            // length and the remaining digits are not checked.
            return (gsmNo.startsWith("010") || gsmNo.startsWith("050")
                    || gsmNo.startsWith("051") || gsmNo.startsWith("055")
                    || gsmNo.startsWith("060") || gsmNo.startsWith("070")
                    || gsmNo.startsWith("077") || gsmNo.startsWith("099"))
        }
    }
}
