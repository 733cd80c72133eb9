package app.extensions

import android.text.InputFilter
import android.widget.EditText

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing input filter, not only a previous length limit.
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun EditText.clearText() {
    this.setText("")
}
