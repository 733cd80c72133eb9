/*
 * Holds a page's outcome rows, coupon flag, and natural and displayed outcome counts.
 */
package app.coupon.render

data class OutcomePageData(
    val outcomeRows: List<OutcomeRowUiModel> = emptyList(),
    val anyOtherMarketInCoupon: Boolean = false,
    val naturalVisibleOutcomeCount: Int = 0,
    val displayedOutcomeCount: Int = 0,
)
