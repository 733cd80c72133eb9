package app.coupon.render

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout geometry for the coupon event row, in dp.
 */
internal object CouponRowDimens {
    val topInset = 22.dp
    val startPadding = 12.dp
    val innerGap = 6.dp
    val fixedHeight = 68.dp
    val collapsedHeight = 4.dp
    val expandedInset = 5.dp
    val bottomInset = 4.dp
    val labelPadding = 12.dp
    val iconSize = 24.dp
    val smallGap = 7.dp
    /**
     * The footer stack is 12 + 24 + 7 + 44 = 87dp, which beats fixedHeight, so footerOffset is 4 +
     * 87 = 91dp.
     */
    val footerHeight = 44.dp

    /** Bottom inset plus the footer content height, at least the fixed height. */
    val footerOffset: Dp
        get() = bottomInset + fixedHeight.coerceAtLeast(
            labelPadding + iconSize + smallGap + footerHeight,
        )

    /** Total height of an event row, including its highlight indent. */
    fun rowHeight(row: EventListItem.EventRow): Dp {
        val buttonHeight = row.outcomePages.firstOrNull()?.outcomeRows?.firstOrNull()?.outcomeButtonHeight
            ?: 40.dp
        // With the 40dp default: 12 + 22 + 6 + 40 = 80dp, above the 68dp floor.
        val height = (startPadding + topInset + innerGap + buttonHeight).coerceAtLeast(fixedHeight)
        return indentFor(row) + height
    }

    /**
     * 4dp when not highlighted. 5dp when a highlighted item follows or the row ends the popular
     * section. Otherwise 10dp.
     */
    fun indentFor(row: EventListItem.EventRow): Dp {
        if (!row.isHighlighted) return collapsedHeight
        val extra = when {
            row.hasHighlightedItemBelow -> 0.dp
            row.isLastInPopularSection -> 0.dp
            else -> expandedInset
        }
        return expandedInset + extra
    }
}
