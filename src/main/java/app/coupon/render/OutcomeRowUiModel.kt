/*
 * Describes one row of outcome buttons with its expected count, button height and lock-layout
 * flag.
 */
package app.coupon.render

import androidx.compose.ui.unit.Dp
import app.outcome.OutcomeButtonUiModel

data class OutcomeRowUiModel(
    val outcomeButtons: List<OutcomeButtonUiModel>,
    val isLockLayoutHide: Boolean,
    val expectedOutcomeCount: Int,
    val outcomeButtonHeight: Dp
)
