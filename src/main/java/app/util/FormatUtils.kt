/*
 * Formats numbers as strings through shared DecimalFormat instances set up once in init. The
 * amount formats use Azerbaijani symbols, and the helpers treat a comma as their decimal
 * separator, while the two-decimal formats use US symbols with a dot. The pattern helpers build a
 * fresh formatter on each call, and one of them pads decimals to two digits.
 */
package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.Random

object FormatUtils {

    private var localeFormat: NumberFormat = NumberFormat.getInstance(Locale("AZ", "az"))
    /**
     * Keeps up to two decimals and drops trailing zeros, so 12.5 gives "12,5" and 12.0 gives "12".
     */
    private var amountFormat: DecimalFormat = DecimalFormat("#,##0.##")
    private var twoDecimalFormat: DecimalFormat = DecimalFormat("##0.00")
    /**
     * Always prints two decimals with US grouping, so 1234.5f gives "1,234.50".
     */
    private var commaTwoDecimalFormat: DecimalFormat = DecimalFormat(",##0.00")
    private var wholeFormat: DecimalFormat = DecimalFormat("#,###")

    init {
        amountFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale("AZ", "az"))
        twoDecimalFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
        commaTwoDecimalFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    }

    @JvmStatic
    fun formatAmount(value: Float): String = amountFormat.format(value)

    @JvmStatic
    fun formatAmount(value: Double): String = amountFormat.format(value)

    @JvmStatic
    fun formatCommaDecimal(value: Float): String = commaTwoDecimalFormat.format(value)

    @JvmStatic
    fun formatAmountWithCurrency(value: Double, currency: String)
            = "${formatAmount(value)} $currency"
    @JvmStatic
    fun formatFloatWithCurrency(value: Float, currency: String)
            = "${formatAmount(value)} $currency"
    @JvmStatic
    fun formatAmountWithCurrencyDecimals(value: Double, currency: String): String {
        val formatted = formatAmount(value)
        // No comma means there is no decimal part, so 5.0 becomes "5,00".
        val withDecimals = if (formatted.contains(",")) {
            formatted
        } else {
            "$formatted,00"
        }
        return "$withDecimals $currency"
    }

    @JvmStatic
    fun formatIntegerLocale(value: Int): String = localeFormat.format(value)

    /**
     * Groups thousands and then swaps commas for dots, so 1234567 gives "1.234.567" when the
     * default locale groups with commas.
     */
    @JvmStatic
    fun formatIntegerDotted(value: Int): String = wholeFormat.format(value).replace(",", ".")

    @JvmStatic
    fun formatTwoDecimals(value: Float): String = twoDecimalFormat.format(value)

    @JvmStatic
    fun formatFloatWithPattern(value: Float, pattern: String): String {
        val fmt = DecimalFormat(pattern)
        fmt.decimalFormatSymbols = DecimalFormatSymbols(Locale("AZ", "az"))
        return fmt.format(value)
    }

    @JvmStatic
    fun formatFloatWithPatternDecimals(value: Float, pattern: String): String {
        val fmt = DecimalFormat(pattern)
        fmt.decimalFormatSymbols = DecimalFormatSymbols(Locale("AZ", "az"))
        val result = fmt.format(value)
        return when {
            !result.contains(",") -> "$result,00"
            // Pads a single decimal digit, so "12,5" becomes "12,50".
            result.matches(Regex(".*,[0-9]$")) -> "${result}0"
            else -> result
        }
    }

    @JvmStatic
    fun formatDoubleWithPattern(value: Double, pattern: String): String {
        val fmt = DecimalFormat(pattern)
        fmt.decimalFormatSymbols = DecimalFormatSymbols(Locale("AZ", "az"))
        return fmt.format(value)
    }

    /**
     * Both bounds are inclusive: min 1 and max 6 give nextInt(6) plus 1, which is 1 to 6. A max
     * below min throws.
     */
    @JvmStatic
    fun randomInt(min: Int, max: Int): Int = Random().nextInt((max - min) + 1) + min
}
