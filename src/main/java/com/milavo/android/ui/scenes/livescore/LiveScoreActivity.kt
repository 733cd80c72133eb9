package com.milavo.android.ui.scenes.livescore

import adapters.FragmentPagerAdapterBase
import listeners.TabSelectedListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import extensions.setOnDoneAction
import viewmodels.LiveScoreViewModel
import resources.LayoutIds
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.network.base.Resource
import com.milavo.android.network.responses.LiveScoreMatchesResponse
import com.milavo.android.network.responses.LiveScoreSportInfo
import com.milavo.android.ui.scenes.livescore.content.LiveScoreContentFragment
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.bottomsheets.league.LeagueBottomSheet
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.helpers.LiveStreamReminderHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Vector

@AndroidEntryPoint
class LiveScoreActivity : Hilt_LiveScoreActivity() {

    /**
     * Stays null until the pager is built; findCurrentFragment returns null while it is null.
     */
    private var fragments: Vector<Fragment>? = null
    private val leagueSheet = LeagueBottomSheet()
    private val tabSelectedListener = TabSelectedListener { screenSportType -> onSportSelected(this, screenSportType) }
    private var matches: ArrayList<StatisticMatch> = arrayListOf()

    override fun getLayoutId(): Int = LayoutIds.liveScore

    override fun getViewModelClass(): Class<LiveScoreViewModel> = LiveScoreViewModel::class.java

    private fun buildPages(): Vector<Fragment> {
        fragments = Vector()
        // Pages and tab names both start with the favourites entry, so index 0 is favourites in
        // both. Each later page follows sportInfoList order.
        fragments?.add(LiveScoreContentFragment.newInstance(this, "Favoritlər"))
        viewModel.sportInfoList?.forEach { info ->
            fragments?.add(LiveScoreContentFragment.newInstance(this, info.sportType.orEmpty()))
        }
        // Non-null here, because it was assigned at the start of this function.
        return fragments!!
    }

    private fun createPagerAdapter(): FragmentPagerAdapterBase {
        return TabPagerAdapter(
            supportFragmentManager, buildPages(), getSportNames()
        )
    }

