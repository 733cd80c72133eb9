/*
 * Holds a match score as two maps, one per side, keyed by labels such as "c", "ht", "r", "et",
 * "rc" and per-set keys, together with a status and a minute/second clock. updateScore applies
 * SocketScore updates by writing into these maps or the clock, and the getters read or format them
 * back. The "ht" and "r" snapshots copy the "c" values, so they hold whatever "c" contained when
 * the status update arrived.
 */
package com.milavo.android.models

import app.extensions.orDefault

import com.milavo.android.models.socket.SocketScore
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class Score(
    @SerializedName("st")
    var status: Int? = null,
    @SerializedName("min")
    var min: Int? = 0,
    @SerializedName("sec")
    var sec: Int? = null,
    @SerializedName("ht")
    var homeScore: HashMap<String, Int> = HashMap(),
    @SerializedName("at")
    var awayScore: HashMap<String, Int> = HashMap()
) : BaseModel() {

    /**
     * Passes 1 to orDefault as the fallback for a null status.
     */
    fun getNonNullStatus(): Int {
        return status.orDefault(1)

    }

    /**
     * Formats a label only when both maps hold it, so home c=2 and away c=1 give "2 - 1"; if
     * either side lacks the label, the result is null.
     */
    fun getScore(key: String): String? {
        return if (homeScore[key] != null && awayScore[key] != null) {
            String.format("%s - %s", homeScore[key], awayScore[key])
        } else null
    }

    fun getHomeRedCardCount(): Int {
        return homeScore["rc"].orDefault()
    }

    fun getAwayRedCardCount(): Int {
        return awayScore["rc"].orDefault()
    }

    /**
     * Returns null when there is no minute; min 67 and sec 5 give "67' 5''", and a null second
     * gives "67'". Because min starts at 0, a fresh Score yields "0'".
     */
    fun getTime(): String? {
        return if (min == null) {
            null
        } else if (sec != null) String.format("%s' %s''", min, sec) else String.format(
            "%s'",
            min
        )
    }

    /**
     * Writes into the chosen side's map in place and then reassigns that same map to its property.
     */
    fun setScore(home: Boolean, key: String, value: Int) {
        val score: HashMap<String, Int> = (if (home) homeScore else awayScore) ?: HashMap()
        score[key] = value
        if (home) {
            homeScore = score
        } else {
            awayScore = score
        }
    }

    /**
     * A null update or an unlisted type changes nothing. Type 5 writes under "s" plus the set
     * number, so set 2 lands at "s2".
     */
    fun updateScore(newScore: SocketScore?) {
        if (newScore != null) {
            when (newScore.type) {

                1, 2 -> {
                    updateTeamScores(
                        "c",
                        newScore.homeScore,
                        newScore.awayScore
                    )
                }

                3 -> {
                    // Snapshots read getScore(isHome, label), which returns a non-null Int, so
                    // both sides of "ht" or "r" are always written.
                    when (newScore.status) {
                        // Half time: keep the current score as the first-half score
                        4 ->
                            updateTeamScores(
                                "ht",
                                getScore(true, "c"),
                                getScore(false, "c")
                            )

                        // Match over: keep the current score as the regular-time result
                        35 ->
                            updateTeamScores(
                                "r",
                                getScore(true, "c"),
                                getScore(false, "c")
                            )
                    }

                    newScore.status?.let {
                        this.status = it
                    }
                }

                4 -> {
                    setMatchTime(newScore)
                }

                5 -> {
                    updateTeamScores(
                        "s" + newScore.setNumber,
                        newScore.homeScore,
                        newScore.awayScore
                    )
                }
            }
        }
    }

    private fun setMatchTime(newScore: SocketScore) {
        newScore.minute?.let {
            min = it
        }
        newScore.second?.let {
            sec = it
        }
        newScore.status?.let {
            status = it
        }
    }

    /**
     * Updates only the given key, in place, and leaves a side untouched when its value is null.
     */
    private fun updateTeamScores(
        type: String,
        homeScore: Int?,
        awayScore: Int?
    ) {
        homeScore?.let {
            this.homeScore[type] = it
        }
        awayScore?.let {
            this.awayScore[type] = it
        }
    }

    fun getFhScore(): String? {
        return if (homeScore["ht"] != null && awayScore["ht"] != null) {
            String.format("%s - %s", homeScore["ht"], awayScore["ht"])
        } else null
    }

    fun getHomeScoreStr(): String {
        return if (homeScore["c"] == null) {
            "-"
        } else "" + homeScore["c"]
    }

    fun getAwayScoreStr(): String {
        return if (awayScore["c"] == null) {
            "-"
        } else "" + awayScore["c"]
    }

    /**
     * Adds each side's "et" value to its "r" value, so r 1-1 with et 1-0 gives "2 - 1". It always
     * returns a string, never null.
     */
    fun getScoreWithOvertime(): String? {
        val scoreHome: Int = homeScore["r"].orDefault()
        val scoreGuest: Int = awayScore["r"].orDefault()
        return (scoreHome + homeScore["et"].orDefault()).toString() + " - " + (scoreGuest + awayScore["et"].orDefault())
    }

    fun hasScoreKey(key: String): Boolean {
        return homeScore[key] != null && awayScore[key] != null
    }

    fun getScore(): String? {
        return getScore("c")
    }

    /**
     * Returns null for a missing label, whereas getScore(isHome, label) passes 0 to orDefault as
     * the fallback.
     */
    fun getTeamScoreByKey(isHome: Boolean, key: String): Int? {
        val scores = if (isHome) homeScore else awayScore
        return scores?.get(key)
    }

    fun getScore(isHome: Boolean, label: String): Int {
        val scores = if (isHome) homeScore else awayScore
        return scores?.get(label).orDefault(0)
    }
}
