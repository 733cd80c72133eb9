/*
 * Shows event-list entries in a LazyColumn. Each display entry holds only an index, and each row
 * reads its real item from itemsState through derivedStateOf, so a row recomposes only when its
 * own item changes. Outcome clicks go through recordPayload, which stores the first visible index
 * and offset in a remembered ScrollAnchor. A pre-draw listener then runs checkScrollSettled before
 * every frame and scrolls back if the list moved within 500 ms. A DisposableEffect wires the
 * optional HeaderScrollConnection callbacks to the collapsing header state, and the anchor is
 * cleared whenever displayItems changes.
 */
package eventlist.content

import android.view.ViewTreeObserver
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.outcome.OutcomeButtonClickPayload
import app.theme.MisliColors
import app.theme.AppTheme
import eventlist.banner.BannerCard
import app.coupon.render.EventRow
import eventlist.event.LocalEventRowConfig
import eventlist.event.rememberEventRowConfig
import eventlist.model.EventClickTarget
import eventlist.model.EventListItem
import eventlist.notice.NoticeRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.header.CollapsingHeaderState
import ui.scroll.HeaderScrollConnection

// Scroll position captured when an outcome is clicked, used to undo layout jumps right after the click.
private class ScrollAnchor {
    /**
     * -1 means no anchor is pending; checkScrollSettled restores only while index is zero or more.
     */
    var index = -1
    var offset = 0
    /**
     * Starts at 0, so before any click the elapsed time is far above 500 ms and the anchor counts
     * as expired.
     */
    var timestamp = 0L
}

