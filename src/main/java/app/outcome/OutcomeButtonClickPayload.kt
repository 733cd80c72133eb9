/*
 * Carries the ids, names and odd handed to OutcomeButton's onClick on a tap; only sportType may be
 * null, and equality compares all ten fields.
 */
package app.outcome

data class OutcomeButtonClickPayload(
    val sportType: String?,
    val eventId: Int,
    val marketId: Int,
    val outcomeNo: Int,
    val phase: Int,
    val leagueName: String,
    val eventName: String,
    val eventMbc: String,
    val marketName: String,
    val outcomeOdd: Float,
)
