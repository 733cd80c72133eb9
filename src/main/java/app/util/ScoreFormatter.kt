package app.util

import com.milavo.android.models.Score

/**
 * Reads the status code of a match score ("st") and turns a score into the texts the rows and
 * headers show. Codes: 1 not started; 2 first half (or first period), 4 half time, 3 second half,
 * 5 third and 6 fourth period, 7 break between periods; 10 extra time, 11 break in extra time,
 * 12 penalty shoot-out; 35 ended after regular time, 36 ended after extra time, 37 ended after
 * penalties; 40 postponed, 41 cancelled, 42 interrupted, 43 abandoned.
 */
object ScoreFormatter {
    private const val NOT_STARTED = 1
    private const val FIRST_HALF = 2
    private const val SECOND_HALF = 3
    private const val HALF_TIME = 4
    private const val THIRD_PERIOD = 5
    private const val FOURTH_PERIOD = 6
    private const val PERIOD_BREAK = 7
    private const val EXTRA_TIME = 10
    private const val EXTRA_TIME_BREAK = 11
    private const val PENALTIES = 12
    private const val ENDED = 35
    private const val ENDED_AFTER_EXTRA_TIME = 36
    private const val ENDED_AFTER_PENALTIES = 37
    private const val POSTPONED = 40
    private const val CANCELLED = 41
    private const val INTERRUPTED = 42
    private const val ABANDONED = 43

    private val LIVE = setOf(
        FIRST_HALF, SECOND_HALF, HALF_TIME, THIRD_PERIOD, FOURTH_PERIOD, PERIOD_BREAK,
        EXTRA_TIME, EXTRA_TIME_BREAK, PENALTIES
    )
    private val BREAKS = setOf(HALF_TIME, PERIOD_BREAK, EXTRA_TIME_BREAK)
    private val FINISHED = setOf(ENDED, ENDED_AFTER_EXTRA_TIME, ENDED_AFTER_PENALTIES)

    @JvmStatic
    fun isUpcoming(status: Int): Boolean = status == NOT_STARTED

    @JvmStatic
    fun isLive(status: Int): Boolean = status in LIVE

    @JvmStatic
    fun isFinished(status: Int): Boolean = status in FINISHED

    @JvmStatic
    fun isCancelled(status: Int): Boolean = status == CANCELLED

    /** Live, finished, interrupted or abandoned; not for matches that have not been played. */
    @JvmStatic
    fun isStarted(status: Int): Boolean =
        status != NOT_STARTED && status != POSTPONED && status != CANCELLED

    /** The first half is over, so a half-time score exists. */
    @JvmStatic
    fun isHalfTimeStatus(status: Int): Boolean =
        status != FIRST_HALF && (isLive(status) || isFinished(status))

    /** Regular time is over, so a full-time result exists. */
    @JvmStatic
    fun isFullTimeStatus(status: Int): Boolean =
        status == EXTRA_TIME || status == EXTRA_TIME_BREAK || status == PENALTIES || isFinished(status)

    /** Extra time was played to its end. */
    @JvmStatic
    fun isExtraTimeStatus(status: Int): Boolean =
        status == PENALTIES || status == ENDED_AFTER_EXTRA_TIME || status == ENDED_AFTER_PENALTIES

    /** The match went to a penalty shoot-out (under way or ended after it). */
    @JvmStatic
    fun isPenaltyShootout(status: Int): Boolean = status == PENALTIES || status == ENDED_AFTER_PENALTIES

    /** Short label of a status, empty for a match that has not started. */
    @JvmStatic
    fun statusAbbreviation(status: Int): String = when (status) {
        FIRST_HALF -> "1.Y"
        HALF_TIME -> "İY"
        SECOND_HALF -> "2.Y"
        THIRD_PERIOD -> "3.P"
        FOURTH_PERIOD -> "4.P"
        PERIOD_BREAK -> "Fasilə"
        EXTRA_TIME -> "Uzatma"
        EXTRA_TIME_BREAK -> "Uzatma İY"
        PENALTIES -> "Penaltı"
        ENDED -> "MS"
        ENDED_AFTER_EXTRA_TIME -> "Uzatma MS"
        ENDED_AFTER_PENALTIES -> "Penaltı MS"
        POSTPONED -> "Ertələndi"
        CANCELLED -> "Ləğv edildi"
        INTERRUPTED -> "Dayandırıldı"
        ABANDONED -> "Yarımçıq"
        else -> ""
    }

    /** The status label, or null when there is none to show. */
    @JvmStatic
    fun statusText(status: Int): String? = statusAbbreviation(status).ifEmpty { null }

    /**
     * The running minute of a live soccer match ("45'"), or the period label for a break or for
     * other sports. Null when the score carries no minute and the status has no label.
     */
    @JvmStatic
    fun formatLiveMinute(score: Score, sportType: String?): String? {
        val status = score.getNonNullStatus()
        if (status in BREAKS || sportType != "SOCCER") {
            return statusText(status) ?: score.min?.let { "$it'" }
        }
        return score.min?.let { "$it'" } ?: statusText(status)
    }

    /** The minute while live, the status label otherwise; null without a score. */
    @JvmStatic
    fun formatMatchTime(score: Score?, sportType: String?): String? {
        if (score == null) return null
        val status = score.getNonNullStatus()
        return if (isLive(status)) formatLiveMinute(score, sportType) else statusText(status)
    }

    @JvmStatic
    fun matchTimeText(score: Score?, sportType: String?): String =
        formatMatchTime(score, sportType).orEmpty()

    @JvmStatic
    fun getStatusText(score: Score?, sportType: String?): String =
        formatMatchTime(score, sportType).orEmpty()

    @JvmStatic
    fun format(score: Score, sportType: String?): String =
        formatMatchTime(score, sportType) ?: "0'"

    /** The minute followed by the period label while live, for example "67' 2.Y". */
    @JvmStatic
    fun formatTimeAndAbbr(score: Score, sportType: String?): String {
        val status = score.getNonNullStatus()
        val abbr = statusAbbreviation(status)
        if (!isLive(status) || status in BREAKS) return abbr
        val minute = score.min?.let { "$it'" }.orEmpty()
        return "$minute $abbr".trim()
    }
}
