/*
 * Measures the upcoming row's three Layout children by position. It measures the main content
 * first, at index 0, and uses its height, raised to at least oddMinHeight, as fixed heights for
 * the left content (index 1) and the divider (index 2).
 */
package eventlist.favorite

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

private val oddWidth = 42.dp
private val indicatorWidth = 1.dp
private val oddMinHeight = 68.dp

// Places the left content, then a 1dp divider, then the main content in the remaining width.
internal val upcomingRowMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val oddPx = oddWidth.roundToPx()
    val indicatorPx = indicatorWidth.roundToPx()
    // For example, if 42dp and 1dp round to 42px and 1px, a maxWidth of 360 leaves 317px for the
    // main content. The result is never below 0.
    val mainWidth = (constraints.maxWidth - oddPx - indicatorPx).coerceAtLeast(0)
    val subConstraints = Constraints(
        minWidth = constraints.minWidth.coerceAtMost(mainWidth),
        maxWidth = mainWidth,
        minHeight = constraints.minHeight,
        maxHeight = constraints.maxHeight
    )
    val mainPlaceable = measurables[0].measure(subConstraints)
    val rowHeight = mainPlaceable.height.coerceAtLeast(oddMinHeight.roundToPx())
    val oddPlaceable = measurables[1].measure(
        Constraints.fixed(oddPx, rowHeight)
    )
    val indicatorPlaceable = measurables[2].measure(
        Constraints.fixed(indicatorPx, rowHeight)
    )

    // The layout always takes the full maxWidth, even when the main content is narrower.
    layout(constraints.maxWidth, rowHeight) {
        oddPlaceable.placeRelative(0, 0)
        indicatorPlaceable.placeRelative(oddPx, 0)
        mainPlaceable.placeRelative(oddPx + indicatorPx, 0)
    }
}
