package util

import app.util.ScoreFormatter
import com.milavo.android.models.Score

/**
 * Judges a not yet settled outcome from the current score of its match: "WINNING" or "LOSING"
 * while the score would win or lose the bet, "NOT_DETERMINED" when it cannot tell (match not
 * started, no score, or a market it does not know). Known markets: match result 1_1 and 1_101
 * (outcomes 1 home, 2 draw, 3 away), winner 1_2 and 1_3 (1 home, 2 away), and over/under 2_60 with
 * its line in the special odd value (outcome 1 under, 2 over).
 */
class OutcomeStatusBuilder {
    private var marketType = 0
    private var marketSubType = 0
    private var outcomeNo = 0
    private var specialOdd: String? = null
    private var score: Score? = null

    fun withMarket(marketType: Int, marketSubType: Int): OutcomeStatusBuilder = apply {
        this.marketType = marketType
        this.marketSubType = marketSubType
    }

    fun withOutcome(outcomeNo: Int): OutcomeStatusBuilder = apply { this.outcomeNo = outcomeNo }

    fun withSpecialOdd(specialOdd: String?): OutcomeStatusBuilder = apply { this.specialOdd = specialOdd }

    fun withMatchScore(score: Score?): OutcomeStatusBuilder = apply { this.score = score }

    fun build(): String {
        val score = score ?: return NOT_DETERMINED
        if (!ScoreFormatter.isStarted(score.getNonNullStatus())) return NOT_DETERMINED
        val home = score.getScore(true, "c")
        val away = score.getScore(false, "c")
        val winning: Boolean = when ("${marketType}_${marketSubType}") {
            "1_1", "1_101" -> outcomeNo == when {
                home > away -> 1
                home == away -> 2
                else -> 3
            }
            "1_2", "1_3" -> {
                if (home == away) return NOT_DETERMINED
                outcomeNo == if (home > away) 1 else 2
            }
            "2_60" -> {
                val line = specialOdd?.split('|')?.firstOrNull()?.toFloatOrNull() ?: return NOT_DETERMINED
                val total = home + away
                when (outcomeNo) {
                    1 -> total < line
                    2 -> total > line
                    else -> return NOT_DETERMINED
                }
            }
            else -> return NOT_DETERMINED
        }
        return if (winning) "WINNING" else "LOSING"
    }

    private companion object {
        const val NOT_DETERMINED = "NOT_DETERMINED"
    }
}
