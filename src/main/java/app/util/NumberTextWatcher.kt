/*
 * Reformats a number typed into an EditText with grouping separators from the default locale's
 * symbols. onTextChanged records whether the text holds a decimal separator. afterTextChanged
 * detaches the watcher, strips grouping separators and parses the text. It then rewrites it with
 * the decimal or integer pattern, moves the cursor by the change in length, and re-attaches the
 * watcher.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import java.text.DecimalFormat
import java.text.ParseException

/**
 * Formats the number typed into [editText] with grouping separators.
 *
 * @property editText
 */
class NumberTextWatcher(private val editText: EditText) : TextWatcher {

    companion object {
        private const val DEFAULT_MAX_LENGTH = 8
    }

    /**
     * Always showing the separator keeps a trailing "12." while the user types. The pattern allows
     * at most two fraction digits.
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("#,###.##").apply {
        isDecimalSeparatorAlwaysShown = true
    }
    private val integerFormat: DecimalFormat = DecimalFormat("#,###")

    private var isDecimalInput = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isDecimalInput = s.toString().contains(decimalFormat.decimalFormatSymbols.decimalSeparator.toString())
    }

    override fun afterTextChanged(s: Editable) {
        // Detaching stops the setText calls below from re-entering this method. Re-attaching
        // happens after the try, so it also follows the error paths.
        editText.removeTextChangedListener(this)
        try {
            val length: Int = editText.text.length
            val textValue = s.toString().replace(decimalFormat.decimalFormatSymbols.groupingSeparator.toString(), "")
            val value: Number? = decimalFormat.parse(textValue)
            val oldCursorPosition: Int = editText.selectionStart

            if (isDecimalInput) {
                // Example with en-US symbols: "1,234.5" is stripped to "1234.5", giving one
                // fraction digit, min(2, 1) = 1, and the text becomes "1,234.5".
                decimalFormat.minimumFractionDigits = minOf(decimalFormat.maximumFractionDigits,
                    textValue.substringAfter(decimalFormat.decimalFormatSymbols.decimalSeparator).length)
                editText.setText(decimalFormat.format(value))
            } else {
                editText.setText(integerFormat.format(value))
            }

            val lengthDiff: Int = editText.text.length - length
            // Example: typing "1234" with the cursor at 4 gives "1,234". The length grows by 1, so
            // the cursor moves to 5.
            val newCursorPosition: Int = oldCursorPosition + lengthDiff
            if (newCursorPosition >= 0 && newCursorPosition <= editText.text.length) {
                editText.setSelection(newCursorPosition)
            } else {
                editText.setSelection(editText.text.length - 1)
            }
        } catch (e: NumberFormatException) {
            // Empty or unparsable text makes parse throw, and the field is cleared.
            editText.setText("")
            editText.setSelection(0)
            Log.e("NumberTextWatcher", "numberFormatException $e")
        } catch (e: ParseException) {
            editText.setText("")
            editText.setSelection(0)
            Log.e("NumberTextWatcher", "parseException $e")
        }

        editText.addTextChangedListener(this)
    }

}
