/*
 * Turns an event and an optional outcome into the time cell of a row. An event with bettingPhase 1
 * yields MatchState.Live with the match time and score. Any other event yields MatchState.PreBet
 * with its close date formatted as HH:mm. The time-box colors depend on favorite and live status,
 * and the MBC color depends on the MBC value.
 */
package app.coupon.render

import app.model.MatchState
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps an event to the time/MBC cell model of a row.
 */
internal object EventCellMapper {

    /** HH:mm formatter, one instance per thread. */
    val timeFormatter: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        // SimpleDateFormat is not thread-safe, so each thread gets its own instance.
        override fun initialValue(): SimpleDateFormat = SimpleDateFormat("HH:mm", Locale("TR", "tr"))
    }

    fun buildEventCell(
        event: EventUiModel,
        outcome: OutcomeInfo?,
        isFavorite: Boolean,
        isHighlighted: Boolean
    ): MatchState {
        val isLive = event.bettingPhase == 1
        // Uses the outcome's mbc if it is positive, otherwise the event's if positive, otherwise
        // 0. For example, an outcome mbc of 0 with an eventMbc of 3 gives 3.
        val mbc = outcome?.mbc?.takeIf { it > 0 } ?: event.eventMbc.takeIf { it > 0 } ?: 0
        val timeBG: Long
        val timeTx: Long

        // The favorite-and-live case must be tested first. Non-favorite rows get the same pair
        // whether live or not.
        when {
            isFavorite && isLive -> {
                timeBG = 0xFFF00034L; timeTx = 0xFFFFFFFFL
            }
            isFavorite -> {
                timeBG = 0xFFFDAD00L; timeTx = 0xFFFFFFFFL
            }
            else -> {
                timeBG = 0xFFFFFFFFL; timeTx = 0xFF000000L
            }
        }

        // A live event with mbc 1 overrides the usual mbc 1 color. Any value outside 1 to 4,
        // including 0, gets the fallback color.
        val mbcColor = if (isLive && mbc == 1) 0xFFF00034L
        else when (mbc) {
            1 -> 0xFFFE4100L
            2 -> 0xFF823827L
            3 -> 0xFF4A90E2L
            4 -> 0xFF6D8B82L
            else -> 0xFF787878L
        }

        if (isLive) {
            // Without liveMeta, the time and score are empty strings and the first-half score is
            // null.
            val live = event.liveMeta
            return MatchState.Live(
                mbc = mbc,
                mbcColor = mbcColor,
                timeBgColor = timeBG,
                timeTextColor = timeTx,
                isFavorite = isFavorite,
                isHighlighted = isHighlighted,
                time = live?.matchTime ?: "",
                score = live?.scoreDisplay ?: "",
                fhScore = live?.firstHalfScore,
            )
        }

        val formatted = timeFormatter.get()!!.format(event.closeDate)
        return MatchState.PreBet(
            mbc = mbc,
            mbcColor = mbcColor,
            timeBgColor = timeBG,
            timeTextColor = timeTx,
            isFavorite = isFavorite,
            isHighlighted = isHighlighted,
            timeStr = formatted,
        )
    }
}
