/*
 * Reformats an Editable in place against a mask, where '#' marks an input slot and every other
 * mask character is inserted literally. The cursor is then moved to match its old place in the new
 * text.
 */
package app.extensions

import android.text.Editable
import android.text.Selection

fun Editable.applyMask(mask: String, allowedChars: String) {
    val cursorPosition: Int = Selection.getSelectionStart(this)
    // Text longer than the mask is left untouched.
    if (this.length <= mask.length) {
        var res = ""
        var position = cursorPosition
        var i = 0
        while (i < this.length) {
            if (res.length >= mask.length) break
            // Example: mask ##/## with digits allowed, input 1234 and cursor at 4. 1 and 2 fill
            // slots, the slash is inserted without consuming 3, then 3 and 4 fill the rest. The
            // result is 12/34 with the cursor at 5.
            if (mask[res.length] == '#') {
                // Only characters from allowedChars fill a '#' slot; an empty set allows any
                if (allowedChars.isEmpty() || allowedChars.indexOf(this[i]) > -1) {
                    res += this[i]
                }
                // i advances even when the character is rejected, so disallowed input is dropped
                // rather than tried in the next slot.
                i++
            } else {
                res += mask[res.length]
                // Input that already holds this literal is consumed, so the literal is not
                // doubled.
                if (this[i] == mask[res.length - 1]) i++
            }
            // The cursor lands just after the output built from the characters before it; a cursor
            // at 0 stays at 0.
            if (i == cursorPosition) position = res.length
        }
        this.clear()
        this.append(res)
        Selection.setSelection(this, position)
    }
}
