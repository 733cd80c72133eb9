package app.eventlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.render.EventListItem
import app.eventlist.components.TitleDateRowComponent
import androidx.compose.ui.graphics.Color

/**
 * Text color defaults to the theme's (Unspecified); pass textColor to override it for a single row.
 */
@Composable
fun EventListTitleDateRow(
    item: EventListItem.TitleDate,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified
) {
    TitleDateRowComponent(
        dayText = item.dayStr,
        dateText = item.dateStr,
        modifier = modifier,
        color = textColor
    )
}
