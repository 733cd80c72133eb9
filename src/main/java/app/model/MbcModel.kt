package app.model

/**
 * The minimum bet count box of an event row: the count and its colour (ARGB). Missing from the
 * tree; written from its caller (EventListRowLeftContent).
 */
data class MbcModel(
    val mbc: Int,
    val mbcColor: Long
)
