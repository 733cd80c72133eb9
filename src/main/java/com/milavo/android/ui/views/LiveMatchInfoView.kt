/*
 * Binds one live event into the inflated layout. setPopularEvent stores the event, fills the team
 * and league views, then calls bindScoreAndTime, which reads that stored event for the score and
 * the match clock. When until is true it also shows the second section and makes the row open the
 * live chat screen, while setLiveUserCount works apart from the event.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.milavo.android.models.Event
import com.milavo.android.ui.scenes.livechat.LiveChatActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.VeldeRioManager
import app.ui.binding.AvatarCommentBinding
import app.extensions.orDefault
import app.resources3.LayoutIds
import app.resources3.ResourceIdsSecondary
import app.util.ScoreFormatter

/**
 * Displays live match info
 */
class LiveMatchInfoView constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: AvatarCommentBinding

    private var event: Event? = null

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = AvatarCommentBinding.inflate(LayoutInflater.from(context), this, true)

    }

    fun setPopularEvent(event: Event?, context: Context, until: Boolean) {
        this.event = event

        // A null event skips team and league binding, so those views keep earlier content, while
        // the score line below still becomes "---".
        event?.let { e ->
            with(binding) {

                timeText.text = e.homeTeam.orDefault("-")
                nameText.text = e.awayTeam.orDefault("-")

                val league = VeldeRioManager.getInstance().getLeague(e.leagueId)
                league?.let { l ->
                    if (l.id != 0) {
                        contentText.text = l.name
                        if (l.flag == null) {
                            avatar.setImageResource(ResourceIdsSecondary.leagueIconPlaceholder)
                        } else {
                            Utils.loadImage(avatar, l.flag)
                        }
                    }
                }
            }
        }


        bindScoreAndTime(binding, context)


        // Nothing here undoes this when until is false, so a reused view keeps the listener and
        // visible section from an earlier true call.
        if (until) {

            binding.root.setOnClickListener {
                Utils.startActivity(LiveChatActivity::class.java, null)
                AnalyticsTracker.trackLabeledEvent("ExampleLounge","Coupons","JoinLiveChat")
            }

            with(binding) {
                secondLayout.visibility = View.VISIBLE
            }

        }
    }



    fun bindScoreAndTime(binding: AvatarCommentBinding, context: Context) {
        val score = event?.score

        // A missing score or side becomes "-", so values 2 and 1 give "2-1" and no score gives
        // "---".
        val first = score?.getScore(true, "c")?.toString().orDefault("-")
        val second = score?.getScore(false, "c")?.toString().orDefault("-")
        val minute = ScoreFormatter.formatMatchTime(score, event?.sportType)

        binding.statusText.text = "$first-$second"

        minute?.let {
            if (it.isNotBlank()) {
                binding.oddsText.visibility = View.VISIBLE

                // Drops apostrophes and tests for a whole number: "45'" passes while "HT" does
                // not, so only a soccer event with a plain minute goes through matchTimeFormat.
                val isFootball = it.trim().replace("'", "").toIntOrNull() != null

                binding.oddsText.text = if (event?.sportType == "SOCCER" && isFootball) {
                    context.getString(LayoutIds.matchTimeFormat, it)
                } else {
                    it
                }

                // Returning skips the GONE below, which runs only for a null or blank time.
                return
            }
        }

        binding.oddsText.visibility = View.GONE
    }

    /**
     * Shows the live chat user count once it reaches 10
     */
    fun setLiveUserCount(count: String?) {
        val c = count ?: "0"

        // This only turns the section on, so a later count below 10 leaves it visible.
        if (c.toInt() >= 10) {
            binding.thirdLayout.visibility = View.VISIBLE
            binding.marketText.text = "$c"

        }

    }

}
