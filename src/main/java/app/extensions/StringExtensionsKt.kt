@file:JvmName("StringExtensionsKt")

package app.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned
import app.push.SessionManager

// Part before the first '|', or "0" for an empty string
fun String.getMasterId(): String = if (isNotEmpty()) split('|').first() else "0"
/**
 * A null receiver becomes "null" in the result, and a missing token gives "&token=null".
 */
fun String?.appendAccessToken() = "&token=${SessionManager.getAuthToken()?.accessToken}".let { this + it }

fun addCurrencySuffix(amount: String?) = "$amount AZN"
fun addWinSuffix(win: String?) = "$win AZN Kazandı."

fun String?.withAndroidQuery() = append("?c=ANDROID")
fun String?.withAndroidParam() = append("&c=ANDROID")

fun String?.prepend(prefix: String?) = prefix + this
fun String?.append(suffix: String?) = this + suffix

// Number of occurrences of char in the string
fun String?.countOccurrences(char: String): Int = toString().split(char).size - 1

// Formats a ten-digit number as "(xxx) xxx xxxx"; other input is returned unchanged
fun String?.formatPhoneNumber(): String? {
    // Example: "5551234567" gives "(555) 123 4567". find takes the first ten digits anywhere and
    // drops any surrounding text.
    val regex = Regex("(\\d{3})(\\d{3})(\\d{4})")
    val match = this?.let { regex.find(it) }
    if (match != null) {
        val (area, prefix, number) = match.destructured
        return "($area) $prefix $number"
    }
    return this
}

fun String.embedId(): String = substringAfter("embed/")

fun String?.orDefault(defaultValue: String = ""): String = this ?: defaultValue

fun String?.isTrue() = this == "true"

// Fills '#' positions of the mask with input chars (only allowedChars, if given) and copies the other mask chars
fun String.applyMask(mask: String, allowedChars: String = ""): String {
    // Input longer than the mask gives an empty string, not a truncated one.
    if (this.length > mask.length) return ""
    var result = ""
    var this0Index = 0
    while (this0Index < this.length) {
        if (result.length >= mask.length) break
        val maskIndex = result.length
        if (mask[maskIndex] == '#') {
            if (allowedChars.isNotEmpty() && allowedChars.indexOf(this[this0Index]) <= -1) {
                this0Index++
                continue
            }
            result += this[this0Index]
            this0Index++
        } else {
            result += mask[maskIndex]
            // A literal mask char that also appears in the input is consumed, so already formatted
            // input is not doubled.
            if (this[this0Index] == mask[maskIndex])
                this0Index++
        }
    }
    return result
}

/**
 * Needs at least 8 characters, null included as empty; replaceRange throws otherwise. The first 8
 * become asterisks.
 */
fun String?.maskFirstChars(): String = orDefault().replaceRange(0, 8, "********").toString()

fun String?.removeTrailingSlash(): String = toString().run {
        // Only one trailing slash is removed, and a null receiver becomes "null".
        if (contains("/")) this.removeSuffix("/")
        else this
    }

fun String.nullToEmpty(): String = if (this == "null") "" else this

fun String?.removePhoneFormatting(): String =
    this?.replace("(", "")?.replace(")", "")?.replace(" ", "").orDefault()

fun String.toSpanned(): Spanned {
    // API 24 added the flags overload; older versions use the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    }
    return Html.fromHtml(this)
}

// The text after the first prefix, as "3. England".stripPrefix(". ") gives "England"; without
// the prefix the text stays as it is.
fun String.stripPrefix(prefix: String): String = substringAfter(prefix, this)
