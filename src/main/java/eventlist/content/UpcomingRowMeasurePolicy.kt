/*
 * Lays out the row card's three children by fixed position: the main content first, the leading
 * column second and the divider third. The main content is measured into the width left after the
 * leading column and the divider. All three children are forced to the full maximum height. After
 * measuring, placeChildren puts the leading column at the start, the divider right after it and
 * the main content after both.
 */
package eventlist.content

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Measure policy for the row card content.
 * Children: main content, a 42dp leading column and a 1dp divider.
 * The leading column is placed at the start, the divider after it
 * and the main content takes the remaining width.
 */
internal data object UpcomingRowMeasurePolicy : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Worked example at density 2: 42dp is 84px and 1dp is 2px, so a 720px maxWidth leaves 634px
    // for the main content, which starts at x = 86.
    val leadingWidthPx = 42.dp.roundToPx()
    val dividerWidthPx = 1.dp.roundToPx()
    // coerceAtLeast(0) keeps the width from going negative when the incoming maxWidth is narrower
    // than the leading column plus the divider.
    val availableWidth = (constraints.maxWidth - leadingWidthPx - dividerWidthPx).coerceAtLeast(0)

    // The minimum width is clamped to the available width so the main constraints never have min
    // above max, which Constraints does not allow.
    val mainMinWidth = constraints.minWidth.coerceAtMost(availableWidth)
    val height = constraints.maxHeight

    val mainPlaceable = measurables[0].measure(
      Constraints(mainMinWidth, availableWidth, height, height),
    )

    val leadingPlaceable = measurables[1].measure(
      Constraints.fixed(leadingWidthPx, height),
    )

    val dividerPlaceable = measurables[2].measure(
      Constraints.fixed(dividerWidthPx, height),
    )

    // The reported size is always the full incoming maxWidth and maxHeight, whatever width the
    // main content chose within its range.
    return layout(
      constraints.maxWidth,
      height,
    ) {
      placeChildren(
        leadingPlaceable = leadingPlaceable,
        dividerPlaceable = dividerPlaceable,
        leadingWidth = leadingWidthPx,
        mainPlaceable = mainPlaceable,
        dividerWidth = dividerWidthPx,
        scope = this,
      )
    }
  }

  private fun placeChildren(
    leadingPlaceable: Placeable,
    dividerPlaceable: Placeable,
    leadingWidth: Int,
    mainPlaceable: Placeable,
    dividerWidth: Int,
    scope: Placeable.PlacementScope,
  ) {
    with(scope) {
      // placeRelative mirrors x in right-to-left layouts, so there the leading column sits at the
      // right edge and the main content fills toward the left.
      leadingPlaceable.placeRelative(0, 0)
      dividerPlaceable.placeRelative(leadingWidth, 0)
      mainPlaceable.placeRelative(leadingWidth + dividerWidth, 0)
    }
  }
}
