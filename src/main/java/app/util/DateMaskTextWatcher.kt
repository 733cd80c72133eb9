/*
 * Reformats an edit field's text to a mask as the user types; in the mask, '#' marks a slot for an
 * input character and any other character is copied as a literal. beforeTextChanged saves the old
 * text so onTextChanged can tell growth from deletion. When the text grows, dots are stripped and
 * applyMask rebuilds the text, which is written back into the Editable.
 */
package app.util

import android.text.Editable
import android.text.TextWatcher

class DateMaskTextWatcher(private val mask: String) : TextWatcher {

    private var deleting = false

    private var previousText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
        previousText = (s ?: "").toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = (s ?: "").toString()
        // Deletions and same-length replacements leave the text untouched.
        val isAdding = text.length > previousText.length

        if (!isAdding) {
            return
        }

        val newChar = text.substring(start, start + count)
        val cleanText = stripDots(text)

        // A typed dot is removed rather than masked when the mask holds a dot at position
        // cleanText.length - 1.
        if (newChar == "." && cleanText.isNotEmpty() && mask[cleanText.length - 1] == '.') {
            // Skip dot typed when it is the mask dot itself
            val newText = text.substring(0, start) + text.substring(start + count)
            (s as? Editable)?.replace(0, text.length, newText)
        } else if (cleanText.length <= mask.length) {
            // A character was added, apply the mask
            val cleanNoDots = cleanText
            val maskedText = applyMask(cleanNoDots)
            (s as? Editable)?.replace(0, text.length, maskedText)
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    fun stripDots(text: String): String {
        return text.replace(".", "")
    }

    /**
     * Walks the mask and the raw input together until either runs out, then appends literals up to
     * the next '#'. With mask ##.##.#### and raw 1203 the result is 12.03., where the trailing dot
     * comes from the second loop.
     */
    fun applyMask(raw: String): String {
        val sb = StringBuilder()
        var idx = 0
        var i = 0
        while (i < mask.length && idx < raw.length) {
            val m = mask[i]
            if (m == '#') {
                // placeholder for an input character
                if (idx < raw.length) {
                    sb.append(raw[idx])
                    idx++
                }
            } else {
                // literal mask character - append without consuming raw char
                sb.append(m)
            }
            i++
        }
        // Append trailing literals up to the next placeholder
        while (i < mask.length) {
            val m = mask[i]
            if (m == '#') break
            sb.append(m)
            i++
        }
        return sb.toString()
    }
}
