/*
 * Draws text with the Material Text composable, folding an optional color into the given style
 * first.
 */
package app.theme

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The defaults keep the style's own color, set no line limit through Int.MAX_VALUE, and clip
 * overflowing text.
 */
@Composable
fun MisliText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
) {
    // An explicit color overrides the one in the given style.
    val resolvedStyle = if (color != Color.Unspecified) style.copy(color = color) else style

    // The color goes only through the resolved style.
    Text(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        style = resolvedStyle,
    )
}
