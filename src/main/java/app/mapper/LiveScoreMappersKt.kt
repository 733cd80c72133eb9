/*
 * Converts live-score match data between the domain model and the app's statistic model, in both
 * directions, through extension functions. Each nested team, round, venue, stage, tournament and
 * score goes through its own converter only when present, so a missing part stays null on the
 * other side. Fields the domain types lack are filled with null or 0 on the way out and dropped on
 * the way back, so a round trip keeps ids and names but not those extras.
 */
@file:JvmName("LiveScoreMappersKt")

package app.mapper

import com.milavo.android.models.Score
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.models.statistic.StatisticRound
import com.milavo.android.models.statistic.StatisticStage
import com.milavo.android.models.statistic.StatisticTeam
import com.milavo.android.models.statistic.StatisticTournament
import com.milavo.android.models.statistic.StatisticVenue
import com.milavo.domain.model.LiveScoreMatch
import com.milavo.domain.model.LiveScoreRound
import com.milavo.domain.model.LiveScoreScore
import com.milavo.domain.model.LiveScoreStage
import com.milavo.domain.model.LiveScoreTeam
import com.milavo.domain.model.LiveScoreTournament
import com.milavo.domain.model.LiveScoreVenue

/* ---------- domain -> app ---------- */

fun LiveScoreMatch.toStatisticMatch(): StatisticMatch =
    StatisticMatch().apply {
        // Inside apply, plain this is the new StatisticMatch, so each source value is read through
        // the labelled this@toStatisticMatch; without the label each line would assign the
        // target's field to itself.
        id = this@toStatisticMatch.id
        sgID = this@toStatisticMatch.sgID
        broadageId = this@toStatisticMatch.broadageId
        date = this@toStatisticMatch.date
        info = this@toStatisticMatch.info
        betRadarId = this@toStatisticMatch.betRadarId
        tv = this@toStatisticMatch.tv
        htflag = this@toStatisticMatch.htflag
        atflag = this@toStatisticMatch.atflag
        homeTeam = this@toStatisticMatch.homeTeam?.toStatisticTeam()
        awayTeam = this@toStatisticMatch.awayTeam?.toStatisticTeam()
        round = this@toStatisticMatch.round?.toStatisticRound()
        venue = this@toStatisticMatch.venue?.toStatisticVenue()
        stage = this@toStatisticMatch.stage?.toStatisticStage()
        tournament = this@toStatisticMatch.tournament?.toStatisticTournament()
        sportType = this@toStatisticMatch.sportType
        referee = this@toStatisticMatch.referee
        weather = this@toStatisticMatch.weather
        vendor = this@toStatisticMatch.vendor
        isInVeldeRio = this@toStatisticMatch.isInVeldeRio
        hasStream = this@toStatisticMatch.hasStream
        // The score goes through setScore, not a property assignment, and a null domain score
        // passes null.
        setScore(this@toStatisticMatch.score?.toScore())
    }

/**
 * Arguments are positional, so they must follow the constructor's order: id, broadageId, name.
 */
fun LiveScoreTeam.toStatisticTeam(): StatisticTeam =
    StatisticTeam(
        this.id,
        this.broadageId,
        this.name
    )

fun LiveScoreRound.toStatisticRound(): StatisticRound =
    StatisticRound(this.id, this.name, null)

/**
 * The domain venue has only id and name, which fill the fourth and sixth slots; every other slot
 * is null.
 */
fun LiveScoreVenue.toStatisticVenue(): StatisticVenue =
    StatisticVenue(
        null,
        null,
        null,
        this.id,
        null,
        this.name
    )

/**
 * Only id, broadageId and name come from the domain; the next three slots are null and the last is
 * 0.
 */
fun LiveScoreTournament.toStatisticTournament(): StatisticTournament =
    StatisticTournament(
        this.id,
        this.broadageId,
        this.name,
        null,
        null,
        null,
        0
    )

fun LiveScoreStage.toStatisticStage(): StatisticStage =
    StatisticStage(this.id, this.name, null, null)

/** Domain score -> Score with the home and away goals under the "c" key. */
fun LiveScoreScore.toScore(): Score =
    Score(
        this.status,
        this.minute,
        this.second,
        hashMapOf("c" to this.homeScore),
        hashMapOf("c" to this.awayScore)
    )

/* ---------- app -> domain ---------- */

fun StatisticMatch.toLiveScoreMatch(): LiveScoreMatch =
    LiveScoreMatch(
        id = this.id,
        sgID = this.sgID,
        broadageId = this.broadageId,
        date = this.date,
        info = this.info,
        betRadarId = this.betRadarId,
        tv = this.tv,
        htflag = this.htflag,
        atflag = this.atflag,
        homeTeam = this.homeTeam?.toDomain(),
        awayTeam = this.awayTeam?.toDomain(),
        round = this.round?.toDomain(),
        venue = this.venue?.toDomain(),
        stage = this.stage?.toDomain(),
        tournament = this.tournament?.toDomain(),
        sportType = this.sportType,
        referee = this.referee,
        weather = this.weather,
        vendor = this.vendor,
        isInVeldeRio = this.isInVeldeRio,
        hasStream = this.hasStream,
        score = this.getScore()?.toDomain()
    )

fun StatisticTeam.toDomain(): LiveScoreTeam =
    LiveScoreTeam(
        id = this.id,
        name = this.name,
        broadageId = this.broadageId
    )

/**
 * A null name becomes "", so a nameless round, stage, tournament or venue comes back as an empty
 * string rather than null; team names pass through unchanged.
 */
fun StatisticRound.toDomain(): LiveScoreRound =
    LiveScoreRound(id = this.id, name = this.name ?: "")

fun StatisticStage.toDomain(): LiveScoreStage =
    LiveScoreStage(id = this.id, name = this.name ?: "")

fun StatisticTournament.toDomain(): LiveScoreTournament =
    LiveScoreTournament(
        id = this.id,
        name = this.name ?: "",
        broadageId = this.broadageId
    )

fun StatisticVenue.toDomain(): LiveScoreVenue =
    LiveScoreVenue(id = this.id, name = this.name ?: "")

/**
 * Goals are read from the "c" key that toScore writes, so home 2 and away 1 become {"c": 2} and
 * {"c": 1} and come back as 2 and 1. A map with no "c" entry, or a null minute or second, yields
 * 0.
 */
fun Score.toDomain(): LiveScoreScore =
    LiveScoreScore(
        homeScore = this.homeScore["c"] ?: 0,
        awayScore = this.awayScore["c"] ?: 0,
        status = this.getNonNullStatus(),   // status may be null -> guard with getNonNullStatus
        minute = this.min ?: 0,
        second = this.sec ?: 0
    )
