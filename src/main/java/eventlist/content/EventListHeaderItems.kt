/*
 * Composables that draw the non-event rows of an event list: league titles, highlighted and
 * top-event headers with count badges, banners, a chat-room prompt, and plain title or spacer
 * rows. Each clickable row reports taps through the same onItemClick callback. It passes the
 * EventListItemVariant for its kind of row, the item itself and the groupNumber it was given, so
 * one handler can dispatch every tap. Colours come from AppTheme.getThemeLocal().current when each
 * row is composed, and no row keeps state of its own.
 */
package eventlist.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.coupon.render.EventListItem
import app.coupon.render.EventListItemVariant
import app.eventlist.components.EventListBannerRow
import app.eventlist.components.EventTitleRow
import app.eventlist.components.MyFavouritesTitleRowComponent
import app.eventlist.components.UpcomingTitleRowComponent
import app.theme.AppTheme
import app.theme.MisliText
import app.theme.TextStyleFactory

/**
 * Delegates drawing to EventTitleRow and tags taps as LeagueTitle; groupNumber is only forwarded,
 * never read here.
 */
@Composable
fun TitleWithDateLeagueItem(
    item: EventListItem.TitleWithDateLeague,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    groupNumber: Int
) {
    EventTitleRow(
        uiModel = item.titleUiModel,
        onClick = {
            onItemClick(EventListItemVariant.LeagueTitle, item, groupNumber)
        }
    )
}

/** Thin strip in the highlighted section's background colour. */
@Composable
fun HighlightedSectionBridgeItem() {
    // Uses popularHeaderBackground, the same colour as HighlightedHeaderItem's row, so this 5 dp
    // strip matches that header's colour when drawn next to it.
    val colors = AppTheme.getThemeLocal().current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(5.dp)
            .background(colors.popularHeaderBackground)
    )
}

/**
 * Draws a fixed 32 dp row holding a label, an event count badge, and the item's own arrow drawable
 * at the far end. Background comes before clickable in the modifier chain, so the tap ripple
 * covers the whole coloured row, and a tap reports HighlightedHeaderClick.
 */
@Composable
fun HighlightedHeaderItem(
    item: EventListItem.HighlightedHeader,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    groupNumber: Int
) {
    val colors = AppTheme.getThemeLocal().current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(colors.popularHeaderBackground)
            .clickable { onItemClick(EventListItemVariant.HighlightedHeaderClick, item, groupNumber) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MisliText(
            text = stringResource(R.string.popular_only),
            style = TextStyleFactory.highlightedTitleStyle(colors),
            modifier = Modifier.padding(start = 10.dp)
        )
        // Event count badge
        Box(
            modifier = Modifier
                .padding(start = 6.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.cardSurface)
                .padding(horizontal = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // The badge's outer start padding sits before clip and background, so that 6 dp gap
            // stays uncoloured, while the inner 6 dp keeps the digits off the rounded edges; the
            // badge widens with the number of digits.
            MisliText(
                text = item.eventSize.toString(),
                style = TextStyleFactory.highlightedCountStyle(colors)
            )
        }
        // Takes all leftover width, pushing the arrow to the end edge whatever the badge width is.
        Spacer(modifier = Modifier.weight(1f))
        // With a null contentDescription the arrow is treated as decorative by accessibility
        // services; the row's click is the only action.
        Icon(
            painter = painterResource(id = item.arrowIconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 7.dp)
                .size(16.dp),
            tint = colors.onAccent
        )
    }
}

@Composable
fun TopEventsHeaderItem(
    item: EventListItem.TopEventsHeader,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    groupNumber: Int
) {
    val colors = AppTheme.getThemeLocal().current
    // padding(top = 5.dp) comes before background and clickable. Of the 37 dp height, only the
    // lower 32 dp is coloured and tappable, matching the highlighted header's height, and the top
    // 5 dp stays an uncoloured gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(37.dp)
            .padding(top = 5.dp)
            .background(colors.topEventsHeaderBackground)
            .clickable { onItemClick(EventListItemVariant.TopEventInfo, item, groupNumber) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size comes before padding, so the glyph is drawn in 24 − 2×7 = 10 dp of width while the
        // icon still takes 24 dp of the row.
        Icon(
            painter = painterResource(id = R.drawable.ic_top_events_leading),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(horizontal = 7.dp),
            tint = colors.onAccent
        )
        MisliText(
            text = stringResource(R.string.game_highlights),
            style = TextStyleFactory.subtitleStyle(colors),
            modifier = Modifier.padding(start = 4.dp)
        )

        // Same badge layout as the highlighted header, but placed 10 dp from the title and styled
        // with topEventsCountStyle.
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.cardSurface)
                .padding(horizontal = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            MisliText(
                text = item.eventSize.toString(),
                style = TextStyleFactory.topEventsCountStyle(colors)
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The end padding is inside the 24 dp size, so the trailing glyph gets 19 dp of width and
        // sits 5 dp from the row's end.
        Icon(
            painter = painterResource(id = R.drawable.ic_top_events_trailing),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(end = 5.dp),
            tint = colors.onAccent
        )
    }
}

@Composable
fun BannerItem(
    item: EventListItem.EventBanner,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    groupNumber: Int
) {
    // The whole banner item is handed to EventListBannerRow as its UI model; taps report the
    // Banner variant.
    EventListBannerRow(
        uiModel = item,
        onClick = {
            onItemClick(EventListItemVariant.Banner, item, groupNumber)
        }
    )
}

/** Chat room text followed by a clickable button. */
@Composable
fun ChatRoomItem(
    item: EventListItem.ChatRoom,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    groupNumber: Int
) {
    val colors = AppTheme.getThemeLocal().current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // item.text is shown through its toString result, whatever its type is.
        MisliText(text = item.text.toString(), style = TextStyleFactory.chatRoomTextStyle(colors))
        // Only this button is clickable, not the text above it. Its 18 dp top padding comes before
        // clip, background and clickable, so of the 40 dp height the visible, tappable button is
        // 150 × 22 dp.
        Box(
            modifier = Modifier
                .width(150.dp)
                .height(40.dp)
                .padding(top = 18.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colors.favoriteIconInactive)
                .clickable { onItemClick(EventListItemVariant.LiveChat, item, groupNumber) },
            contentAlignment = Alignment.Center
        ) {
            MisliText(
                text = stringResource(R.string.chat_room_title),
                style = TextStyleFactory.chatRoomButtonTextStyle(colors)
            )
        }
    }
}

/** Renders the header kind of the item; no kind gives a 4 dp spacer. */
@Composable
fun JustViewItem(item: EventListItem.JustView) {
    // None of these rows takes a click callback, so they are display-only; SEPARATOR_20 maps to a
    // blank 20 dp gap, and the two title kinds draw fixed components with no data from the item.
    when (item.eventListType) {
        EventListItem.HeaderKind.UPCOMING_TITLE -> UpcomingTitleRowComponent()
        EventListItem.HeaderKind.MY_FAVOURITES_TITLE -> MyFavouritesTitleRowComponent()
        EventListItem.HeaderKind.SEPARATOR_20 -> Spacer(
            modifier = Modifier
                .height(20.dp)
        )
        null -> Spacer(
            modifier = Modifier
                .height(4.dp)
        )
    }
}
