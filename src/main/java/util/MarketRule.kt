package util

/**
 * Which markets label their outcome buttons with the team names (home, "X", away) instead of the
 * outcome names, and in which betting phases (0 before the match, 1 live). filter picks the rule
 * of one market type and subtype; a market with no entry matches no phase.
 */
class MarketRule {

    class Rule(private val phases: Set<Int>) {
        fun matches(phase: Int): Boolean = phase in phases
    }

    fun filter(marketType: Int, marketSubType: Int): Rule =
        Rule(TEAM_NAME_MARKETS["${marketType}_${marketSubType}"] ?: emptySet())

    companion object {
        private val TEAM_NAME_MARKETS = mapOf(
            // match result, before the match and live
            "1_1" to setOf(0),
            "1_101" to setOf(1),
            // two-way winner
            "1_2" to setOf(0, 1),
            "1_3" to setOf(0, 1),
        )
    }
}
