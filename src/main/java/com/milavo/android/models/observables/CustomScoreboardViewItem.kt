/*
 * Data-binding model for one match scoreboard: once, in init, it turns the constructor arguments
 * into bindable team names, a current score and status abbreviation, and two five-slot arrays of
 * per-set scores. Reassigning a bindable property calls notifyPropertyChanged with its BR id so
 * bound views refresh. Bindings can then query getSetScoreColor and isSetScoreTextBold for set
 * indices 0 to 4, both reading the arrays filled by setScore.
 */
package com.milavo.android.models.observables

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.milavo.android.BR
import com.milavo.android.models.Score
import app.extensions.orDefault
import app.resources3.StringResources
import app.util.ScoreFormatter

class CustomScoreboardViewItem(
    score: Score?,
    private val _homeTeam: String,
    private val _awayTeam: String,
    visible: Boolean,
    gcode: String?,
) : BaseObservable() {

    /**
     * Keeps the raw Score so getSetScoreColor can check its status after construction, since the
     * constructor parameter is visible only to initializers.
     */
    private val _score: Score? = score

    @get:Bindable
    var homeScore: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.homeScore)
        }

    @get:Bindable
    var awayScore: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.awayScore)
        }

    @get:Bindable
    var score: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.score)
        }

    @get:Bindable
    var abbr: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.abbr)
        }

    @get:Bindable
    var homeTeam: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.homeTeam)
        }

    @get:Bindable
    var awayTeam: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.awayTeam)
        }

    /**
     * Five slots, indices 0 to 4, written in place by setScore from keys s1 to s5; they stay all
     * null when the score is null.
     */
    @get:Bindable
    var awaySetScore: Array<Int?> = arrayOfNulls(5)
        set(value) {
            field = value
            notifyPropertyChanged(BR.awaySetScore)
        }

    @get:Bindable
    var contentVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.contentVisibility)
        }

    @get:Bindable
    var placeholderVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.placeholderVisibility)
        }

    @get:Bindable
    var homeSetScore: Array<Int?> = arrayOfNulls(5)
        set(value) {
            field = value
            notifyPropertyChanged(BR.homeSetScore)
        }

    /**
     * The active color marks the latest set with a home value: for home sets [6, 3, null, null,
     * null], index 1 is active and index 0 is default; at index 4 the check short-circuits before
     * reading past the array.
     */
    fun getSetScoreColor(index: Int): Int {
        val snFocusedColor = if (_score != null
            && ScoreFormatter.isStarted(_score.getNonNullStatus())
        ) {
            if (homeSetScore[index] != null && (index + 1 > 4 || homeSetScore[index + 1] == null)) StringResources.setScoreActiveColor else StringResources.setScoreDefaultColor
        } else StringResources.setScoreDefaultColor
        return snFocusedColor
    }

    /**
     * Bold goes to the side scoring at least as much in that set, so a 6-6 tie bolds both sides
     * and a missing value on either side bolds neither.
     */
    fun isSetScoreTextBold(isHomeScore: Boolean, setIndex: Int): Boolean {
        return if (homeSetScore[setIndex] != null && awaySetScore[setIndex] != null) if (isHomeScore) homeSetScore[setIndex].orDefault(
            0
        ) >= awaySetScore[setIndex].orDefault(0) else awaySetScore[setIndex]
            .orDefault(0) >= homeSetScore[setIndex].orDefault(0) else false
    }

    /**
     * Direct assignment skips notifyPropertyChanged; the private Boolean setter below notifies and
     * does not clash with the generated Int setter.
     */
    @get:Bindable
    var currentScoreVisibility = View.VISIBLE

    @get:Bindable
    var setsVisibility = View.VISIBLE


    private fun setCurrentScoreVisibility(visible: Boolean) {
        currentScoreVisibility = if (visible) View.VISIBLE else View.GONE
        notifyPropertyChanged(BR.currentScoreVisibility)
    }

    private fun setSetsVisibility(visible: Boolean) {
        setsVisibility = if (visible) View.VISIBLE else View.GONE
        notifyPropertyChanged(BR.setsVisibility)
    }

    private fun setScore(score: Score?) {
        if (score != null) {
            homeScore = score.getScore(true, "c").toString()
            awayScore = score.getScore(false, "c").toString()
            abbr = ScoreFormatter.statusAbbreviation(score.getNonNullStatus())
            // Built from the two strings just assigned, so 2 and 1 give "2 - 1"; it must follow
            // them.
            this.score = "$homeScore - $awayScore"
            homeSetScore[0] = score.getTeamScoreByKey(true, "s1")
            homeSetScore[1] = score.getTeamScoreByKey(true, "s2")
            homeSetScore[2] = score.getTeamScoreByKey(true, "s3")
            homeSetScore[3] = score.getTeamScoreByKey(true, "s4")
            homeSetScore[4] = score.getTeamScoreByKey(true, "s5")
            awaySetScore[0] = score.getTeamScoreByKey(false, "s1")
            awaySetScore[1] = score.getTeamScoreByKey(false, "s2")
            awaySetScore[2] = score.getTeamScoreByKey(false, "s3")
            awaySetScore[3] = score.getTeamScoreByKey(false, "s4")
            awaySetScore[4] = score.getTeamScoreByKey(false, "s5")
        } else {
            this.score = "-"
            abbr = ""
            homeScore = "0"
            awayScore = "0"
        }
        homeTeam = _homeTeam
        awayTeam = _awayTeam
    }

    /**
     * Placed after all property initializers, which run in declaration order, so the set arrays
     * exist before setScore writes into them.
     */
    init {
        setScore(score)
        setCurrentScoreVisibility(visible)
        // A null gcode matches neither value, so the set rows are hidden with GONE.
        val isTennis = gcode == "TENNIS" || gcode == "TABLE_TENNIS"
        setSetsVisibility(isTennis)
    }
}
