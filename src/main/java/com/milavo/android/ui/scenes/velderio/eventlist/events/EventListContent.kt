/*
 * Draws the event list as one lazy column inside a provider that gives every row the remembered
 * icon set. The items come from headerState, filtered to content items. Spacers share one
 * composable, sticky items become pinned headers and regular items plain items, each with its own
 * key and content type. Sticky and regular items go through EventListRowItem. It dispatches on the
 * row's kind and hands the row the fragment's click handler, plus the fragment's scroll
 * synchronizer state for event rows.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.render.EventListItem
import app.eventlist.EventListTitleDateRow
import app.eventlist.EventListTitleFavoriteSportRow
import app.eventlist.components.EventTitleRow
import app.eventlist.rememberEventListIconSet
import app.icons.EventListRow
import app.icons.LocalEventListIcons
import app.outcome.OutcomeButtonClickPayload
import eventlist.content.BannerItem
import eventlist.content.ChatRoomItem
import eventlist.content.EventListContentSingletons
import eventlist.content.HighlightedHeaderItem
import eventlist.content.HighlightedSectionBridgeItem
import eventlist.content.JustViewItem
import eventlist.content.TitleWithDateLeagueItem
import eventlist.content.TopEventsHeaderItem
import eventlist.content.ScrollStateEffects
import eventlist.content.contentType
import eventlist.content.key
import eventlist.content.EventListItem as ContentItem

/**
 * The event list: the view model's content items (headerState: its rows with their spacers and
 * sticky league headers) drawn in one lazy column, each row by its own composable (the header
 * rows by eventlist.content's header items). Missing from
 * the tree; written from its caller (EventListFragment) on the row composables that stand.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventListContent(
    items: List<EventListItem>,
    eventListFragment: EventListFragment,
    listState: LazyListState,
    onSwipeRefreshAvailabilityChanged: (Boolean) -> Unit,
    onScrollStarted: () -> Unit,
    onScrollEnded: () -> Unit,
    headerState: List<Any>,
    onOutcomeClicked: (OutcomeButtonClickPayload) -> Unit,
) {
    // Swipe refresh is offered only while the list stands at its top.
    ScrollStateEffects(listState, onScrollStarted, onScrollEnded, onSwipeRefreshAvailabilityChanged)
    // Entries in headerState that are not content items are dropped. An empty result draws an
    // empty column.
    val contentItems = headerState.filterIsInstance<ContentItem>()
    // The icon set is remembered across recompositions and reaches every row below through
    // LocalEventListIcons.
    CompositionLocalProvider(LocalEventListIcons provides rememberEventListIconSet()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            // Every item is added with its content item's key, so duplicate keys make LazyColumn
            // throw. The content type lets rows of the same kind reuse each other's composition.
            for (contentItem in contentItems) {
                when (contentItem) {
                    is ContentItem.Spacer -> item(contentItem.key(), contentItem.contentType(), EventListContentSingletons.contentComposable)
                    // A row is drawn from the current rows at its index, which carry the outcomes
                    // picked since the content items were built.
                    is ContentItem.Sticky -> stickyHeader(contentItem.key(), contentItem.contentType()) {
                        // getOrNull returns null when the stored index lies past the end of the
                        // current rows. For example, index 12 with only 10 rows falls back to the
                        // row stored in the content item.
                        EventListRowItem(items.getOrNull(contentItem.index) ?: contentItem.item, contentItem.index, eventListFragment, onOutcomeClicked)
                    }
                    is ContentItem.Regular -> item(contentItem.key(), contentItem.contentType()) {
                        // This uses the same lookup and fallback as the sticky branch. The only
                        // difference is that this row is not pinned while scrolling.
                        EventListRowItem(items.getOrNull(contentItem.index) ?: contentItem.item, contentItem.index, eventListFragment, onOutcomeClicked)
                    }
                }
            }
        }
    }
}

/**
 * Picks the composable from the row's subclass. League titles build their click here with the
 * LeagueTitle variant. Other clickable rows get onItemClick and the index and build their clicks
 * themselves.
 */
@Composable
private fun EventListRowItem(
    item: EventListItem,
    index: Int,
    eventListFragment: EventListFragment,
    onOutcomeClicked: (OutcomeButtonClickPayload) -> Unit,
) {
    // Read once for each composition of this row and shared by every branch below.
    val onItemClick = eventListFragment.onItemClick
    // Row kinds without a branch fall to else and draw nothing.
    when (item) {
        is EventListItem.EventRow -> EventListRow(item, index, onItemClick, onOutcomeClicked, eventListFragment.scrollSynchronizerState.value)
        is EventListItem.TitleLeague -> EventTitleRow(
            uiModel = item.titleUiModel,
            onClick = { onItemClick(app.coupon.render.EventListItemVariant.LeagueTitle, item, index) }
        )
        is EventListItem.TitleWithDateLeague -> TitleWithDateLeagueItem(item, onItemClick, index)
        is EventListItem.HighlightedHeader -> HighlightedHeaderItem(item, onItemClick, index)
        is EventListItem.HighlightedSectionBridge -> HighlightedSectionBridgeItem()
        is EventListItem.TopEventsHeader -> TopEventsHeaderItem(item, onItemClick, index)
        is EventListItem.EventBanner -> BannerItem(item, onItemClick, index)
        is EventListItem.ChatRoom -> ChatRoomItem(item, onItemClick, index)
        is EventListItem.JustView -> JustViewItem(item)
        is EventListItem.TitleFavoriteSport -> EventListTitleFavoriteSportRow(item = item)
        is EventListItem.TitleDate -> EventListTitleDateRow(item = item)
        else -> Unit
    }
}
