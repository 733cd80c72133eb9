package app.coupon.render

import java.util.Date

/**
 * Event list UI model: only data and immutable fields needed for row rendering.
 */
data class EventUiModel(
    val id: Int,
    val sportType: String?,
    val bettingPhase: Int,
    val closeDate: Date,
    val oddCount: Int,
    val tvChannel: String?,
    val eventMbc: Int,
    val bettingStatus: Int,
    val liveMeta: EventListEventLiveMetaUiModel?,
    val version: Int,
    /** Socket update count for this row. */
    val socketUpdateCount: Int
)
