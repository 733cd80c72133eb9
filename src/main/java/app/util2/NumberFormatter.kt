/*
 * Formats numbers with grouping and up to two fraction digits, and appends a currency with the
 * fraction padded.
 */
package app.util2

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatter {

    private var decimalFormat: DecimalFormat = DecimalFormat("#,##0.##").apply {
        // Locale normalises its arguments to the az language and the AZ country.
        decimalFormatSymbols = DecimalFormatSymbols(Locale("AZ", "az"))
    }

    @JvmStatic
    fun formatAmount(amount: Double): String {
        return decimalFormat.format(amount)
    }

    @JvmStatic
    fun formatFloat(amount: Float): String {
        return decimalFormat.format(amount)
    }

    @JvmStatic
    fun formatCurrency(amount: Double, currency: String?): String {
        // A comma counts as a fraction marker. With a comma decimal separator, 5.0 gives 5,00 but
        // 2.5 stays 2,5.
        return if (formatAmount(amount).contains(",")) {
            "${formatAmount(amount)} $currency"
        } else {
            "${formatAmount(amount)},00 $currency"
        }
    }

    @JvmStatic
    fun formatCurrencyFloat(amount: Float, currency: String): String {
        val number = formatFloat(amount)
        return if (number.contains(",")) {
            val decimal = number.substring(number.indexOf(",") + 1)
            // Here a single fraction digit is padded, so 2,5 becomes 2,50.
            if (decimal.length == 1) {
                "${formatFloat(amount)}0 $currency"
            } else {
                "${formatFloat(amount)} $currency"
            }


        } else {
            "${formatFloat(amount)},00 $currency"
        }
    }


    /**
     * No symbols are set, so the default locale's separators apply.
     */
    private var twoDecimalFormat: DecimalFormat = DecimalFormat("##0.00")

    @JvmStatic
    fun formatTwoDecimals(amount: Float): String {
        return twoDecimalFormat.format(amount)
    }
}
