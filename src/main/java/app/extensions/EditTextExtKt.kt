/*
 * setMaxLength replaces any existing input filters with a single length filter.
 * focusAndShowKeyboard requests focus before asking for the soft keyboard, which the keyboard
 * needs in order to attach.
 */
package app.extensions

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.setMaxLength(maxLength: Int) {
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.clearText() {
    this.setText("")
}

fun EditText.focusAndShowKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
