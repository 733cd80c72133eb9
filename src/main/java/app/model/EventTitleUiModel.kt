/*
 * Immutable display data for an event title row: the text, an optional flag URL and date, and
 * colours held as Long values with defaults. hasDateStr is false when dateStr is null or blank.
 */
package app.model

data class EventTitleUiModel(
    val title: String,
    val flagUrl: String?,
    val dateStr: String? = null,
    val backgroundColor: Long = 4282141276,
    val flagCircleBackgroundColor: Long = 4294309365,
    val flagCircleBorderColor: Long? = 4291151301,
    val textColor: Long = 4294967295,
    val dateColor: Long = 4294967295,
    val isSportTypeAll: Boolean = false
) {
    val hasDateStr: Boolean
        get() = !dateStr.isNullOrBlank()
}
