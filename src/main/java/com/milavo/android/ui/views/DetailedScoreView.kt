/*
 * Shows up to three labelled score rows for a match: half time, full time and extra time.
 * setStatisticMatch hides the whole view for sports outside the full-time list. For other sports,
 * each row asks its text function, which returns null when the sport or score status does not
 * qualify, and a null result hides that row. The binding is inflated lazily, on first use.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.extensions.orDefault
import app.extensions.prepend
import app.ui.binding.ThreeLineItemBinding
import app.util.ScoreFormatter
import com.milavo.android.models.statistic.StatisticMatch

class DetailedScoreView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding by lazy {
        createBinding(context, this)
    }

    /**
     * Only these two sports can show extra time, so a HANDBALL match never gets the first row.
     */
    private val extraTimeSports = arrayListOf("SOCCER", "BASKETBALL")
    private val fullTimeSports = arrayListOf("SOCCER", "BASKETBALL", "HANDBALL")

    private fun createBinding(context: Context, me: DetailedScoreView): ThreeLineItemBinding {
        return ThreeLineItemBinding.inflate(LayoutInflater.from(context), me, true)
    }

    private fun setExtraTimeScore(match: StatisticMatch) {
        val extraTimeScore: String? = extraTimeText(match)
        if (extraTimeScore != null) {
            binding.firstText.text = extraTimeScore
            binding.firstText.visibility = VISIBLE
            binding.firstDivider.visibility = VISIBLE
        } else {
            binding.firstText.visibility = GONE
            binding.firstDivider.visibility = GONE
        }
    }

    private fun setFullTimeScore(match: StatisticMatch) {
        val fullTimeScore: String? = fullTimeText(match)
        if (fullTimeScore != null) {
            binding.secondText.text = fullTimeScore
            binding.secondText.visibility = VISIBLE
            binding.secondDivider.visibility = VISIBLE
        } else {
            binding.secondText.visibility = GONE
            binding.secondDivider.visibility = GONE
        }
    }

    private fun setHalfTimeScore(match: StatisticMatch) {
        val halfTimeScore = halfTimeText(match)
        if (halfTimeScore != null) {
            binding.thirdText.text = halfTimeScore
            binding.thirdText.visibility = VISIBLE
        } else {
            binding.thirdText.visibility = GONE
        }
    }

    /**
     * Returns null unless both the sport and the status allow extra time. Otherwise the overtime
     * score, passed through orDefault with an empty string, gets the "UZ " label by prepend.
     */
    fun extraTimeText(match: StatisticMatch) : String? {
        if (!extraTimeSports.contains(match.sportType)) return null
        if (!ScoreFormatter.isExtraTimeStatus(match.getScore().getNonNullStatus())) return null

        return match.getScore().getScoreWithOvertime().orDefault("").prepend("UZ ")
    }

    fun fullTimeText(match: StatisticMatch) : String? {
        if (!fullTimeSports.contains(match.sportType)) return null
        if (!ScoreFormatter.isFullTimeStatus(match.getScore().getNonNullStatus())) return null

        return match.getScore().getScore("r").orDefault("").prepend("MS ")
    }

    /**
     * Depends only on the status, not on the sport, because setStatisticMatch has already filtered
     * out the other sports.
     */
    fun halfTimeText(match: StatisticMatch) : String? {
        if (!ScoreFormatter.isHalfTimeStatus(match.getScore().getNonNullStatus())) return null

        return match.getScore().getScore("ht").orDefault("").prepend("İY ")
    }

    /**
     * A null match leaves every row as it was. Example: for a TENNIS match the root is hidden and
     * no row is touched. For HANDBALL, the extra-time row and the first divider are always hidden.
     */
    fun setStatisticMatch(match: StatisticMatch?) {
        if (match != null) {

            if (!fullTimeSports.contains(match.sportType)) {
                binding.rootLayout.visibility = GONE
                return
            }


            binding.rootLayout.visibility = VISIBLE
            setHalfTimeScore(match)
            setFullTimeScore(match)
            setExtraTimeScore(match)

        }

    }

}
