/*
 * Display-ready live match text: clock, scores, optional first-half score, and a stats exclusion
 * flag.
 */
package app.coupon.render

data class EventListEventLiveMetaUiModel(
    val matchTime: String,
    val scoreDisplay: String,
    val firstHalfScore: String?,
    val isExcludedMatchStats: Boolean,
    val homeScoreStr: String,
    val awayScoreStr: String
)
