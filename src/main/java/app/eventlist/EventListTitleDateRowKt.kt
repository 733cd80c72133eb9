package app.eventlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.render.EventListItem
import app.eventlist.components.TitleDateRowComponent
import h0.w0_2

/**
 * Text color defaults to w0_2.b.e() as a Long; pass textColor to override it for a single row.
 */
@Composable
fun EventListTitleDateRow(
    item: EventListItem.TitleDate,
    modifier: Modifier = Modifier,
    textColor: Long = w0_2.b.e()
) {
    TitleDateRowComponent(
        day = item.dayStr,
        date = item.dateStr,
        modifier = modifier,
        textColor = textColor
    )
}
