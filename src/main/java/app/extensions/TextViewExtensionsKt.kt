/*
 * Extensions that fill TextViews from HTML, colors and clickable spans, plus builders that turn a
 * service message into a styled, centered title-and-body CharSequence. Each link helper attaches
 * ClickableSpans and sets LinkMovementMethod so that taps reach the spans.
 * buildServiceMessageFromHtml passes raw HTML to splitTitleAndBody, which cuts at the first
 * paragraph tag or else at the first sentence end found by findSentenceEnd. buildServiceMessage
 * then appends the title, a fixed-height spacer line and the body, spanning each part, and uses
 * dpToPx for the spacer height.
 */
package app.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

fun TextView.setFormattedText(text : String){
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * LinkMovementMethod makes ClickableSpans in the text respond to taps, and BufferType.SPANNABLE
 * keeps the given string's spans in the stored text.
 */
fun TextView.setLinkText(string : SpannableString) {
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(string, TextView.BufferType.SPANNABLE)
    this.isSelected = true
}

fun TextView.setTextColorRes(@ColorRes res : Int) = this.setTextColor(context.getColor(res))
fun TextView.setBackgroundRes(@DrawableRes res : Int) {
    this.background = ContextCompat.getDrawable(context, res)
}

fun TextView.setBackgroundTintColor(@ColorRes res : Int) {
    this.backgroundTintList= ColorStateList.valueOf( ContextCompat.getColor(context, res))
}

fun TextView.setUrlClickListener(block: ((String) -> Unit)?) {

    // Works on a mutable copy so URLSpans can be swapped; the spans array is taken before the
    // loop, so changing spans inside it does not affect the iteration.
    val spannable = SpannableStringBuilder.valueOf(this.text)
    val spans = spannable.getSpans( 0, spannable.length, URLSpan::class.java)

    for (span in spans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                block?.invoke(span.url)
            }
        }
        // Each URLSpan is replaced by a ClickableSpan over the same range that passes its URL to
        // block instead of the default URL handling; with a null block the links stay tappable but
        // do nothing.
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.removeSpan(span)
    }
    this.text = spannable
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var fromIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Moving the selection to 0 clears the highlight that LinkMovementMethod leaves on
                // the tapped span.
                Selection.setSelection(
                    (widget as TextView).text as Spannable,
                    0
                )
                widget.invalidate()
                link.second.onClick(widget)
            }

            // Does not call super, so only the underline is set and the text keeps its normal
            // color instead of the link color.
            override fun updateDrawState(paint: TextPaint) {
                paint.isUnderlineText = true
            }
        }
        // Each search starts one past the previous match, so links must be passed in the order
        // they appear: in "Terms and Privacy", Terms then Privacy match at 0 and 10, but in
        // reverse order Privacy matches at 10, the search for Terms from 11 fails, and Terms is
        // skipped.
        val indexOfLink =
            this.text.toString().indexOf(link.first, fromIndexOfLink + 1)
        if (indexOfLink < 0) continue
        fromIndexOfLink = indexOfLink
        spannableString.setSpan(
            clickableSpan, fromIndexOfLink,
            fromIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun buildServiceMessageFromHtml(
    context: Context,
    rawServiceHtml: String,
    spacerHeightDp: Int
): CharSequence {
    val (title, body) = splitTitleAndBody(rawServiceHtml)
    return buildServiceMessage(context, title, body, spacerHeightDp)
}

fun TextView.setHtmlText(text: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
    }
}

/**
 * Returns a plain-text title and body; on the paragraph path "Hello<p>World</p>" gives title
 * "Hello" and body "World", and text that starts with <p gives an empty title.
 */
private fun splitTitleAndBody(raw: String): Pair<String, String> {
    // &nbsp; becomes a plain space before trim, so leading and trailing non-breaking spaces are
    // trimmed too.
    val clean = raw.replace("&nbsp;", " ").trim()

    // 1) Prefer <p> ... </p> if present
    val firstP = clean.indexOf("<p", ignoreCase = true)
    if (firstP >= 0) {
        val titleHtml = clean.substring(0, firstP)
        val bodyHtml  = clean.substring(firstP)

        // Remove paragraph tags from body
        val body = bodyHtml
            .replace(Regex("<p[^>]*>", RegexOption.IGNORE_CASE), "")
            .replace(Regex("</p>", RegexOption.IGNORE_CASE), "")

        // Title may carry inline tags; convert it to plain text
        val title = HtmlCompat.fromHtml(titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        return title to HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }

    // 2) Otherwise try splitting at the first sentence end (., !, ?)
    val text = HtmlCompat.fromHtml(clean, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    val normalized = text.replace(Regex("\\s+"), " ").trim()

    val cut = findSentenceEnd(normalized) // returns index AFTER punctuation, or -1
    // A split needs a mark that exists and has at least two characters after it: "Update done.
    // Restart now." cuts at 12 into "Update done." and "Restart now.", while "Hi." (cut 3, length
    // 3) stays whole as the title with an empty body.
    return if (cut > 0 && cut < normalized.length - 1) {
        val t = normalized.substring(0, cut).trim()
        val b = normalized.substring(cut).trim()
        t to b
    } else {
        normalized to ""
    }
}

// Find first sentence end (., !, ?) and return index after that char. -1 if none.
private fun findSentenceEnd(s: String): Int {
    // Absent marks become Int.MAX_VALUE so that minOf picks the earliest mark present; if all
    // three are absent the minimum stays MAX_VALUE and maps to -1.
    val iDot = s.indexOf('.').takeIf { it >= 0 } ?: Int.MAX_VALUE
    val iBang = s.indexOf('!').takeIf { it >= 0 } ?: Int.MAX_VALUE
    val iQ = s.indexOf('?').takeIf { it >= 0 } ?: Int.MAX_VALUE
    val first = minOf(iDot, iBang, iQ)
    return if (first == Int.MAX_VALUE) -1 else first + 1
}

fun buildServiceMessage(
    context: Context,
    title: String,
    body: String,
    spacerHeightDp: Int
): CharSequence {
    val b = SpannableStringBuilder()

    // Title bold, center, slightly larger, black
    val tStart = b.length
    b.append(title)
    val tEnd = b.length
    b.setSpan(StyleSpan(Typeface.BOLD), tStart, tEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    b.setSpan(AbsoluteSizeSpan(16, true), tStart, tEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    b.setSpan(ForegroundColorSpan(Color.BLACK), tStart, tEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (body.isNotBlank()) {
        // Spacer line between title and body
        b.append("\n")
        val spacerPos = b.length
        // The space gives the spacer line a character to carry the height span; without a body no
        // spacer is added, so a title-only message is a single line.
        b.append(" ")
        b.append("\n")

        // Give the spacer line a fixed height
        b.setSpan(
            FixedLineHeightSpan(dpToPx(context, spacerHeightDp)),
            spacerPos,
            spacerPos + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Body: normal, 14sp, grey
        val bStart = b.length
        b.append(body)
        val bEnd = b.length
        b.setSpan(StyleSpan(Typeface.NORMAL), bStart, bEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        b.setSpan(AbsoluteSizeSpan(14, true), bStart, bEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        b.setSpan(ForegroundColorSpan(0xFF474747.toInt()), bStart, bEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Center the whole paragraph
    b.setSpan(
        AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
        0,
        b.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    return b
}

/**
 * Truncates toward zero: 5 dp at density 2.75 is 13.75, which gives 13 px.
 */
private fun dpToPx(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).toInt()