/**
 * The opt-in is needed for the stickyHeader call in the lazy list scope.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventListContent(
    displayItems: List<EventListItems>,
    itemsState: State<List<EventListItem>>,
    onItemClick: (EventClickTarget, EventListItem, Int) -> Unit,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    onReminderClick: (EventListItem) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    headerState: State<CollapsingHeaderState?>? = null,
    scrollConnection: HeaderScrollConnection? = null,
    onFirstVisibleItemChange: ((Int) -> Unit)? = null,
    onScrollStart: (() -> Unit)? = null,
    onScrollEnd: (() -> Unit)? = null
) {
    val colors = AppTheme.getThemeLocal().current
    val headerStateValue = headerState?.value
    // Wrapped in derivedStateOf so readers recompose only when the boolean flips, not on every
    // scroll frame; rows get the State itself and read it lazily.
    val isScrolling = remember(listState) { derivedStateOf { listState.isScrollInProgress } }

    LazyListScrollObserver(listState, onScrollStart, onScrollEnd, onFirstVisibleItemChange)

    // Keyed on both values, so the callbacks are rebound whenever the header state changes; the
    // previous binding's SelectionDisposable is disposed first.
    DisposableEffect(scrollConnection, headerStateValue) {
        bindSelection(scrollConnection, headerStateValue)
    }

    val scrollAnchor = remember { ScrollAnchor() }
    // A new display list can put a different row at the saved index, so clearing it stops a
    // pending restore from jumping to the wrong place.
    DisposableEffect(displayItems) {
        scrollAnchor.index = -1
        NoopDisposable
    }

    val hasStickyDateHeader = displayItems.any {
        it is EventListItems.StickyHeader && it.item is EventListItem.DateHeader
    }
    // Jumps to the top when the key becomes true, including on the first composition; when it
    // turns false, nothing happens.
    LaunchedEffect(hasStickyDateHeader) {
        if (hasStickyDateHeader) {
            listState.scrollToItem(0)
        }
    }

    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // The listener returns checkScrollSettled's result, and a false return cancels the current
    // draw, so the shifted layout is not shown before the restore scroll runs.
    DisposableEffect(view, listState) {
        val listener = ViewTreeObserver.OnPreDrawListener {
            checkScrollSettled(scrollAnchor, listState, scope)
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        PreDrawListenerDisposable(view, listener)
    }

    // Remembered per onOutcomeClick so rows get the same lambda across recompositions and every
    // outcome click saves the anchor first.
    val onOutcomeClickWithAnchor = remember(onOutcomeClick) {
        { payload: OutcomeButtonClickPayload ->
            recordPayload(scrollAnchor, listState, onOutcomeClick, payload)
        }
    }

    CompositionLocalProvider(LocalEventRowConfig provides rememberEventRowConfig()) {
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Each display entry becomes one lazy item, and its key and contentType let Compose
            // keep and reuse item state when the list changes.
            for (displayItem in displayItems) {
                when (displayItem) {
                    is EventListItems.Footer -> {
                        // A footer takes a keyed slot but draws no content.
                        item(key = displayItem.key(), contentType = displayItem.contentType()) {}
                    }

                    is EventListItems.StickyHeader -> {
                        val index = displayItem.index
                        stickyHeader(key = displayItem.key(), contentType = displayItem.contentType()) {
                            // remember(index) plus derivedStateOf means only a change to the item
                            // at this index recomposes the header; getOrNull gives null when
                            // itemsState is shorter than the index.
                            val currentItem by remember(index) {
                                derivedStateOf { itemsState.value.getOrNull(index) }
                            }
                            // When the item is missing, the slot stays empty instead of failing.
                            currentItem?.let { item ->
                                EventListMainItem(
                                    item,
                                    index,
                                    onItemClick,
                                    onOutcomeClickWithAnchor,
                                    onReminderClick,
                                    headerStateValue,
                                    isScrolling,
                                    Modifier.fillMaxWidth().background(getItemPaddingValue(item, colors))
                                )
                            }
                        }
                    }

                    is EventListItems.Row -> {
                        val index = displayItem.index
                        item(key = displayItem.key(), contentType = displayItem.contentType()) {
                            // Same lazy lookup as for sticky headers: a change elsewhere in
                            // itemsState does not recompose this row.
                            val currentItem by remember(index) {
                                derivedStateOf { itemsState.value.getOrNull(index) }
                            }
                            currentItem?.let { item ->
                                EventListMainItem(
                                    item,
                                    index,
                                    onItemClick,
                                    onOutcomeClickWithAnchor,
                                    onReminderClick,
                                    headerStateValue,
                                    isScrolling,
                                    Modifier.fillMaxWidth().background(getItemPaddingValue(item, colors))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The date-header check comes first, so a highlighted date header still gets dateHeaderBackground;
 * items that are neither get a transparent background.
 */
private fun getItemPaddingValue(item: EventListItem, density: MisliColors): Color {
    if (item is EventListItem.DateHeader) {
        return density.dateHeaderBackground
    }
    if (item.isHighlighted()) {
        return density.highlightedBackground
    }
    return Color.Transparent
}

private fun recordPayload(
    state: ScrollAnchor,
    scrollState: LazyListState,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    payload: OutcomeButtonClickPayload
) {
    // The position is saved before the click is forwarded, so the anchor holds the layout from
    // before any change the click causes.
    state.index = scrollState.firstVisibleItemIndex
    state.offset = scrollState.firstVisibleItemScrollOffset
    state.timestamp = System.currentTimeMillis()
    onOutcomeClick(payload)
}

/**
 * The returned disposable ends the effect keyed on the connection and header state; with a null
 * connection it sets no callbacks, and disposal does nothing.
 */
private fun bindSelection(
    scrollConnection: HeaderScrollConnection?,
    headerState: CollapsingHeaderState?
): DisposableEffectResult {
    if (scrollConnection != null) {
        // The header moves against the scroll delta, with truncation toward zero: px 12.5 gives
        // offsetBy(-12).
        scrollConnection.onScrollDelta = { px -> scrollBy(headerState, px) }
        // Every offset read also reports that scrolling has started, through getScrollOffset.
        scrollConnection.offsetProvider = { getScrollOffset(scrollConnection, headerState) }
        // Scrolling is reported as stopped after the fling, even when there is no header state to
        // receive it.
        scrollConnection.onFling = { index, velocity, delta, source ->
            headerState?.fling(index, velocity, delta, source)
            scrollConnection.onScrollingChange?.invoke(false)
        }
    }
    return SelectionDisposable(scrollConnection)
}

