/*
 * Builds relative statistics endpoint paths by replacing the {sportType} and {matchId}
 * placeholders in fixed templates. Sport-level match lists come from companion functions exposed
 * as Java statics, and a null sport type goes through orDefault. Match-level paths come from
 * instance methods that read the companion's private templates, so they need an instance of the
 * class.
 */
package app.network.urls

import app.extensions.orDefault

class MatchStatisticsUrls {
    companion object {
        /**
         * The two sport-level builders follow the same pattern and differ only in the matches or
         * old-matches suffix.
         */
        @JvmStatic
        fun sportMatchesUrl(sportType: String?): String =
            MATCHES_URL.replace("{sportType}", sportType.orDefault())
        @JvmStatic
        fun oldSportMatchesUrl(sportType: String?): String =
            OLD_MATCHES_URL.replace("{sportType}", sportType.orDefault())

        private const val MATCHES_URL =
            "/api/mobile/v1/statistics/sport/{sportType}/matches"
        private const val OLD_MATCHES_URL =
            "/api/mobile/v1/statistics/sport/{sportType}/old-matches"
        private const val SPORT_TYPE_MATCH_URL =
            "/api/mobile/v1/statistics/sportType/{sportType}/match/{matchId}"
        private const val LINEUPS_URL =
            "/api/mobile/v1/statistics/match/{matchId}/lineups"
        private const val COMMENTARIES_URL =
            "/api/mobile/v1/statistics/match/{matchId}/commentaries"
        private const val SUMMARY_URL =
            "/api/mobile/v1/statistics/match/{matchId}/summary"
        private const val MISSING_PLAYERS_URL =
            "/api/mobile/v1/statistics/match/{matchId}/missing-players"
        private const val STATISTICS_URL =
            "/api/mobile/v1/statistics/match/{matchId}/statistics"
        private const val STANDINGS_URL =
            "/api/mobile/v1/statistics/match/{matchId}/standings"
        private const val PERFORMANCES_URL =
            "/api/mobile/v1/statistics/match/{matchId}/performances"
        private const val HEAD_TO_HEAD_URL =
            "/api/mobile/v1/statistics/match/{matchId}/head-to-head"
    }


    /**
     * Both placeholders are replaced independently, and sportType is used as given, with no
     * orDefault. For example, matchId 42 with sport football gives
     * .../sportType/football/match/42.
     */
    fun sportTypeMatchUrl(matchId: Int, sportType: String): String =
        SPORT_TYPE_MATCH_URL.replace("{sportType}", sportType)
            .replace("{matchId}", "$matchId")

    /**
     * Each per-match builder replaces the single {matchId} placeholder. For example, matchId 7
     * yields /api/mobile/v1/statistics/match/7/lineups.
     */
    fun lineupsUrl(matchId: Int): String =
        LINEUPS_URL.replace("{matchId}", "$matchId")

    fun commentariesUrl(matchId: Int): String = COMMENTARIES_URL.replace("{matchId}", "$matchId")

    fun statisticsUrl(matchId: Int): String = STATISTICS_URL.replace("{matchId}", "$matchId")
    fun summaryUrl(matchId: Int): String =
        SUMMARY_URL.replace("{matchId}", "$matchId")

    fun missingPlayersUrl(matchId: Int): String =
        MISSING_PLAYERS_URL.replace(oldValue = "{matchId}", newValue = "$matchId")

    fun standingsUrl(matchId: Int): String = STANDINGS_URL.replace("{matchId}", "$matchId")

    fun performancesUrl(matchId: Int): String = PERFORMANCES_URL.replace("{matchId}", "$matchId")

    fun headToHeadUrl(matchId: Int): String = HEAD_TO_HEAD_URL.replace("{matchId}", "$matchId")
}
