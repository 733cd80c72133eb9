/*
 * Shows the detail screen for one live-score match, identified by the intent's event id and sport
 * type. On creation it copies those two values into companion fields, asks the view model to
 * select and fetch the match, and observes two LiveData streams. A fetch result either binds the
 * match or shows an error dialog. Binding stores the match in the shared matchInfo field, passes
 * it to the view model, builds tabs that depend on the sport, and sets the sport's background.
 * Live updates arrive as match ids, and refreshLiveScore acts only on the id of the currently
 * bound match.
 */
package com.milavo.android.ui.scenes.livescore.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.BaseFragment
import com.milavo.android.ui.scenes.livescore.details.info.LiveScoreInfoFragment
import com.milavo.android.ui.scenes.livescore.details.live.LiveScoreLiveFragment
import com.milavo.android.ui.scenes.livescore.details.report.LiveScoreReportFragment
import com.milavo.android.ui.scenes.livescore.details.squads.LiveScoreSquadsFragment
import com.milavo.android.ui.scenes.livescore.details.statistic.LiveScoreStatisticFragment
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import app.livescore3.LiveScoreViewModel
import app.mapper.toLiveScoreMatch
import app.mapper.toStatisticMatch
import com.milavo.domain.model.LiveScoreMatch
import app.ui.binding.TabsPageBinding
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import java.util.Vector

@AndroidEntryPoint
class LiveScoreDetailActivity : Hilt_LiveScoreDetailActivity() {

    override val layoutId = ResourceIdsPrimary.activityLiveScoreDetail

    override fun getViewModelClass(): Class<LiveScoreViewModel> = LiveScoreViewModel::class.java
    override fun shouldApplyInsets(): Boolean = false

    private inline val vm get() = viewModel as LiveScoreViewModel

    private inline val screen get() = binding as TabsPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen.setViewModel(vm)
        binding.setLifecycleOwner(this)

        // Must run before selectMatch and fetchFavourite, which read the companion eventId and
        // sportType it fills. If the intent has no extras both become null; with extras but no
        // eventId key, Bundle.getInt yields 0.
        extractIntentData()
        observeUiState()

        vm.selectMatch(eventId)
        vm.fetchFavourite(eventId, sportType)
        screen.actionButton.setOnClickListener { onBackClicked(activity = this@LiveScoreDetailActivity) }

