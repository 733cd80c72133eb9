/*
 * Measures the three children of an event card row by index: the main content at 0, the left
 * content at 1 and the divider at 2. The left content and the divider get fixed widths, and the
 * main content gets the width that remains. All three are held to the full incoming height, and
 * the row reports the full incoming width and height.
 */
package app.icons

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Places the left content, a divider and the main content side by side at full height
internal object EventListRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Example: at density 2 on a 400px row, the left content is 84px, the divider 2px, and the
        // main content up to 314px wide, placed at x 86.
        val leftWidthPx = 42.dp.roundToPx()
        val dividerWidthPx = 1.dp.roundToPx()
        // coerceAtLeast(0) keeps the constraint valid when the row is narrower than the left
        // content plus the divider.
        val mainMaxWidthPx = (constraints.maxWidth - leftWidthPx - dividerWidthPx).coerceAtLeast(0)

        val mainPlaceable =
            measurables[0].measure(
                Constraints(
                    minWidth = 0,
                    maxWidth = mainMaxWidthPx,
                    minHeight = constraints.maxHeight,
                    maxHeight = constraints.maxHeight,
                ),
            )
        val leftPlaceable =
            measurables[1].measure(Constraints.fixed(leftWidthPx, constraints.maxHeight))
        val dividerPlaceable =
            measurables[2].measure(Constraints.fixed(dividerWidthPx, constraints.maxHeight))

        val width = constraints.maxWidth
        val height = constraints.maxHeight

        return layout(width, height) {
            placeRowItems(
                leftPlaceable = leftPlaceable,
                dividerPlaceable = dividerPlaceable,
                leftWidthPx = leftWidthPx,
                mainPlaceable = mainPlaceable,
                dividerWidthPx = dividerWidthPx,
            )
        }
    }
}

/**
 * placeRelative mirrors these x offsets in right-to-left layouts, so the left content then sits at
 * the right edge.
 */
private fun Placeable.PlacementScope.placeRowItems(
    leftPlaceable: Placeable,
    dividerPlaceable: Placeable,
    leftWidthPx: Int,
    mainPlaceable: Placeable,
    dividerWidthPx: Int,
) {
    leftPlaceable.placeRelative(0, 0)
    dividerPlaceable.placeRelative(leftWidthPx, 0)
    mainPlaceable.placeRelative(leftWidthPx + dividerWidthPx, 0)
}
