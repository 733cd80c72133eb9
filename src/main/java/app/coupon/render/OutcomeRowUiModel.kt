package app.coupon.render

import androidx.compose.ui.unit.Dp
import app.outcome.Selection2

/**
 * One row of outcome buttons, all drawn at the same height.
 */
data class OutcomeRowUiModel(
    val outcomeButtons: List<Selection2>,
    val isLockLayoutHide: Boolean,
    val expectedOutcomeCount: Int,
    val outcomeButtonHeight: Dp
)
