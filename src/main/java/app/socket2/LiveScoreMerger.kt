/*
 * Overlays a socket score onto a match: each non-null socket field wins, then the stored value,
 * then 0. For example, a null socket homeScore over a stored 2 keeps 2.
 */
package app.socket2

import com.milavo.domain.model.LiveScoreMatch
import com.milavo.domain.model.LiveScoreScore
import com.milavo.domain.model.LiveScoreSocketData

fun LiveScoreMatch.merge(socketScore: LiveScoreSocketData): LiveScoreMatch {
    val newScore = LiveScoreScore(
        homeScore = socketScore.homeScore ?: score?.homeScore ?: 0,
        awayScore = socketScore.awayScore ?: score?.awayScore ?: 0,
        status = socketScore.status ?: score?.status ?: 0,
        minute = socketScore.minute ?: score?.minute ?: 0,
        second = socketScore.second ?: score?.second ?: 0,
    )
    return copy(score = newScore)
}
