/*
 * Renders a scrolling list of outright rows: an event heading, a market line with its date, and
 * full-width outcome buttons. Each outcome button forwards its tap to onOutcomeClicked on the
 * fragment's view model, bound when the row is composed. Reading eventItemsState.value during
 * composition subscribes to the state, so a new list recomposes the column.
 */
package app.ui.compose.velderio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coupon.render.EventListItem
import app.outcome.OutcomeButton
import app.theme.AppTheme
import app.theme.MisliText
import app.theme.TextStyleFactory
import com.milavo.android.ui.scenes.velderio.eventlist.outright.EventListOutrightFragment

/**
 * The outright (long-term) list: each event's title, its markets and their outcomes, a tapped
 * outcome handed to the fragment's view model. Missing from the tree; written from its caller
 * (EventListOutrightFragment) on the rows its view model builds.
 */
@Composable
fun EventListOutrightContent(
    fragment: EventListOutrightFragment,
    eventItemsState: State<List<EventListItem>>
) {
    // The theme colors are read once per composition and shared by every text style below.
    val colors = AppTheme.getThemeLocal().current
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Items have no key, so they are tracked by position, and the index is unused. Any item
        // type other than the three below renders nothing.
        itemsIndexed(eventItemsState.value) { _, item ->
            when (item) {
                is EventListItem.LongTermEvent -> MisliText(
                    item.eventName,
                    TextStyleFactory.titleStyle(colors),
                    Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 6.dp)
                )
                is EventListItem.LongTermMarket -> Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp)) {
                    // The market name takes the leftover width with weight 1, which pushes the
                    // date to the row's end at its natural width.
                    MisliText(item.marketName, TextStyleFactory.labelStyle(colors), Modifier.weight(1f))
                    MisliText(item.eventDate, TextStyleFactory.labelStyle(colors))
                }
                is EventListItem.LongTermOutcome -> OutcomeButton(
                    uiModel = item.outcomeButtonUiModel,
                    onClick = fragment.viewModel::onOutcomeClicked,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp)
                )
                else -> Unit
            }
        }
    }
}
