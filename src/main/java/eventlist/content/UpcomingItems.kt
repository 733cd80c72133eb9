/*
 * Renders one upcoming-event row as a card with a title header, optional action icons, a date and
 * time label, an optional reminder toggle and a market count button, plus a leading column and
 * divider at the start. Every click in the header, card and market button becomes an EventAction
 * sent through one remembered lambda that adds the row and its index before calling onItemClick.
 * Reminder clicks skip that path and hand the row's event straight to onReminderClick. In
 * inspection mode the header leaves out all its icons. The card's inner Layout gives its three
 * children to UpcomingRowMeasurePolicy, which reads them by position.
 */
package eventlist.content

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
import components.LeadingColumn
import components.MarketsCountButton
import events.Event
import events.EventAction
import app.coupon.render.EventListItem
import res.CommonIcons
import res.EventIcons
import shapes.CardShape
import shapes.LabelShape
import app.theme.MisliText
import theme.AppTypography
import app.theme.AppTheme

/**
 * Header line: the title takes all width left after the icons and is cut to one ellipsized line.
 * Each optional icon appears only when its visibility field equals 0, in the fixed order
 * statistics, match tracker, stream, bet builder. The favourite icon after them is always shown
 * outside inspection mode.
 */
@Composable
private fun UpcomingRowHeader(
  row: EventListItem.Upcoming,
  onAction: (EventAction) -> Unit,
  isInspectionMode: Boolean,
) {
  val themeColors = AppTheme.getThemeLocal().current
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(24.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    MisliText(
      row.title,
      AppTypography.rowHeader(themeColors),
      Modifier.weight(1f),
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )

    // Action icons are left out in inspection (preview) mode.
    if (!isInspectionMode) {
      if (row.statisticsVisibility == 0) {
        Icon(
          painter = painterResource(EventIcons.statistics),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp)
            .clickable(onClick = { onAction(EventAction.ShowStatistics) }),
        )
      }

      if (row.matchTrackerVisibility == 0) {
        Icon(
          painter = painterResource(CommonIcons.matchTracker),
          contentDescription = null,
          modifier = Modifier
            .size(22.dp)
            .clickable(onClick = { onAction(EventAction.ShowMatchTracker) }),
        )
      }

      if (row.streamVisibility == 0) {
        Icon(
          painter = painterResource(EventIcons.stream),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp)
            .clickable(onClick = { onAction(EventAction.ShowStream) }),
        )
      }

      if (row.betBuilderVisibility == 0) {
        Icon(
          painter = painterResource(EventIcons.betBuilder),
          contentDescription = null,
          modifier = Modifier
            .size(24.dp)
            .clickable(onClick = { onAction(EventAction.ShowBetBuilder) }),
        )
      }

      // Icon choice: a favourite that is also highlighted gets the highlighted icon, a plain
      // favourite gets the selected icon, and anything else gets the default icon. A favourite
      // keeps the painter's own colours through Color.Unspecified, while a non-favourite is tinted
      // with the inactive theme colour.
      Icon(
        painter = painterResource(
          when {
            row.isFavorite && row.isFavoriteHighlighted -> CommonIcons.favoriteHighlighted
            row.isFavorite -> CommonIcons.favoriteSelected
            else -> CommonIcons.favorite
          },
        ),
        contentDescription = null,
        modifier = Modifier
          .size(20.dp)
          .clickable(onClick = { onAction(EventAction.ToggleFavorite) }),
        tint = if (row.isFavorite) Color.Unspecified else themeColors.favoriteIconInactive,
      )
    }
  }
}

/**
 * The card height comes from row.height, and a click anywhere on the card sends EventAction.Open
 * through the same onAction lambda the header and market button use.
 */
@Composable
internal fun UpcomingRowItem(
  row: EventListItem.Upcoming,
  index: Int,
  onItemClick: (EventAction, EventListItem.Upcoming, Int) -> Unit,
  onReminderClick: (Event) -> Unit,
) {
  val themeColors = AppTheme.getThemeLocal().current
  val isInspectionMode = LocalInspectionMode.current

  val id = row.event.id

  // Keyed on index, event id, row and callback, so one lambda instance is reused while the row
  // shows the same item data.
  val onAction = remember(index, id, row, onItemClick) {
    { action: EventAction -> onItemClick(action, row, index) }
  }

  Card(
    modifier = Modifier
      .fillMaxWidth()
      .height(row.height)
      .padding(horizontal = 5.dp, vertical = 2.dp)
      .clickable(onClick = { onAction(EventAction.Open) }),
    shape = CardShape,
    colors = CardDefaults.cardColors(
      containerColor = themeColors.cardSurface,
    ),
  ) {
    // Keep the children in this order. The measure policy treats child 0 as the main content,
    // child 1 as the leading column and child 2 as the divider, so reordering them would size and
    // place the wrong views.
    Layout(
      content = {
        Column(
          modifier = Modifier.fillMaxWidth(),
        ) {
          UpcomingRowMainContent(
            row = row,
            onAction = onAction,
            onReminderClick = onReminderClick,
            isInspectionMode = isInspectionMode,
          )
        }
        LeadingColumn(row.leadingInfo, Modifier)
        Box(
          Modifier
            .width(1.dp)
            .fillMaxHeight()
            .background(themeColors.divider),
        )
      },
      modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
      measurePolicy = remember { UpcomingRowMeasurePolicy },
    )
  }
}

/**
 * Stacks the header above a row holding the date label, the optional reminder and the market
 * button, inside 8dp start, 4dp end and 6dp vertical padding.
 */
@Composable
private fun UpcomingRowMainContent(
  row: EventListItem.Upcoming,
  onAction: (EventAction) -> Unit,
  onReminderClick: (Event) -> Unit,
  isInspectionMode: Boolean,
) {
  val themeColors = AppTheme.getThemeLocal().current
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 8.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
  ) {
    UpcomingRowHeader(
      row = row,
      onAction = onAction,
      isInspectionMode = isInspectionMode,
    )

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 7.dp),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The date label box takes the width the reminder and market button leave, with 10dp between
      // items, and centres its text within the 44dp height.
      Box(
        modifier = Modifier
          .weight(1f)
          .height(44.dp)
          .clip(LabelShape)
          .background(themeColors.sectionHeaderBackground),
        contentAlignment = Alignment.Center,
      ) {
        Row(
          modifier = Modifier.padding(horizontal = 8.dp),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // dateLabel is a string resource id resolved here. startTime follows after a single
          // space in its own text style.
          MisliText(stringResource(row.dateLabel), AppTypography.rowDate(themeColors))
          MisliText(" " + row.startTime, AppTypography.rowTime(themeColors))
        }
      }

      // The reminder icon appears only when reminderVisibility equals 0. Its click passes
      // row.event directly, so the caller gets no index or EventAction for it.
      if (row.reminderVisibility == 0) {
        Box(
          modifier = Modifier
            .size(20.dp)
            .clickable(onClick = { onReminderClick(row.event) }),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            painter = painterResource(if (row.isReminderSet) EventIcons.reminderSet else EventIcons.reminder),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified,
          )
        }
      }

      // The market count button sends the same Open action as a click on the whole card.
      MarketsCountButton(row.marketCount, { onAction(EventAction.Open) })
    }
  }
}
