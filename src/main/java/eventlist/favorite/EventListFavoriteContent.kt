/*
 * Draws a favourites event list as a lazy column in which league-title and favourite-sport title
 * rows stay pinned as sticky headers and all other items scroll normally. Keys are computed once
 * per items list and read by index, so the key list has to line up with items one to one. The
 * remembered icon set is provided through LocalEventListIcons to every row. Each item goes to a
 * composable chosen by its subtype. Row taps come back through onItemClick as a variant plus the
 * item and its list index, and upcoming rows use a custom Layout with upcomingRowMeasurePolicy to
 * put the left content, a divider and the main content side by side.
 */
package eventlist.favorite

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coupon.render.EventListItem
import app.coupon.render.EventListItemKeys
import app.coupon.render.EventListItemVariant
import app.outcome.OutcomeButtonClickPayload
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary
import app.icons.EventListRow
import app.icons.LocalEventListIcons
import app.eventlist.UpcomingCardShape
import app.eventlist.UpcomingDateShape
import app.eventlist.rememberEventListIconSet
import app.eventlist.components.EventListUpcomingMoreButton
import app.eventlist.components.EventListRowLeftContent
import app.eventlist.components.EventTitleRow
import app.eventlist.components.MyFavouritesTitleRowComponent
import app.eventlist.components.UpcomingTitleRowComponent
import app.eventlist.EventListTitleDateRow
import app.eventlist.EventListTitleFavoriteSportRow
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory

/**
 * The opt-in is needed for stickyHeader. Every row receives its position in items as index, and
 * that same index is passed back through onItemClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun EventListFavoriteContent(
    items: List<EventListItem>,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    modifier: Modifier = Modifier
) {
    // This icon set is provided to every row below, so rows read their icons from
    // LocalEventListIcons and not from a parameter.
    val icons = rememberEventListIconSet()
    // The keys are rebuilt only when items changes. keys[index] is read for each item below, so
    // this list needs one key per item in the same order, and a shorter list would throw.
    // LazyColumn also rejects duplicate keys.
    val keys: List<String> = remember(items) {
        EventListItemKeys.withOccurrenceSuffixes(items)
    }
    CompositionLocalProvider(LocalEventListIcons provides icons) {
        // The bottom padding leaves 16dp of space after the last row, and spacedBy puts 2dp
        // between neighbouring items.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            items.forEachIndexed { index, listItem ->
                val key = keys[index]
                // Only TitleLeague and TitleFavoriteSport items become sticky headers. Each one
                // stays pinned at the top until the next sticky header pushes it off.
                if (listItem.isFavouriteRow()) {
                    // contentType comes from the item's view type, so LazyColumn reuses
                    // compositions only between items of the same type.
                    stickyHeader(
                        key = key,
                        contentType = EventListItemKeys.getViewType(listItem)
                    ) {
                        // Headers and ordinary items render through the same dispatcher. The two
                        // branches differ only in how LazyColumn places them.
                        EventListItem(
                            item = listItem,
                            index = index,
                            onItemClick = onItemClick,
                            onOutcomeClick = onOutcomeClick
                        )
                    }
                } else {
                    item(
                        key = key,
                        contentType = EventListItemKeys.getViewType(listItem)
                    ) {
                        EventListItem(
                            item = listItem,
                            index = index,
                            onItemClick = onItemClick,
                            onOutcomeClick = onOutcomeClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks a composable from the item subtype. Any subtype not listed falls into the empty else
 * branch and draws nothing, and only EventRow receives onOutcomeClick.
 */
@Composable
private fun EventListItem(
    item: EventListItem,
    index: Int,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit
) {
    when (item) {
        is EventListItem.EventRow -> EventListRow(item, index, onItemClick, onOutcomeClick, null, null)

        is EventListItem.UpcomingRow -> UpcomingRowItem(
            row = item,
            index = index,
            onItemClick = onItemClick
        )

        is EventListItem.TitleFavoriteSport -> {
            EventListTitleFavoriteSportRow(
                item = item
            )
        }

        is EventListItem.TitleLeague -> {
            // A tap on the league title reports LeagueTitle together with this item and its index.
            EventTitleRow(
                uiModel = item.titleUiModel,
                onClick = { onItemClick(EventListItemVariant.LeagueTitle, item, index) }
            )
        }

        is EventListItem.TitleDate -> {
            EventListTitleDateRow(
                item = item
            )
        }

        is EventListItem.JustView -> {
            // JustView rows carry no callbacks, so they are display only.
            JustViewItem(item = item)
        }

        else -> {}
    }
}

/**
 * Draws an upcoming event as a card, and a tap anywhere on the card reports EventDetail. The three
 * Layout children are read by position in the measure policy, so their order must stay main
 * content, then left content, then divider.
 */
@Composable
private fun UpcomingRowItem(
    row: EventListItem.UpcomingRow,
    index: Int,
    onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit
) {
    val colors = AppTheme.getThemeLocal().current
    // In inspection mode this is true, and the header then skips every icon.
    val hideIcons = LocalInspectionMode.current
    // The callback is rebuilt only when index, row data or onItemClick changes, so the clickable
    // modifiers below get the same lambda across recompositions.
    val onAction: (EventListItemVariant) -> Unit = remember(index, row, onItemClick) {
        { action -> onItemClick(action, row, index) }
    }

    // The card fills the width less 5dp on each side. Its colour comes from the theme's
    // cardSurface.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 2.dp)
            .clickable { onAction(EventListItemVariant.EventDetail) },
        shape = UpcomingCardShape,
        colors = CardDefaults.cardColors(containerColor = colors.cardSurface)
    ) {
        // The custom measure policy sizes the left content and divider to the height of the main
        // content, and they keep at least its minimum height.
        Layout(
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    UpcomingRowMainContent(
                        row = row,
                        onAction = onAction,
                        hideIcons = hideIcons
                    )
                }
                EventListRowLeftContent(row.leftUiModel, Modifier)
                Box(
                    Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(colors.divider)
                )
            },
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = upcomingRowMeasurePolicy
        )
    }
}

