package app.util

import android.util.Patterns
import com.milavo.android.utils.helpers.BirthDateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The input rules of the login, password, register and user-information forms. A password is 8 to
 * 20 characters long, holds at least one letter and one digit, has no character three times in a
 * row and, where the birth date is known, does not contain it.
 */
object InputValidator {
    private const val MIN_PASSWORD = 8
    private const val MAX_PASSWORD = 20


    @JvmStatic
    fun isValidPassword(password: String?): Boolean =
        hasValidLength(password) && hasRequiredCharacters(password) && !containsForbiddenPattern(password)

    @JvmStatic
    fun hasMinimumLength(password: String?): Boolean = (password?.length ?: 0) >= MIN_PASSWORD

    @JvmStatic
    fun hasValidLength(password: String?): Boolean =
        hasMinimumLength(password) && password!!.length <= MAX_PASSWORD

    @JvmStatic
    fun hasRequiredCharacters(password: String?): Boolean =
        password != null && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** True when one character stands three times in a row, as in "aaa" or "111". */
    @JvmStatic
    fun containsForbiddenPattern(password: String?): Boolean {
        if (password == null) return false
        for (i in 2 until password.length) {
            if (password[i] == password[i - 1] && password[i] == password[i - 2]) return true
        }
        return false
    }

    /** date is the birth date as ddMMyyyy; an empty date excludes nothing. */
    @JvmStatic
    fun excludesDate(password: String?, date: String?): Boolean =
        date.isNullOrEmpty() || password?.contains(date) != true

    /** The whole text must be a real date in the pattern, e.g. "31.02.1990" is refused. */
    @JvmStatic
    fun isValidDate(text: String?, pattern: String): Boolean {
        if (text == null || text.length != pattern.length) return false
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text) != null
        } catch (e: ParseException) {
            false
        }
    }

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** A mobile number as 0XXXXXXXXX or 994XXXXXXXXX, with a known operator prefix. */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean {
        val digits = phone?.filter { it.isDigit() } ?: return false
        val local = when {
            digits.length == 10 && digits.startsWith("0") -> digits
            digits.length == 12 && digits.startsWith("994") -> "0" + digits.substring(3)
            else -> return false
        }
        return BirthDateUtils.isValidGsmNumber(local)
    }

    @JvmStatic
    fun isValidFirstName(name: String?): Boolean = isValidName(name)

    @JvmStatic
    fun isValidLastName(name: String?): Boolean = isValidName(name)

    private fun isValidName(name: String?): Boolean {
        val text = name?.trim() ?: return false
        return text.length >= 2 && text.all { it.isLetter() || it == ' ' || it == '-' || it == '\'' }
    }

    /** The personal identification code: seven letters or digits. */
    @JvmStatic
    fun isValidIdentityNumber(number: String?): Boolean =
        number != null && number.length == 7 && number.all { it.isLetterOrDigit() }
}
