/*
 * Shows the LayoutIds.s_upcoming string as a single-line, ellipsized label in the theme's small
 * label style, inside a full-width row 30 dp high.
 */
package app.eventlist.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources3.LayoutIds
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory

@Composable
fun UpcomingTitleRowComponent(modifier: Modifier = Modifier) {
  val theme = AppTheme.getThemeLocal().current

  // Height comes before padding, so the 30 dp covers the whole row and the 10 dp horizontal
  // padding only insets the label.
  Row(
    modifier = modifier.fillMaxWidth()
      .height(height = 30.dp)
      .padding(horizontal = 10.dp, vertical = 0.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    MisliText(
      text = stringResource(LayoutIds.s_upcoming),
      style = TextStyleFactory.smallLabelStyle(theme),
      maxLines = 1,
      overflow = TextOverflow.Ellipsis
    )
  }
}