    private fun setupSearch() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.toolbar.editTextLiveScoreSearch.setOnDoneAction()
    }

    fun setupViewPager() {
        // Keeps up to five pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.adapter = createPagerAdapter()
        binding.tabLayout.setTabItems(FilterOptions.getSportInfoItems(viewModel.sportInfoList))
        binding.tabLayout.setupViewPager(binding.viewPager)
        // Opens on the first sport tab rather than favourites.
        binding.tabLayout.setTabSelection(1)
        binding.tabLayout.setTabSelectedListener(tabSelectedListener)
        updateFavouriteTab()
    }

    fun resetFilters() {
        findCurrentFragment()?.viewModel?.filterState?.filter?.reset()
    }

    fun setLoadingEnabled() {
        viewModel.viewState.isFilterOpen = true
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
        viewModel.refreshLiveScores()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the visible sport's matches on every return to the screen. Does nothing while no
        // fragment matches.
        refreshVisibleContent()
    }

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
        currentFragment?.viewModel?.submitMatches(
            matches = viewModel.matches, screenSportType = viewModel.viewState.sportType
        )
    }

    // The first tab holds favourites; it is hidden when there are none.
    fun updateFavouriteTab() {
        // Expects the tab strip as the tab layout's first child, with the favourites tab as its
        // first child. If that shape differs, the cast or lookup yields null and nothing changes.
        val layout = binding.tabLayout.getChildAt(0) as? ViewGroup
        val child =
            layout?.let { it.getChildAt(0) }
        if (child != null) {
            if (FavouriteHelper.getInstance().hasLiveScoreFavourites()) {
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
                // Page 0 is favourites, so hiding it moves the pager to the first sport page.
                binding.viewPager.currentItem = 1
            }
        }
    }

    /**
     * Matches by screenSportType against the selected sport type, not by pager position. Returns
     * null until the pages are built or while no sport type is selected.
     */
    fun findCurrentFragment(): LiveScoreContentFragment? {
        if (fragments != null && viewModel.viewState.sportType != null) {
            for (fragment: Any? in supportFragmentManager.fragments) {
                if (fragment is LiveScoreContentFragment) {
                    val contentFragment = fragment
                    val screenSportType: String? = contentFragment.screenSportType
                    if (screenSportType != null && screenSportType == viewModel.viewState.sportType) {
                        return contentFragment
                    }
                }
            }
        }
        return null
    }

    fun getSportNames(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        arrayList.add("Favoritlər")
        viewModel.sportInfoList?.forEach {
            it.name?.let(arrayList::add)
        }
        return arrayList
    }


    fun observeViewModel() {
        viewModel.favoriteMatches.observe(this) { handleRefreshFlag(this, it) }
        viewModel.viewState.pickerEvent.observe(this) { handleShowLeagueSheet(this, it) }
        viewModel.viewState.scrollEvent.observe(this) { handleReloadRequest(this, it) }
        viewModel.viewState.filterVisible.observe(this) { handleFilterToggle(this, it) }
        viewModel.viewState.navigationEnabled.observe(this) { handleSelectionChanged(this, it) }
        viewModel.viewState.searchText.observe(this) { handleSearchQuery(this, it) }
        viewModel.viewState.searchFocus.observe(this) { handleSearchFocus(this, it) }
        viewModel.viewState.liveOnly.observe(this) { handleLiveOnlyToggle(this, it) }
    }

    private fun observeLiveData() {
        // Expired reminders are cleared before sport info is requested.
        LiveStreamReminderHelper.getInstance().removeExpiredReminders()
        viewModel.loadSportInfo()
        viewModel.sportInfo.observe(this) { handleSportsResource(this, it) }
        viewModel.refreshLiveDataPlaceholder.observe(this) { handleRefreshResource(this, it) }
        viewModel.oldMatches.observe(this) { handleReloadResource(this, it) }
        viewModel.sportMatches.observe(this) { handleMatchesResource(this, it) }
        viewModel.tournamentMatches.observe(this) { handleCountChanged(this, it) }
        // FavouriteHelper is a shared instance, so any observer this activity added earlier is
        // removed first to avoid handling each change twice.
        FavouriteHelper.getInstance().liveData.removeObservers(this)
        FavouriteHelper.getInstance().liveData.observe(this) { handleFavouriteChanged(this, it) }
    }

    companion object {

        private fun handleSportsResource(
            activity: LiveScoreActivity, resource: Resource
        ) = with(activity) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The pager and its fragments must exist before matches load, since loaded
                    // results reach a fragment through findCurrentFragment.
                    setupViewPager()
                    viewModel.publishSportInfo()
                    viewModel.loadMatches()
                }

                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.ERROR -> hideProgressDialog()
                Resource.Status.RESET -> {}
            }
        }

        private fun handleRefreshResource(activity: LiveScoreActivity, resource: Resource) =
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

        private fun handleReloadResource(activity: LiveScoreActivity, resource: Resource) =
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
        private fun handleMatchesResource(activity: LiveScoreActivity, resource: Resource) =
            with(activity) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val response = resource.data as LiveScoreMatchesResponse?
                        response?.data?.let(matches::addAll)
                        viewModel.incrementRefreshCount()
                        val total = ((viewModel.sportInfo.value as Resource?)?.data
                            as LiveScoreSportInfo?)?.data
                        // The count goes up on both success and error, so one failing sport still
                        // lets the count reach the number of sports and the progress dialog close.
                        // If the sport info value carries no list, favourites are never applied
                        // here.
                        if (total != null && viewModel.refreshCount == total.size) {
                            applyFavourites(matches)
                            hideProgressDialog()
                        }
                    }

                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.ERROR -> {
                        viewModel.incrementRefreshCount()
                        val total = ((viewModel.sportInfo.value as Resource?)?.data
                            as LiveScoreSportInfo?)?.data
                        if (total != null && viewModel.refreshCount == total.size) {
                            applyFavourites(matches)
                            hideProgressDialog()
                        }
                    }

                    Resource.Status.RESET -> {}
                }
            }

        private fun handleCountChanged(activity: LiveScoreActivity, count: Int) =
            with(activity) {
                // A count of zero or less triggers no reload.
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
                // The loading flag is set before loadData so the fragment sees the current state.
                viewModel.viewState.isLoading = value
                loadData()
            }

        private fun handleShowLeagueSheet(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                if (value) {
                    // Needs a current fragment for its selected league; with none, no sheet is
                    // shown.
                    findCurrentFragment()?.let { fragment ->
                        leagueSheet.show(
                            fragment.viewModel.filterState.filter.selectedLeague,
                            viewModel.collectTournaments(),
                            viewModel.mutableFavoriteMatches
                        )
                    }
                }
            }

        private fun handleReloadRequest(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                if (value) {
                    viewModel.loadMatches()
                }
            }

        private fun handleFilterToggle(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                findCurrentFragment()?.viewModel?.apply {
                    filterState.filter.isChanged = true
                    onLiveFilterChanged(value)
                }
            }

        private fun handleSelectionChanged(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                findCurrentFragment()?.viewModel?.filterState?.filter?.selection = value
            }

        private fun handleSearchQuery(activity: LiveScoreActivity, value: String) =
            with(activity) {
                findCurrentFragment()?.viewModel?.onSearchChanged(value)
            }

        private fun handleSearchFocus(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                // Focus is requested for both values; only the keyboard state follows the value.
                binding.toolbar.editTextLiveScoreSearch.requestFocus()
                keyboardStatus(value, binding.toolbar.editTextLiveScoreSearch)
                // Each focus event replaces the previous click listener, so only one is attached.
                binding.toolbar.clearSearchIcon.setOnClickListener {
                    clearSearchText(activity, it)
                }
            }

        private fun clearSearchText(activity: LiveScoreActivity, view: View) =
            with(activity) {
                binding.toolbar.editTextLiveScoreSearch.setText("")
            }

        private fun handleLiveOnlyToggle(activity: LiveScoreActivity, value: Boolean) =
            with(activity) {
                findCurrentFragment()?.viewModel?.onEndedFilterChanged(value)
            }

        private fun onSportSelected(activity: LiveScoreActivity, screenSportType: String) =
            with(activity) {
                // The sport type is set first because resetFilters and findCurrentFragment look up
                // the fragment by this value; setting it later would reset the previously shown
                // sport's filters.
                viewModel.viewState.sportType = screenSportType
                resetFilters()
                viewModel.publishSportInfo()
                viewModel.viewState.resetSearch()
                viewModel.loadMatches()
            }
    }
}
