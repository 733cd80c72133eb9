/*
 * Runs a tabbed live-score screen whose pager holds one favourites page followed by one content
 * page per sport from the view model. On create it asks for sport info, and when that succeeds it
 * builds the pager and tabs and starts loading matches. Match responses arrive one per sport and
 * collect in `matches` until the number of responses equals the number of sports. At that point
 * favourites are filtered out and handed to the visible page. Most view-state events are forwarded
 * to the content fragment whose screenSportType equals the current sport type, and `matches` is
 * cleared before each loadMatches call so every new round starts empty.
 */
package com.milavo.android.ui.scenes.livescore

import tabs.TabSelectedListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.extensions.setOnDoneAction
import app.livescore2.LiveScoreViewModel
import app.ui.binding.ScoreTabsBinding
import com.milavo.android.R
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.LiveScoreMatchesResponse
import com.milavo.android.network.responses.LiveScoreSportInfo
import com.milavo.android.ui.scenes.livescore.content.LiveScoreContentFragment
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.bottomsheets.league.LeagueBottomSheet
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.helpers.LiveStreamReminderHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Vector

@AndroidEntryPoint
class LiveScoreActivity : Hilt_LiveScoreActivity() {

    /**
     * Stays null until buildPages runs, and findCurrentFragment returns null while it is null, so
     * events that arrive before the sport info succeeds reach no page.
     */
    private var fragments: Vector<Fragment>? = null
    private val leagueSheet = LeagueBottomSheet()
    private val tabSelectedListener = TabSelectedListener<String> { screenSportType -> onSportSelected(this, screenSportType) }
    /**
     * Collects the data of each sport's match response during one loading round and is emptied
     * before the next round starts.
     */
    private var matches: ArrayList<StatisticMatch> = arrayListOf()

    override val layoutId = R.layout.activity_live_score

    override fun getViewModelClass(): Class<LiveScoreViewModel> = LiveScoreViewModel::class.java

    private inline val vm get() = viewModel as LiveScoreViewModel

    private inline val screen get() = binding as ScoreTabsBinding

    /**
     * Page order must match getSportNames: index 0 is favourites, then one page per sport in the
     * order getSportInfoList returns, so page n and tab title n describe the same sport.
     */
    private fun buildPages(): Vector<Fragment> {
        fragments = Vector()
        fragments?.add(LiveScoreContentFragment.newInstance(this, "Favoritlər"))
        vm.getSportInfoList()?.forEach { info ->
            fragments?.add(LiveScoreContentFragment.newInstance(this, info.sportType.orEmpty()))
        }
        return fragments!!
    }

    private fun createPagerAdapter(): TabPagerAdapter {
        return TabPagerAdapter(
            supportFragmentManager, buildPages(), getSportNames()
        )
    }

    private fun setupSearch() {
        screen.setViewModel(vm)
        screen.lifecycleOwner = this
        screen.toolbar.editText.setOnDoneAction()
    }

    fun setupViewPager() {
        // Keeps up to five pages on each side of the current one alive, so their fragments stay in
        // supportFragmentManager, where findCurrentFragment searches.
        screen.viewPager.offscreenPageLimit = 5
        screen.viewPager.adapter = createPagerAdapter()
        screen.tabLayout.setTabItems(FilterOptions.getSportInfoItems(vm.getSportInfoList()) as ArrayList<TabItem>)
        screen.tabLayout.setupViewPager(screen.viewPager)
        // Selects index 1, the first sport, instead of the favourites tab at index 0.
        screen.tabLayout.setTabSelection(1)
        screen.tabLayout.setTabSelectedListener(tabSelectedListener)
        // Runs after the tabs exist, because it reads the tab views to hide the favourites tab
        // when there are no favourites.
        updateFavouriteTab()
    }

    fun resetFilters() {
        // Only the page matching the current sport type is reset; other pages keep their filters.
        findCurrentFragment()?.viewModel?.getFilterState()?.getFilter()?.reset()
    }

    fun setLoadingEnabled() {
        vm.viewState.setFilterOpen(true)
    }

    fun refreshVisibleContent() {
        findCurrentFragment()?.viewModel?.loadMatches()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSearch()
        observeLiveData()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        vm.refreshLiveScores()
    }

    override fun onResume() {
        super.onResume()
        refreshVisibleContent()
    }

    /**
     * Filters the collected matches through FavouriteHelper, gives the result to the visible page,
     * then refreshes the favourites tab's visibility.
     */
    fun applyFavourites(list: ArrayList<StatisticMatch>) {
        val currentFragment = findCurrentFragment()
        val filtered =
            FavouriteHelper.getInstance().filterFavouriteStatistics(list)
        currentFragment?.viewModel?.setFavourites(filtered)
        updateFavouriteTab()
        filtered.clear()
    }

