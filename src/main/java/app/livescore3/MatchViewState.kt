/*
 * Derives the display text, colours and flags for one match as a data-binding observable. bind
 * stores the match and, when it is non-null, fills every derived field. refresh recomputes only
 * the fields that depend on status. Each notifying setter calls notifyPropertyChanged with its own
 * binding id, so each assignment updates the bound views.
 */
package app.livescore3

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import com.milavo.android.models.Score
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.utils.helpers.FavouriteHelper
import app.extensions.orDefault
import app.resources3.ResourceIds
import app.util.ScoreFormatter
import app.resources3.ResourceIdsSecondary
import java.util.Locale

class MatchViewState : BaseObservable() {

    // --- Mutable state ---

    @get:Bindable
    var match: StatisticMatch? = null
        /**
         * This setter does not notify, so views only see a new match through the other fields'
         * notifications.
         */
        private set

    @get:Bindable
    var favourite: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(103)
        }

    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(239)
        }

    @get:Bindable
    var htFlag: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(114)
        }

    @get:Bindable
    var atFlag: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    @get:Bindable
    var matchTime: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(231)
        }

    @get:Bindable
    var score: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(193)
        }

    @get:Bindable
    var visibility: Int? = GONE
        private set(value) {
            field = value
            notifyPropertyChanged(82)
        }

    @get:Bindable
    var statusColor: Int = ResourceIds.statusLive
        private set(value) {
            field = value
            notifyPropertyChanged(229)
        }

    @get:Bindable
    val labelColor: Int = ResourceIdsSecondary.labelColor

    fun bind(match: StatisticMatch?) {
        this.match = match
        // A null match clears match but leaves the previous title, flags, score and visibility as
        // they were.
        match?.let {
            // A missing name becomes empty: home "Lions" with a null away team gives "LIONS - ".
            // Upper-casing follows the device locale.
            title = "${it.homeTeam?.name ?: ""} - ${it.awayTeam?.name ?: ""}".uppercase(
                Locale.getDefault()
            )
            htFlag = it.htflag
            atFlag = it.atflag

            statusColor = statusColorFor(it.getScore())
            matchTime = buildMatchTime(it)
            score = buildScoreText(it)

            visibility = VISIBLE
            favourite =
                FavouriteHelper.getInstance().isLiveScoreFavourite(it.sgID)
        }
    }

    fun statusColorFor(score: Score?): Int {
        // A null score falls back to status 1. Live is checked first, then not started; every
        // other status counts as started.
        val status = score?.getNonNullStatus() ?: 1
        return when {
            ScoreFormatter.isLive(status) -> ResourceIds.statusLive
            !ScoreFormatter.isStarted(status) -> ResourceIds.statusNotStarted
            else -> ResourceIds.statusStarted
        }
    }

    fun buildMatchTime(match: StatisticMatch): String {
        val it = match
        // Unlike statusColorFor, there is no null fallback here; getScore() is dereferenced
        // directly.
        val status = it.getScore().getNonNullStatus()
        return when {
            // Finished penalty or extra-time statuses get fixed labels. Any other status falls
            // through to getMatchTimeOrStatus.
            ScoreFormatter.isPenaltyShootout(status) && ScoreFormatter.isFinished(status) -> "Penaltı MS"
            ScoreFormatter.isExtraTimeStatus(status) && ScoreFormatter.isFinished(status) -> "Uzatma MS"
            else -> it.getMatchTimeOrStatus()
        }
    }

    /** Refreshes only the status-derived fields. */
    fun refresh(statisticMatch: StatisticMatch) {
        val it = statisticMatch
        // Unlike bind, this leaves title, flags, visibility and favourite untouched, and it needs
        // a non-null match.
        statusColor = statusColorFor(it.getScore())
        matchTime = buildMatchTime(it)
        score = buildScoreText(it)
    }

    fun buildScoreText(match: StatisticMatch?): String {
        val status = match?.getScore()?.getNonNullStatus() ?: 1
        // No score is shown before the match has started
        if (!ScoreFormatter.isStarted(status)) return "-"

        // A started match shows the score string fetched with the "c" key, passed through
        // orDefault with "-" as the default.
        return match?.getScore()?.getScore("c").orDefault("-")
    }
}