/**
 * Draws the header line and then a second line with the remaining-time box, an optional star and
 * the more button. Every tap goes through onAction with its own variant.
 */
@Composable
private fun UpcomingRowMainContent(
    row: EventListItem.UpcomingRow,
    onAction: (EventListItemVariant) -> Unit,
    hideIcons: Boolean
) {
    val colors = AppTheme.getThemeLocal().current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
    ) {
        UpcomingRowHeader(row, onAction, hideIcons)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this 44dp box whatever width is left after the star and the more
            // button.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(UpcomingDateShape)
                    .background(colors.sectionHeaderBackground),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label text comes from a string resource. The remaining time follows it
                    // in a lighter style, with a space added in front.
                    MisliText(
                        stringResource(row.remainingTimeLabelResId),
                        TextStyleFactory.titleStyle(colors)
                    )
                    MisliText(
                        " " + row.remainingTime,
                        TextStyleFactory.labelStyle(colors)
                    )
                }
            }
            // A visibility value of 0 shows the icon
            if (row.reminderButtonVisibility == View.VISIBLE) {
                // A tap on the star reports Favourite. isFavorite picks the active or inactive
                // drawable, and Color.Unspecified keeps the drawable's own colours.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onAction(EventListItemVariant.Favourite) },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            if (row.isFavorite) ResourceIdsSecondary.starActive else ResourceIdsSecondary.starInactive
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                }
            }
            // The more button reports EventDetail, which is the same variant as a tap on the card
            // body.
            EventListUpcomingMoreButton(
                oddCount = row.oddCount,
                onClick = { onAction(EventListItemVariant.EventDetail) }
            )
        }
    }
}

/**
 * Maps eventListType to a fixed header or a spacer. A null type gives a 4dp gap.
 */
@Composable
private fun JustViewItem(
    item: EventListItem.JustView
) {
    when (item.eventListType) {
        EventListItem.HeaderKind.MY_FAVOURITES_TITLE -> {
            MyFavouritesTitleRowComponent()
        }

        // SEPARATOR_20 adds a fixed 20dp blank gap.
        EventListItem.HeaderKind.SEPARATOR_20 -> {
            Spacer(modifier = Modifier.height(20.dp))
        }

        EventListItem.HeaderKind.UPCOMING_TITLE -> {
            UpcomingTitleRowComponent()
        }

        null -> {
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Shows the event name and then up to five tappable icons. Each of the first four appears only
 * when its visibility equals View.VISIBLE, and each reports a different variant.
 */
@Composable
private fun UpcomingRowHeader(
    item: EventListItem.UpcomingRow,
    onAction: (EventListItemVariant) -> Unit,
    hideIcons: Boolean = false
) {
    val colors = AppTheme.getThemeLocal().current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name take the space the icons leave and cut off with an ellipsis on
        // one line, so the icons are not pushed out of the 24dp row.
        MisliText(
            item.eventName,
            TextStyleFactory.titleStyle(colors),
            Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // When icons are hidden the row shows only the name, and the notification icon is dropped
        // as well.
        if (!hideIcons) {
            // A visibility value of 0 shows the icon
            if (item.commentIconVisibility == View.VISIBLE) {
                Icon(
                    painter = painterResource(ResourceIdsSecondary.comment),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onAction(EventListItemVariant.EventDetailTab) }
                )
            }
            // The live stream icon reports EventDetailFixedPhaseTab and is drawn at 22dp, smaller
            // than its neighbours.
            if (item.liveStreamIconVisibility == View.VISIBLE) {
                Icon(
                    painter = painterResource(DrawableResources.liveEventIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable { onAction(EventListItemVariant.EventDetailFixedPhaseTab) }
                )
            }
            // The lock icon shows the info drawable and reports CloseTime.
            if (item.lockVisibility == View.VISIBLE) {
                Icon(
                    painter = painterResource(DrawableResources.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onAction(EventListItemVariant.CloseTime) }
                )
            }
            // The TV icon reports TvChannel.
            if (item.tvIconVisibility == View.VISIBLE) {
                Icon(
                    painter = painterResource(ResourceIdsSecondary.tvIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onAction(EventListItemVariant.TvChannel) }
                )
            }
            // Shown whenever icons are not hidden: a scheduled reminder gives the "on" icon, and
            // anything else gives "off". Only the off state is tinted, and the on icon keeps the
            // drawable's own colours.
            Icon(
                painter = painterResource(
                    if (item.notifScheduled) {
                        DrawableResources.notificationSmallIcon
                    } else {
                        ResourceIdsSecondary.notificationLargeIcon
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable { onAction(EventListItemVariant.Notification) },
                tint = if (item.notifScheduled) Color.Unspecified else colors.favoriteIconInactive
            )
        }
    }
}

/**
 * Decides which items become sticky headers in EventListFavoriteContent. It is true only for
 * TitleLeague and TitleFavoriteSport.
 */
private fun EventListItem.isFavouriteRow(): Boolean = when (this) {
    is EventListItem.TitleLeague, is EventListItem.TitleFavoriteSport -> true
    else -> false
}