    fun loadData() {
        val currentFragment = findCurrentFragment()
        // Sends the view model's current matches, tagged with the current sport type, to the
        // visible page; it does nothing when no page matches.
        currentFragment?.viewModel?.submitMatches(vm.getMatches(), vm.viewState.sportType)
    }

    // The first tab holds favourites; it is hidden when there are none.
    fun updateFavouriteTab() {
        // Treats the tab layout's first child as the container of tab views and its first child as
        // the favourites tab; if either is missing, visibility is left unchanged.
        val layout = screen.tabLayout.getChildAt(0) as? ViewGroup
        val child =
            layout?.let { it.getChildAt(0) }
        if (child != null) {
            if (FavouriteHelper.getInstance().hasLiveScoreFavourites()) {
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
                // Moves the pager to the first sport page so a hidden favourites page is not left
                // on screen.
                screen.viewPager.currentItem = 1
            }
        }
    }

    fun findCurrentFragment(): LiveScoreContentFragment? {
        // Returns null before the pager is built or while no sport type is set. Otherwise it
        // returns the first LiveScoreContentFragment in the fragment manager whose screenSportType
        // equals the current sport type.
        if (fragments != null && vm.viewState.sportType != null) {
            for (fragment: Any? in supportFragmentManager.fragments) {
                if (fragment is LiveScoreContentFragment) {
                    val contentFragment = fragment
                    val screenSportType: String? = contentFragment.screenSportType
                    if (screenSportType != null && screenSportType == vm.viewState.sportType) {
                        return contentFragment
                    }
                }
            }
        }
        return null
    }

    /**
     * Supplies the tab titles in the same order as buildPages. A sport with a null name gets an
     * empty title, so the lists stay the same length.
     */
    fun getSportNames(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        arrayList.add("Favoritlər")
        vm.getSportInfoList()?.forEach {
            arrayList.add(it.name.orEmpty())
        }
        return arrayList
    }


    fun observeViewModel() {
        // A change to the favourite matches updates the loading flag and pushes the current
        // matches to the visible page again.
        vm.favoriteMatches.observe(this) { handleRefreshFlag(this, it) }
        vm.viewState.getPickerEvent().observe(this) { handleShowLeagueSheet(this, it as Boolean) }
        vm.viewState.getScrollEvent().observe(this) { handleReloadRequest(this, it as Boolean) }
        vm.viewState.getFilterVisible().observe(this) { handleFilterToggle(this, it as Boolean) }
        vm.viewState.getNavigationEnabled().observe(this) { handleSelectionChanged(this, it as Boolean) }
        vm.viewState.getSearchText().observe(this) { handleSearchQuery(this, it as String) }
        vm.viewState.getSearchActive().observe(this) { handleSearchFocus(this, it as Boolean) }
        vm.viewState.getExpandedLive().observe(this) { handleLiveOnlyToggle(this, it as Boolean) }
    }

    private fun observeLiveData() {
        LiveStreamReminderHelper.getInstance().removeExpiredReminders()
        // The request starts before observers are attached; LiveData still gives the observer its
        // latest value, so an early result is not lost.
        vm.loadSportInfo()
        vm.sportInfo.observe(this) { handleSportsResource(this, it) }
        vm.liveMatches.observe(this) { handleRefreshResource(this, it) }
        vm.oldMatches.observe(this) { handleReloadResource(this, it) }
        vm.sportMatches.observe(this) { handleMatchesResource(this, it) }
        vm.tournamentMatches.observe(this) { handleCountChanged(this, it) }
        // Removing this activity's earlier observers first means that calling this method again
        // does not register a second favourites observer.
        FavouriteHelper.getInstance().getLiveData().removeObservers(this)
        FavouriteHelper.getInstance().getLiveData().observe(this) { handleFavouriteChanged(this, it as Boolean) }
    }

