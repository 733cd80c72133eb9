/*
 * Shows the info tab for the match held in LiveScoreDetailActivity.matchInfo. setData chooses one
 * of three displays: an HTML widget keyed by betRadarId, a custom scoreboard for tennis, or an
 * empty state with a message. It then configures the action button from the score status, and any
 * exception during this setup falls back to the empty state. It also observes updatedMatchId,
 * rebuilding the custom scoreboard from the view model's latest match whenever the update is for
 * the bound match.
 */
package com.milavo.android.ui.scenes.livescore.details.info

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.milavo.android.models.observables.CustomScoreboardViewItem
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.WidgetPageLoader
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractScoreboardBinding
import app.mapper.toStatisticMatch
import livescoreinfo.LiveScoreInfoViewModel
import app.util.ScoreFormatter

@AndroidEntryPoint
class LiveScoreInfoFragment :
    Hilt_LiveScoreInfoFragment<AbstractScoreboardBinding, LiveScoreInfoViewModel>(
        LiveScoreInfoViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // Reads the static match that the activity set before building the tabs. When it is null
        // the display setup is skipped, but the update observer is still registered.
        setData(LiveScoreDetailActivity.matchInfo)
    }


    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): AbstractScoreboardBinding = AbstractScoreboardBinding.inflate(layoutInflater, container, false)

    private fun initCustomScoreBoardView(matchInfo: StatisticMatch?) {
        val supported = Utils.isAnySupportedSport(matchInfo?.sportType)
        // Sports accepted by Utils.isAnySupportedSport never get a custom scoreboard, so both the
        // tennis branch and the update observer change the view only for sports outside that set.
        if (supported) return

        val score = matchInfo?.getScore()
        val homeName = matchInfo?.homeTeam?.name.orEmpty()
        val awayName = matchInfo?.awayTeam?.name.orEmpty()
        val sportType = matchInfo?.sportType
        val customScoreboardData = CustomScoreboardViewItem(
            score,
            homeName,
            awayName,
            false,
            sportType,
        )

        // The same item goes to the view-model state and to the scoreboard view, which is then
        // shown.
        viewModel.infoState.setScoreboardItem(customScoreboardData)
        with(binding.scoreboard) {
            setCustomScoreboardData(customScoreboardData)
            visibility = View.VISIBLE
        }
    }

    // Loads the match widget page from the bundled assets
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(matchId: Int) {
        val html = WidgetPageLoader().loadWidget(matchId, 4)

        with(binding.webView) {
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    // The web view is made visible only after the page has finished loading.
                    view.visibility = View.VISIBLE
                    super.onPageFinished(view, url)
                }
            }
            // The asset base URL lets relative references inside the generated HTML resolve
            // against the bundled widgets folder.
            loadDataWithBaseURL(
                "file:///android_asset/widgets/lmt/widget.html",
                html,
                "text/html",
                "UTF-8",
                null
            )
            overScrollMode = View.OVER_SCROLL_ALWAYS
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.apply {
                javaScriptEnabled = true
                displayZoomControls = false
            }
        }
    }

    private fun setButton(info: StatisticMatch) {
        // The button is shown only for matches that are neither finished nor cancelled and are in
        // the velderio.
        viewModel.infoState.setButtonVisible(
            !ScoreFormatter.isFinished(info.getScore().getNonNullStatus()) &&
                    !ScoreFormatter.isCancelled(info.getScore().getNonNullStatus()) &&
                    info.isInVeldeRio
        )

        // The click handler is attached only for matches that are neither finished nor cancelled.
        // For any other match this method sets no listener.
        if (!ScoreFormatter.isFinished(info.getScore().getNonNullStatus()) && !ScoreFormatter.isCancelled(info.getScore().getNonNullStatus())) {
            // Live also requires velderio presence. The event detail opens with 1 for live and 0
            // otherwise.
            val isLive = ScoreFormatter.isLive(info.getScore().getNonNullStatus()) && info.isInVeldeRio
            viewModel.infoState.setLive(isLive)
            with(binding.actionButton) {
                setLive(isLive)
                setOnClickListener {
                    Utils.openEventDetail(
                        info.sgID,
                        info.sportType,
                        if (isLive) 1 else 0,
                    )
                }
            }
        }
    }

    private fun setData(matchInfo: StatisticMatch?) {
        if (matchInfo != null) {
            try {
                // Branch order matters: the widget wins whenever the id is positive and the sport
                // is supported. For example, a soccer match with betRadarId 0 falls through to the
                // empty state, while a tennis match with betRadarId 0 goes to the custom
                // scoreboard.
                if (
                    matchInfo.betRadarId > 0 &&
                    Utils.isAnySupportedSport(matchInfo.sportType)
                ) {
                    viewModel.setEmptyState(false)
                    initWebView(matchId = matchInfo.betRadarId)
                } else if (matchInfo.sportType == "TENNIS") {
                    initCustomScoreBoardView(matchInfo)
                } else {
                    viewModel.setEmptyState(true)
                    viewModel.setEmptyMessage("Ma\u00e7 bilgisi bulunamad\u0131")
                }
                // Runs after whichever branch was taken. An exception here or in any branch above
                // switches the tab to the empty state.
                setButton(matchInfo)
            } catch (e: Exception) {
                viewModel.setEmptyState(true)
            }
        }
        val updateEvent = viewModel.updatedMatchId
        // The lambda captures the matchInfo parameter, so it compares against the match present
        // when the view was created, not later changes to the companion field.
        updateEvent.observe(viewLifecycleOwner) { eventId ->
            val statisticMatch = viewModel.findLiveScoreMatch(matchInfo?.sgID)
            if (statisticMatch != null && eventId == matchInfo?.sgID) {
                val info = statisticMatch.toStatisticMatch()
                initCustomScoreBoardView(info)
            }
        }
    }
}
