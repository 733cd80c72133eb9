/*
 * Draws one event card of an event list in Compose. EventListRow sets the card's height, highlight
 * background and padding, then lays out a main content, a left column and a 1dp divider through
 * EventListRowMeasurePolicy. EventListRowMainContent stacks the header above the outcome area and
 * a synced more button. EventListRowHeader shows red card marks, the event name and a row of
 * tappable status icons. Every tap becomes an EventListItemVariant passed up through one lambda
 * that EventListRow binds to the row and its index, and icons come from an optional IconSet,
 * falling back to drawable resources when it or a member is null.
 */
package app.icons

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coupon.render.EventListItem.EventRow
import app.coupon.render.EventListItemVariant
import app.coupon.render.OutcomePageData
import app.outcome.OutcomeButtonClickPayload
import app.eventlist.components.EventListRowLeftContent
import app.eventlist.components.EventListSyncedMoreButton
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary
import ui.scroll.ScrollSynchronizer
import app.semantics.LocalHighlightEnabled
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory

/**
 * Rounds the card in EventListRow; it is applied before background and clickable, so both the
 * surface and the click area follow the rounded outline.
 */
private val rowShape: RoundedCornerShape = RoundedCornerShape(8.dp)
/**
 * Rounds the lock overlay drawn over the outcome area in EventListRowMainContent.
 */
private val lockOverlayShape: RoundedCornerShape = RoundedCornerShape(4.dp)
/**
 * Fill of the lock overlay in EventListRowMainContent; internal, so other files in the module can
 * use it too.
 */
internal val highlightColor = Color(0xB3EBEBEB)

/**
 * Builds the card body: a 22dp header, then the outcome area and the more button side by side.
 * isLive goes to the header unchanged, the outcome content and the more button share
 * scrollSynchronizer, and pagerState is handed only to the outcome content.
 */
@Composable
fun EventListRowMainContent(
    row: EventRow,
    onMoreClick: (EventListItemVariant) -> Unit,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    isLive: Boolean,
    icons: IconSet? = null,
    scrollSynchronizer: ScrollSynchronizer? = null,
    pagerState: PagerState? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EventListRowHeader(
            row = row,
            onItemClick = onMoreClick,
            isLive = isLive,
            icons = icons
        )

        // Starts 6dp below the header and aligns the outcome area and more button by their top
        // edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the outcome area all the width left after the more button and the
            // 4dp gap.
            Box(modifier = Modifier.weight(1f)) {
                // Example: a first page with rows of 2 and 3 buttons and a second page with one
                // row of 3 give "2;3|3". remember recomputes it only when outcomePages is not
                // equal to the previous value, so a change in button counts changes the key below.
                val layoutKey = remember(row.outcomePages) { outcomeLayoutKey(row.outcomePages) }
                // Recreate the pager when the event, market or outcome layout changes
                key(
                    row.eventUi.id,
                    row.primaryMarket?.marketId ?: -1,
                    row.primaryMarket?.marketVersion ?: -1,
                    layoutKey
                ) {
                    // A missing primary market is keyed as -1 for both id and version, so rows
                    // without one still get a stable key; showPager is fixed to false here.
                    outcomePagerContent(
                        pages = row.outcomePages,
                        onOutcomeClick = onOutcomeClick,
                        scrollSynchronizer = scrollSynchronizer,
                        pagerState = pagerState,
                        showPager = false,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // Drawn after the outcome content in the same Box, so it sits on top;
                // matchParentSize makes it cover exactly the size the outcome content measured
                // without widening the Box.
                if (row.eventLockVisibility == View.VISIBLE) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(lockOverlayShape)
                            .background(highlightColor),
                        contentAlignment = Alignment.Center
                    ) {
                        // Unspecified tint keeps the drawable's own colours, as for every icon in
                        // this file.
                        Icon(
                            painter = painterResource(DrawableResources.outcomesLock),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            }
            // The more button opens the same EventDetail variant as a tap on the card body.
            EventListSyncedMoreButton(
                moreButtonUiModels = row.moreButtonUiModels,
                scrollSynchronizer = scrollSynchronizer,
                onClick = { onMoreClick(EventListItemVariant.EventDetail) },
                iconSet = icons
            )
        }
    }
}

// Joins the outcome count of every row, page by page, into a key for the outcome layout
private fun outcomeLayoutKey(pages: List<OutcomePageData>): String =
    pages.joinToString("|") { page ->
        page.outcomeRows.joinToString(";") { row -> row.outcomeButtons.size.toString() }
    }

/**
 * Renders one full card at row.rowHeightDp. A tap on the card body sends EventDetail, and header
 * icons send their own variants; each reaches onItemClick together with this row and index. The
 * value of LocalHighlightEnabled is what the main content receives as isLive.
 */
@Composable
fun EventListRow(
    row: EventRow,
    index: Int,
    onItemClick: (EventListItemVariant, EventRow, Int) -> Unit,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    scrollSynchronizer: ScrollSynchronizer? = null,
    pagerState: PagerState? = null,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.getThemeLocal().current
    val highlightEnabled = LocalHighlightEnabled.current
    // May be null; each header icon then falls back to its drawable resource.
    val icons = LocalEventListIcons.current
    // Rebuilt only when the index, row data or callback changes, so children get a stable lambda
    // across recompositions.
    val handleClick: (EventListItemVariant) -> Unit = remember(index, row, onItemClick) {
        { variant -> onItemClick(variant, row, index) }
    }
    // The outer Box carries the highlight colour across the full height, so it shows through the
    // padding gaps around the inner card.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(row.rowHeightDp)
            .then(
                if (row.isHighlighted) Modifier.background(colors.popularHighlightBackground)
                else Modifier
            )
    ) {
        // Padding runs before clip, background and clickable, so the card is inset and neither its
        // surface nor its touch area covers the gap. A highlighted row gets 5dp on top, and at the
        // bottom it gets 0dp when another highlighted item follows or it ends the popular section,
        // otherwise 5dp. A plain row gets 2dp on both sides.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    top = if (row.isHighlighted) 5.dp else 2.dp,
                    bottom = if (row.isHighlighted && row.hasHighlightedItemBelow) 0.dp
                    else if (row.isHighlighted && row.isLastInPopularSection) 0.dp
                    else if (row.isHighlighted) 5.dp
                    else 2.dp
                )
                .padding(horizontal = 5.dp)
                .clip(rowShape)
                .background(colors.cardSurface)
                .clickable { handleClick(EventListItemVariant.EventDetail) }
        ) {
            // Children must stay in this order (main content, left content, divider), because the
            // measure policy reads them by index 0, 1 and 2.
            Layout(
                content = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        EventListRowMainContent(
                            row = row,
                            onMoreClick = handleClick,
                            onOutcomeClick = onOutcomeClick,
                            isLive = highlightEnabled,
                            icons = icons,
                            scrollSynchronizer = scrollSynchronizer,
                            pagerState = pagerState
                        )
                    }
                    EventListRowLeftContent(
                        uiModel = row.leftUiModel,
                        modifier = Modifier
                    )
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .background(colors.divider)
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                measurePolicy = EventListRowMeasurePolicy
            )
        }
    }
}

