/*
 * Converts in both directions between the UI StatisticMatch and the domain LiveScoreMatch by
 * copying the same fifteen fields. Properties outside that set, such as teams or score, are not
 * carried across, so a round trip drops them.
 */
package app.livescore3

import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.model.LiveScoreMatch

object MatchMapper {

    /**
     * A null input gives a default-constructed LiveScoreMatch, never null.
     */
    fun toLiveScoreMatch(match: StatisticMatch?): LiveScoreMatch =
        match?.let {
            LiveScoreMatch(
                id = it.id,
                sgID = it.sgID,
                broadageId = it.broadageId,
                date = it.date,
                info = it.info,
                betRadarId = it.betRadarId,
                tv = it.tv,
                htflag = it.htflag,
                atflag = it.atflag,
                sportType = it.sportType,
                referee = it.referee,
                weather = it.weather,
                vendor = it.vendor,
                isInVeldeRio = it.isInVeldeRio,
                hasStream = it.hasStream,
            )
        } ?: LiveScoreMatch()

    fun toStatisticMatch(domainMatch: LiveScoreMatch): StatisticMatch =
        StatisticMatch().apply {
            id = domainMatch.id
            sgID = domainMatch.sgID
            broadageId = domainMatch.broadageId
            date = domainMatch.date
            info = domainMatch.info
            betRadarId = domainMatch.betRadarId
            tv = domainMatch.tv
            htflag = domainMatch.htflag
            atflag = domainMatch.atflag
            sportType = domainMatch.sportType
            referee = domainMatch.referee
            weather = domainMatch.weather
            vendor = domainMatch.vendor
            isInVeldeRio = domainMatch.isInVeldeRio
            hasStream = domainMatch.hasStream
        }
}
