/*
 * Re-applies mask with allowedChars to the text after each edit that is not a deletion. isUpdating
 * stops the watcher acting on the edit that applyMask itself makes.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher
import app.extensions.applyMask

class MaskTextWatcher(var mask: String, var allowedChars: String = "") : TextWatcher {

    private var isUpdating: Boolean = false
    private var isDeleting: Boolean = false

    override fun afterTextChanged(editable: Editable) {
        if (!isUpdating && !isDeleting) {
            isUpdating = true
            editable.applyMask(mask, allowedChars)
            isUpdating = false
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // An edit that removes more characters than it inserts counts as deleting, so backspacing
        // is left unmasked.
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
