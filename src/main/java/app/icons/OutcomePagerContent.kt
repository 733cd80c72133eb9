package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.render.OutcomePageData
import app.outcome.OutcomeButton
import app.outcome.OutcomeButtonClickPayload
import ui.scroll.ScrollSynchronizer

/**
 * The outcome buttons of an event row, page by page (one page a market group). With showPager the
 * pages swipe; otherwise the page the synchronizer is on is shown (the first one without it).
 * Missing from the tree; written from its caller, EventListRowMainContent.
 */
@Composable
fun outcomePagerContent(
    pages: List<OutcomePageData>,
    onOutcomeClick: (OutcomeButtonClickPayload) -> Unit,
    scrollSynchronizer: ScrollSynchronizer?,
    pagerState: PagerState?,
    showPager: Boolean,
    modifier: Modifier = Modifier
) {
    if (pages.isEmpty()) return
    if (showPager && pages.size > 1) {
        HorizontalPager(state = pagerState ?: rememberPagerState { pages.size }, modifier = modifier) { page ->
            OutcomePage(pages[page], onOutcomeClick)
        }
    } else {
        val page = scrollSynchronizer?.currentPage ?: 0
        OutcomePage(pages.getOrNull(page) ?: pages.first(), onOutcomeClick, modifier)
    }
}

@Composable
private fun OutcomePage(page: OutcomePageData, onOutcomeClick: (OutcomeButtonClickPayload) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (row in page.outcomeRows) {
            Row(modifier = Modifier.fillMaxWidth().height(row.outcomeButtonHeight), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (button in row.outcomeButtons) {
                    OutcomeButton(button, onOutcomeClick, Modifier.weight(1f))
                }
            }
        }
    }
}