    companion object {

        /**
         * On success the pager must be built before loadMatches, since the match handlers and
         * findCurrentFragment depend on the pages existing. On error only the progress dialog is
         * hidden, and no pager is built.
         */
        private fun handleSportsResource(
            activity: LiveScoreActivity, resource: Resource<*>
        ) = with(activity) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    setupViewPager()
                    vm.publishSportInfo()
                    matches.clear()
                    vm.loadMatches()
                }

                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.ERROR -> hideProgressDialog()
                Resource.Status.RESET -> {}
            }
        }

        /**
         * On success, hides progress and pushes the view model's matches to the visible page.
         */
        private fun handleRefreshResource(activity: LiveScoreActivity, resource: Resource<*>) =
            with(activity) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        hideProgressDialog()
                        loadData()
                    }

                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.ERROR -> hideProgressDialog()
                    Resource.Status.RESET -> {}
                }
            }

        /**
         * Handled the same way as the live-match refresh above.
         */
        private fun handleReloadResource(activity: LiveScoreActivity, resource: Resource<*>) =
            with(activity) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        hideProgressDialog()
                        loadData()
                    }

                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.ERROR -> hideProgressDialog()
                    Resource.Status.RESET -> {}
                }
            }

        // Favourites are applied once a response (or error) has arrived for every sport.
        private fun handleMatchesResource(activity: LiveScoreActivity, resource: Resource<*>) =
            with(activity) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as LiveScoreMatchesResponse?
                        response?.data?.let(matches::addAll)
                        // Errors and successes both advance the counter, so one failed sport does
                        // not block the round. Example: with 3 sports, after two successes and one
                        // error refreshCount is 3 and favourites are applied. If the sport info
                        // holds no data, the condition never holds and the dialog stays visible.
                        vm.incrementRefreshCount()
                        val total = ((vm.sportInfo.value as Resource?)?.data
                            as LiveScoreSportInfo?)?.data
                        if (total != null && vm.refreshCount == total.size) {
                            applyFavourites(matches)
                            hideProgressDialog()
                        }
                    }

                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.ERROR -> {
                        // Counted like a success, but nothing is added to `matches`.
                        vm.incrementRefreshCount()
                        val total = ((vm.sportInfo.value as Resource?)?.data
                            as LiveScoreSportInfo?)?.data
                        if (total != null && vm.refreshCount == total.size) {
                            applyFavourites(matches)
                            hideProgressDialog()
                        }
                    }

                    Resource.Status.RESET -> {}
                }
            }

        /**
         * Only a positive count reloads the visible page.
         */
        private fun handleCountChanged(activity: LiveScoreActivity, count: Int) =
            with(activity) {
                if (count > 0) {
                    refreshVisibleContent()
                }
            }

        private fun handleFavouriteChanged(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                updateFavouriteTab()
                refreshVisibleContent()
            }

        private fun handleRefreshFlag(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                vm.viewState.setLoading(value)
                loadData()
            }

        /**
         * The sheet opens only for a true event while a page matches the current sport type. It
         * gets that page's selected league, the tournaments and the mutable favourites.
         */
        private fun handleShowLeagueSheet(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                if (value) {
                    findCurrentFragment()?.let { fragment ->
                        leagueSheet.show(
                            fragment.viewModel.getFilterState().getFilter().getSelectedLeague(),
                            vm.collectTournaments(),
                            vm.mutableFavoriteMatches
                        )
                    }
                }
            }

        /**
         * A true event starts a new loading round with an empty `matches` list, as the sport-info
         * success does.
         */
        private fun handleReloadRequest(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                if (value) {
                    matches.clear()
                    vm.loadMatches()
                }
            }

        /**
         * The filter is marked as changed before the new live-only value is applied to the visible
         * page.
         */
        private fun handleFilterToggle(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                findCurrentFragment()?.viewModel?.apply {
                    getFilterState().getFilter().setChanged(true)
                    onLiveFilterChanged(value)
                }
            }

        /**
         * Stores the navigation flag as the visible page's filter selection.
         */
        private fun handleSelectionChanged(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                findCurrentFragment()?.viewModel?.getFilterState()?.getFilter()?.selection = value
            }

        private fun handleSearchQuery(activity: LiveScoreActivity, value: String) =
            with(activity) {
                findCurrentFragment()?.viewModel?.onSearchChanged(value)
            }

        /**
         * Each event sets a new click listener on the clear area, replacing the previous one.
         */
        private fun handleSearchFocus(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                screen.toolbar.editText.requestFocus()
                keyboardStatus(value, screen.toolbar.editText)
                screen.toolbar.clearTouchArea.setOnClickListener {
                    clearSearchText(activity, it)
                }
            }

        private fun clearSearchText(activity: LiveScoreActivity, view: View) =
            with(activity) {
                screen.toolbar.editText.setText("")
            }

        private fun handleLiveOnlyToggle(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                findCurrentFragment()?.viewModel?.onEndedFilterChanged(value)
            }

        /**
         * The sport type is set first, so resetFilters and later events target the newly selected
         * page. Search is reset and `matches` is cleared before a new round of match loading
         * starts.
         */
        private fun onSportSelected(activity: LiveScoreActivity, screenSportType: String) =
            with(activity) {
                vm.viewState.setSportType(screenSportType)
                resetFilters()
                vm.publishSportInfo()
                vm.viewState.resetSearch()
                matches.clear()
                vm.loadMatches()
            }
    }
}
