/*
 * Draws a 40dp sport header row: a round icon loaded from subtitle, followed by a one-line title.
 * The caller sets the background color. Title and circle colors fall back to the theme's
 * primaryText and secondaryLabel when they are passed as null.
 */
package app.eventlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory
import app.ui.image.RemoteIcon

@Composable
fun SportTitleRowComponent(
    title: String,
    subtitle: String?,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    titleColor: Color? = null,
    subtitleColor: Color? = null
) {
    val colors = AppTheme.getThemeLocal().current
    val resolvedTitleColor = titleColor ?: colors.primaryText
    // The subtitle color is never applied to text here; it only fills the icon circle below.
    val resolvedSubtitleColor = subtitleColor ?: colors.secondaryLabel

    // The padding comes before the background, so the top 10dp is left unpainted and only the
    // lower 30dp shows backgroundColor. Content is centered within that 30dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(top = 10.dp)
            .background(color = backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .size(21.dp)
                .clip(CircleShape)
                .background(color = resolvedSubtitleColor),
            contentAlignment = Alignment.Center
        ) {
            // The subtitle string is what RemoteIcon is given to load, drawn at 20dp inside the
            // 21dp clipped circle.
            RemoteIcon(subtitle, Modifier.size(20.dp), null)
        }

        // weight(1f) lets the title take the rest of the row's width and end in an ellipsis on a
        // single line.
        MisliText(
            text = title,
            style = TextStyleFactory.titleStyle(colors),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = resolvedTitleColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
