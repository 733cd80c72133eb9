package app.coupon.render

// Odd count text and ARGB colors of the "more" button on an event row.
data class EventListMoreButtonUiModel(
    val oddCount: String,
    val topBackgroundArgb: Long,
    val bottomBackgroundArgb: Long,
    val arrowTintArgb: Long
)
