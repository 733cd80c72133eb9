/*
 * Draws a full-width row with a day label at the start and a date label at the end, on a rounded
 * box filled with the theme's primaryText color. A color that differs from that theme color wraps
 * the box in a frame of that color. Otherwise the row is a fixed-height rounded strip.
 */
package app.eventlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory

@Composable
fun TitleDateRowComponent(
  dayText: String,
  dateText: String,
  modifier: Modifier = Modifier,
  color: Color = Color.Unspecified
) {
  val theme = AppTheme.getThemeLocal().current
  val defaultColor = theme.primaryText
  // Color.Unspecified means no override, so it falls back to the theme color. Passing
  // theme.primaryText itself gives the same plain layout, because the branch below compares
  // against it.
  val actualColor = if (color == Color.Unspecified) defaultColor else color

  // Order matters here. The first background fills the padded area, so the 5 dp and 2 dp paddings
  // show as the frame. The clip then rounds only the inner box.
  Row(
    modifier = if (actualColor != defaultColor) {
      // Outer frame in the given color around a rounded inner box in the theme color
      modifier.fillMaxWidth()
        .background(actualColor)
        .padding(horizontal = 5.dp, vertical = 2.dp)
        .clip(RoundedCornerShape(size = 4.dp))
        .background(defaultColor)
        .padding(horizontal = 8.dp, vertical = 4.dp)
    } else {
      // The plain layout has a 4 dp outer margin and a fixed 30 dp height. The framed branch sets
      // no height, so it grows with its text.
      modifier.fillMaxWidth()
        .padding(horizontal = 4.dp, vertical = 0.dp)
        .height(height = 30.dp)
        .clip(RoundedCornerShape(size = 4.dp))
        .background(defaultColor)
        .padding(horizontal = 10.dp, vertical = 0.dp)
    }.focusable(enabled = false),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The day label is capped at one line and ellipsized. The date label has no line limit.
    MisliText(
      text = dayText,
      style = TextStyleFactory.badgeStyle(theme),
      maxLines = 1,
      overflow = TextOverflow.Ellipsis
    )
    MisliText(
      text = dateText,
      style = TextStyleFactory.chipStyle(theme)
    )
  }
}