/**
 * Lays out a 22dp row: an optional home red card, the event name, an optional away red card, then
 * the status icons and the favourite star. The icons and the star appear only when isLive is
 * false, so with isLive true the header holds just the red cards and the name.
 */
@Composable
fun EventListRowHeader(
    row: EventRow,
    onItemClick: (EventListItemVariant) -> Unit,
    isLive: Boolean,
    icons: IconSet? = null,
) {
    val colors = AppTheme.getThemeLocal().current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(22.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A red card box appears only when its text is non-empty; the text is drawn inside a 10dp
        // box in the redCard colour.
        if (row.homeRedCardIcon.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(colors.redCard),
                contentAlignment = Alignment.Center
            ) {
                MisliText(
                    text = row.homeRedCardIcon,
                    style = TextStyleFactory.sectionStyle(colors)
                )
            }
        }

        // weight(1f) gives the name the remaining width, so a long name is cut to one line with an
        // ellipsis instead of pushing the icons out.
        MisliText(
            text = row.eventName,
            style = TextStyleFactory.helperStyle(colors),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        if (row.awayRedCardIcon.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(colors.redCard),
                contentAlignment = Alignment.Center
            ) {
                MisliText(
                    text = row.awayRedCardIcon,
                    style = TextStyleFactory.sectionStyle(colors)
                )
            }
        }

        // Each icon below is shown only when its visibility field equals View.VISIBLE, so
        // INVISIBLE and GONE both leave it out; each tap sends its own variant.
        if (!isLive) {
            if (row.eventLockVisibility == View.VISIBLE) {
                Icon(
                    painter = icons?.lockDark ?: painterResource(DrawableResources.lockDark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onItemClick(EventListItemVariant.CloseTime) },
                    tint = Color.Unspecified
                )
            }
            if (row.commentIconVisibility == View.VISIBLE) {
                Icon(
                    painter = icons?.comment ?: painterResource(ResourceIdsSecondary.comment),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 5.dp, end = 5.dp)
                        .size(16.dp)
                        .clickable { onItemClick(EventListItemVariant.EventDetailTab) },
                    tint = Color.Unspecified
                )
            }
            if (row.liveIconVisibility == View.VISIBLE) {
                Icon(
                    painter = icons?.redLive ?: painterResource(DrawableResources.liveEventIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onItemClick(EventListItemVariant.EventDetailFixedPhaseTab) },
                    tint = Color.Unspecified
                )
            }
            if (row.chatVisibility == View.VISIBLE) {
                Icon(
                    painter = icons?.chatSelected ?: painterResource(DrawableResources.chatSelected),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onItemClick(EventListItemVariant.LiveChat) },
                    tint = Color.Unspecified
                )
            }
            if (row.tvIconVisibility == View.VISIBLE) {
                Icon(
                    painter = icons?.tv ?: painterResource(ResourceIdsSecondary.tvIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onItemClick(EventListItemVariant.TvChannel) },
                    tint = Color.Unspecified
                )
            }

            // The highlighted star applies only to favourites; the highlight alone changes
            // nothing.
            val starPainter = if (row.isFavorite && row.isHighlighted) {
                icons?.starActiveLive ?: painterResource(ResourceIdsSecondary.starActiveHighlighted)
            } else if (row.isFavorite) {
                icons?.starActive ?: painterResource(ResourceIdsSecondary.starActive)
            } else {
                icons?.starDefault ?: painterResource(ResourceIdsSecondary.starInactive)
            }
            // The star is shown on every row where isLive is false. Favourites keep the painter's
            // colours, and other rows are tinted with favoriteIconInactive.
            Icon(
                painter = starPainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp, end = 5.dp)
                    .size(20.dp)
                    .clickable { onItemClick(EventListItemVariant.Favourite) },
                tint = if (row.isFavorite) Color.Unspecified else colors.favoriteIconInactive
            )
        }
    }
}