private fun scrollBy(state: CollapsingHeaderState?, px: Float) {
    state?.offsetBy((-px).toInt())
}

private fun getScrollOffset(scrollConnection: HeaderScrollConnection, headerState: CollapsingHeaderState?): Int {
    scrollConnection.onScrollingChange?.invoke(true)
    // Falls back to 0 when there is no header state.
    return headerState?.currentOffset() ?: 0
}

// Within 500 ms of an outcome click, puts the list back at the recorded position if it has moved.
private fun checkScrollSettled(state: ScrollAnchor, scrollState: LazyListState, scope: CoroutineScope): Boolean {
    val elapsed = System.currentTimeMillis() - state.timestamp
    // A check in the same millisecond as the click (elapsed 0) is skipped. Example: click at t
    // with (3, 40), pre-draw at t+120 finds (4, 0), so the list is scrolled back to item 3 at
    // offset 40. No restore happens during a user scroll.
    if (state.index >= 0 && elapsed in 1L..500L && !scrollState.isScrollInProgress) {
        val currentIndex = scrollState.firstVisibleItemIndex
        val currentOffset = scrollState.firstVisibleItemScrollOffset
        if (currentIndex != state.index || currentOffset != state.offset) {
            val savedIndex = state.index
            val savedOffset = state.offset
            // The anchor is cleared before launching, so later pre-draws do not start a second
            // restore; each click restores at most once.
            state.index = -1
            scope.launch {
                scrollState.scrollToItem(savedIndex, savedOffset)
            }
            // Cancels this frame so the moved layout is not drawn.
            return false
        }
    } else if (elapsed > 500L) {
        state.index = -1
    }
    // Lets the frame draw normally.
    return true
}

@Composable
private fun EventListMainItem(
    item: EventListItem,
    index: Int,
    onItemClick: (EventClickTarget, EventListItem, Int) -> Unit,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    onReminderClick: (EventListItem) -> Unit,
    headerState: CollapsingHeaderState?,
    isScrolling: State<Boolean>,
    modifier: Modifier = Modifier
) {
    // Event and UpcomingEvent rows use the fixed height stored on the item; all other types take
    // the height of their content.
    val heightModifier = when (item) {
        is EventListItem.Event -> Modifier.height(item.height)
        is EventListItem.UpcomingEvent -> Modifier.height(item.height)
        else -> Modifier
    }
    Box(modifier = modifier.then(heightModifier)) {
        // Item types not listed reach the else branch and leave an empty Box.
        when (item) {
            is EventListItem.Event -> EventRow(item, index, onItemClick, onOutcomeClick, headerState, isScrolling)
            is EventListItem.UpcomingEvent -> UpcomingEventRow(item, index, onItemClick, onReminderClick)
            is EventListItem.CompetitionHeader -> CompetitionHeaderRow(item, onItemClick, index)
            is EventListItem.Banner -> {
                // The banner lambda is remembered per callback, item and index, so BannerCard gets
                // the same instance until one of them changes.
                val onBannerClick = remember(onItemClick, item, index) {
                    { onItemClick(EventClickTarget.Banner, item, index) }
                }
                BannerCard(item.banner, onBannerClick)
            }
            is EventListItem.Notice -> NoticeRow(item)
            is EventListItem.DateHeader -> DateHeaderRow(item, onItemClick, index)
            is EventListItem.Loading -> LoadingRow()
            is EventListItem.SportHeader -> SportHeaderRow(item, onItemClick, index)
            is EventListItem.ShowMore -> ShowMoreRow(item, onItemClick, index)
            is EventListItem.EmptyState -> EmptyStateRow(item)
            is EventListItem.CategoryHeader -> CategoryHeaderRow(item, onItemClick, index)
            else -> {}
        }
    }
}
