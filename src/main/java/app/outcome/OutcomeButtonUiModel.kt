package app.outcome

/**
 * One outcome button of the event list, ready to draw: its name, odd text, colours (ARGB values),
 * odd-change arrow, state and the payload a tap hands on. Missing from the tree; written from its
 * builder (OutcomeItemFactory) and its composable (OutcomeButton).
 */
data class OutcomeButtonUiModel(
    val title: String,
    val displayOdd: String,
    val oddBgColor: Long,
    val iconChangeColor: Long,
    val textColor: Long,
    val iconChangeResId: Int?,
    val isClickable: Boolean,
    val isLocked: Boolean,
    val isShowTotalPercent: Boolean,
    val totalPlayText: String,
    val outcomeButtonSelected: Boolean,
    val outcomeButtonSelectedColor: Long,
    val outcomeButtonClickPayload: OutcomeButtonClickPayload?,
)
