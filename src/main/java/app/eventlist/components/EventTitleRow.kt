/*
 * Draws the 22dp header row for an event group from an EventTitleUiModel: a flag icon, a one-line
 * title and, when present, a date. Every color arrives in the model as a raw value and is wrapped
 * in Color at each use. The flag is drawn bare when isSportTypeAll is true; otherwise it sits
 * inside an 18dp circle with an optional border.
 */
package app.eventlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import app.model.EventTitleUiModel
import app.ui.image.RemoteIcon
import app.theme.MisliText
import app.theme.TextStyleFactory

@Composable
fun EventTitleRow(
    uiModel: EventTitleUiModel,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The background sits after the size modifiers, so it fills the whole 22dp row. The clickable
    // is added only when onClick is non-null, so a row with no callback gets no click handling or
    // ripple.
    val rowModifier = modifier
        .fillMaxWidth()
        .height(22.dp)
        .background(color = Color(uiModel.backgroundColor))
        .let { base -> if (onClick != null) base.clickable { onClick() } else base }
    val isSportTypeAll = uiModel.isSportTypeAll

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .padding(start = 5.dp)
                .size(21.dp),
            contentAlignment = if (!isSportTypeAll) Alignment.TopCenter else Alignment.Center
        ) {
            if (uiModel.isSportTypeAll) {
                RemoteIcon(uiModel.flagUrl, Modifier.size(16.dp), null)
            } else {
                // The clip comes before the background, so the fill is round and the child icon is
                // cut to the circle too.
                Box(
                    modifier = Modifier
                        .padding(top = 1.dp, bottom = 2.dp)
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(color = Color(uiModel.flagCircleBackgroundColor))
                        .let { base ->
                            val borderColor = uiModel.flagCircleBorderColor
                            // A border is drawn only when the model gives a border color; null
                            // leaves a plain filled circle.
                            if (borderColor != null) {
                                base.border(
                                    width = 0.5.dp,
                                    color = Color(borderColor),
                                    shape = CircleShape
                                )
                            } else {
                                base
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The 17dp square icon is wider across its diagonal than the 18dp circle, so
                    // its corners are trimmed by the clip.
                    RemoteIcon(uiModel.flagUrl, Modifier.size(17.dp), null)
                }
            }
        }

        // weight(1f) gives the title whatever width the flag and date leave, so a long title ends
        // in an ellipsis instead of pushing the date out. The 8dp end gap exists only when a date
        // follows.
        MisliText(
            text = uiModel.title,
            style = TextStyleFactory.disabledStyle(),
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 4.dp,
                    end = if (uiModel.hasDateStr) 8.dp else 0.dp
                ),
            color = Color(uiModel.textColor),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // This relies on hasDateStr being true only when dateStr is non-null; otherwise the !!
        // below throws.
        if (uiModel.hasDateStr) {
            MisliText(
                text = uiModel.dateStr!!,
                style = TextStyleFactory.hintStyle(),
                modifier = Modifier.padding(end = 13.dp),
                color = Color(uiModel.dateColor)
            )
        }
    }
}
