/*
 * Calls completion after every change with the full text and whether it is non-empty. The other
 * two callbacks do nothing.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(
    private val completion: (text: String, hasText: Boolean) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        completion(s.toString(), s.isNotEmpty())
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
