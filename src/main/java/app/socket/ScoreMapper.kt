/*
 * Maps a socket score payload field by field into the domain LiveScoreSocketData, copying event
 * id, match clock, both scores, side, status, type and set number unchanged.
 */
package app.socket

import com.milavo.android.models.socket.SocketScore
import com.milavo.domain.model.LiveScoreSocketData

/**
 * Converts [SocketScore] to [LiveScoreSocketData].
 */
fun SocketScore.toLiveScoreData(): LiveScoreSocketData {
    return LiveScoreSocketData(
        eventId = eventId,
        minute = minute,
        second = second,
        homeScore = homeScore,
        awayScore = awayScore,
        side = side,
        status = status,
        type = type,
        setNumber = setNumber
    )
}