        // shouldApplyInsets returns false, so the header's top margin is set by hand here instead.
        applyTopInset()
    }

    private fun extractIntentData() {
        eventId = intent.extras?.getInt("eventId")
        sportType = intent.extras?.getString("sportType")
    }

    private fun observeUiState() {

        vm.favouriteLiveView.observe(this) {

            handleMatchResult(activity = this@LiveScoreDetailActivity, it)
        }
        vm.updateLiveView.observe(this) {

            refreshLiveScore(activity = this@LiveScoreDetailActivity, it)
        }
    }

    /**
     * Any sport not listed, including null, falls back to the soccer background; for example
     * "HOCKEY" gives soccerBackground.
     */
    fun getSportBackgroundRes(sportType: String?) = when (sportType) {
        "SOCCER" -> ResourceIdsSecondary.soccerBackground
        "TENNIS" -> ResourceIdsSecondary.tennisBackground
        "VOLLEYBALL" -> ResourceIdsSecondary.volleyballBackground
        "HANDBALL" -> ResourceIdsSecondary.handballBackground
        "BASKETBALL" -> ResourceIdsSecondary.basketballBackground
        else -> ResourceIdsSecondary.soccerBackground
    }

    fun bindStatisticMatch(statisticMatch: StatisticMatch?) {
        // A null match is replaced by an empty LiveScoreMatch so saveMatch always receives a
        // value. bindMatch still gets the nullable original, and postMatch is skipped for null.
        val liveScoreMatch = statisticMatch?.toLiveScoreMatch() ?: LiveScoreMatch()

        vm.saveMatch(liveScoreMatch)
        // Assigned before setupTabs so the fragments it creates read this match from the companion
        // field when their views are built.
        matchInfo = statisticMatch
        vm.bindMatch(statisticMatch)
        statisticMatch?.let { vm.postMatch(it) }
        setupTabs()
        screen.emptyState.hide()

        // Uses the bound match's sportType rather than the intent's. A missing value becomes an
        // empty string and hits the soccer default.
        screen.container.background =
            ContextCompat.getDrawable(this, getSportBackgroundRes(matchInfo?.sportType.orEmpty()))
    }

    /**
     * The tab count follows the intent's sportType. Handball gives 1 tab (report), soccer gives 5
     * (info, report, live, statistic, squads), and any other sport gives 2 (info, report).
     */
    private fun createFragments(): Vector<BaseFragment<*, *>> {
        val fragmentsVector = ArrayList<BaseFragment<*, *>>()
        if (sportType == "HANDBALL") {
            fragmentsVector.add(LiveScoreReportFragment())
        } else {
            fragmentsVector.add(LiveScoreInfoFragment())
            fragmentsVector.add(LiveScoreReportFragment())
        }

        // Live, statistic and squad tabs exist only for soccer
        if (sportType == "SOCCER") {
            fragmentsVector.addAll(
                listOf<BaseFragment<*, *>>(
                    LiveScoreLiveFragment(),
                    LiveScoreStatisticFragment(),
                    LiveScoreSquadsFragment()
                )
            )
        }

        return Vector(fragmentsVector)
    }

    private fun createPagerAdapter(): TabPagerAdapter {
        val fragments = createFragments()
        val titles = FilterOptions.getSportLabels(this, sportType)
        return TabPagerAdapter(supportFragmentManager, fragments, titles)
    }

    private fun setupTabs() {
        // A limit of 5 is at least the largest tab count (soccer's 5), so no page of this screen
        // is torn down when the user swipes away from it.
        screen.viewPager.offscreenPageLimit = 5
        screen.viewPager.adapter = createPagerAdapter()
        val tabLayout = screen.tabLayout
        val filters = FilterOptions.getCouponFilters(sportType)
        tabLayout.updateTabItems(filters)
        tabLayout.setupViewPager(screen.viewPager)
        tabLayout.setTabSelection(0)
    }

    private fun applyTopInset() {
        val params = screen.headerLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, Utils.getStatusBarHeight(this) + Utils.dpToPx(16f), 0, 0)
        screen.headerLayout.layoutParams = params
    }

    /**
     * These fields are static, so they outlive the activity and each new detail screen overwrites
     * them. The helpers below take the activity explicitly instead of capturing it.
     */
    companion object {
        // Shared with the detail tab fragments
        var matchInfo: StatisticMatch? = null
        var eventId: Int? = null
        var sportType: String? = null

        private fun onBackClicked(activity: LiveScoreDetailActivity) {
            activity.onBackPressed()
        }

        private fun handleMatchResult(
            activity: LiveScoreDetailActivity,
            resource: Resource<*>
        ) {
            // The loading animation is hidden for every status, before the status is checked.
            activity.screen.ballAnimation.visibility = View.GONE

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success that carries null data is treated as a failure and shows the
                    // generic error dialog.
                    val match = resource.data as StatisticMatch?
                    if (match != null) {
                        activity.bindStatisticMatch(match)
                    } else {
                        activity.showErrorDialog()
                    }
                }

                Resource.Status.ERROR -> {
                    val message = resource.errorModel?.message
                    // Uses the server message when present; otherwise shows the default dialog.
                    message?.let { activity.showErrorDialog(it) } ?: activity.showErrorDialog()
                }

                else -> {}
            }
        }

        private fun refreshLiveScore(activity: LiveScoreDetailActivity, integer: Int?) {
            // The pushed id must equal the bound match's sgID. For example, an update for 42 while
            // sgID is 42 refreshes the state and posts the converted match. Any other id, or no
            // bound match, changes nothing.
            val matchId = matchInfo?.sgID
            val liveMatch = activity.vm.findLiveScoreMatch(matchId)
            if (liveMatch != null && integer == matchInfo?.sgID) {
                val match = liveMatch.toStatisticMatch()
                activity.vm.matchState.refresh(match)
                activity.vm.postMatch(match)
            }
        }
    }
}
