/*
 * Holds one match as Gson reads it from short JSON keys: ids, a date, teams, round, venue, stage,
 * tournament, stream sources and a score. The score sits in a private field that is reached
 * through getScore and setScore, so callers are never handed null. getMatchTimeOrStatus and
 * getStatusString read the score's status through ScoreFormatter to choose what to show.
 */
package com.milavo.android.models.statistic

import app.util.DateUtils
import app.util.ScoreFormatter
import com.milavo.android.models.LiveStreamBetRadar
import com.milavo.android.models.LiveStreamCustom
import com.milavo.android.models.LiveStreamIMG
import com.milavo.android.models.LiveStreamPerform
import com.milavo.android.models.Score
import com.google.gson.annotations.SerializedName

class StatisticMatch {
    @JvmField
    @SerializedName("i")
    var id: Int = 0

    @JvmField
    @SerializedName("broi")
    var broadageId: Int = 0

    @JvmField
    @SerializedName("d")
    var date: Long = 0

    @JvmField
    @SerializedName("inf")
    var info: String? = null

    @JvmField
    @SerializedName("bri")
    var betRadarId: Int = 0

    @JvmField
    @SerializedName("tv")
    var tv: String? = null

    @JvmField
    @SerializedName("sgi")
    var sgID: Int = 0

    @JvmField
    @SerializedName("htflag")
    var htflag: String? = null

    @JvmField
    @SerializedName("atflag")
    var atflag: String? = null

    @JvmField
    @SerializedName("ht")
    var homeTeam: StatisticTeam? = null

    @JvmField
    @SerializedName("at")
    var awayTeam: StatisticTeam? = null

    @JvmField
    @SerializedName("r")
    var round: StatisticRound? = null

    @JvmField
    @SerializedName("ve")
    var venue: StatisticVenue? = null

    @JvmField
    @SerializedName("sta")
    var stage: StatisticStage? = null

    @JvmField
    @SerializedName("to")
    var tournament: StatisticTournament? = null

    /**
     * Defaults to empty rather than null, because it is passed straight to
     * ScoreFormatter.formatLiveMinute.
     */
    @JvmField
    @SerializedName("st")
    var sportType: String = ""

    @JvmField
    @SerializedName("rfr")
    var referee: String? = null

    @JvmField
    @SerializedName("wthr")
    var weather: String? = null

    @JvmField
    @SerializedName("v")
    var vendor: String? = null

    @JvmField
    @SerializedName("iss")
    var isInVeldeRio: Boolean = false

    @JvmField
    @SerializedName("str")
    var hasStream: Boolean = false

    @JvmField
    @SerializedName("pe")
    var liveStreamPerform: LiveStreamPerform? = null

    @JvmField
    @SerializedName("br")
    var liveStreamBetRadar: LiveStreamBetRadar? = null

    @JvmField
    @SerializedName("img")
    var liveStreamIMG: LiveStreamIMG? = null

    @JvmField
    @SerializedName("cs")
    var liveStreamCustom: LiveStreamCustom? = null

    @SerializedName("sc")
    private var scoreValue: Score? = null

    /**
     * A missing score yields a new empty Score on each call, so changes made to that returned
     * object are not stored.
     */
    fun getScore(): Score {
        return scoreValue ?: Score()
    }

    // A null score is replaced by an empty one
    fun setScore(score: Score?) {
        scoreValue = score ?: Score()
    }


    fun getMatchTimeOrStatus(): String {
        val score = getScore()
        // Checks the raw field because getScore never returns null; with no score the match shows
        // its date as HH:mm.
        if (scoreValue == null) {
            return DateUtils.formatTimestamp(date, "HH:mm")
        }

        return when {
            // Live is tested before started, so a live match shows its minute, not its status
            // text; the !! throws if the formatter returns null.
            ScoreFormatter.isLive(score.getNonNullStatus()) ->
                ScoreFormatter.formatLiveMinute(score, sportType)!!
            ScoreFormatter.isStarted(score.getNonNullStatus()) ->
                ScoreFormatter.statusText(score.getNonNullStatus())!!
            else -> DateUtils.formatTimestamp(date, "HH:mm")
        }
    }

    /**
     * Unlike getMatchTimeOrStatus, a missing score is not handled on its own here; the empty
     * Score's status decides the result. Not started gives SCHEDULED, started and live gives
     * ACTIVE, and started but not live gives ENDED.
     */
    fun getStatusString(): String {
        val score = getScore()
        return when {
            !ScoreFormatter.isStarted(score.getNonNullStatus()) -> "SCHEDULED"
            ScoreFormatter.isLive(score.getNonNullStatus()) -> "ACTIVE"
            else -> "ENDED"
        }
    }

    override fun toString(): String {
        // Prints scoreValue, not getScore, so a missing score appears as null.
        return "StatisticMatch(id=$id, broadageId=$broadageId, date=$date, info=$info, betRadarId=$betRadarId, tv=$tv, sgID=$sgID, htflag=$htflag, atflag=$atflag, homeTeam=$homeTeam, awayTeam=$awayTeam, round=$round, venue=$venue, stage=$stage, tournament=$tournament, sportType='$sportType', referee=$referee, weather=$weather, vendor=$vendor, isInVeldeRio=$isInVeldeRio, hasStream=$hasStream, liveStreamPerform=$liveStreamPerform, liveStreamBetRadar=$liveStreamBetRadar, liveStreamIMG=$liveStreamIMG, liveStreamCustom=$liveStreamCustom, score=$scoreValue)"
    }
}
