package app.coupon.render

/**
 * The market a row shows first: its id, its MBC (minimum bet count) and its version. Missing from
 * the tree; written from its callers (EventUiMapper, EventCellMapper, the rows' clicks).
 */
data class OutcomeInfo(
    val marketId: Int,
    val mbc: Int,
    val marketVersion: Int,
)
