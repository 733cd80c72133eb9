/*
 * Hosts a Compose event list inside a swipe-refresh layout and routes each item click by its
 * variant to navigation, toasts or view-model toggles. The view model's flows feed the list, and
 * its LiveData events drive the loading overlay, the empty state, favourites and refreshes of the
 * host activity. The host must pass the sub-group and reload callback through newInstance before
 * onCreate, because initEvent hands the sub-group to the view model there. onViewCreated builds
 * the Compose content before it registers observers, and onResume forces a full reload each time.
 * The scrolling and isFullUpdate fields are shared between the scroll callbacks and the update
 * paths, and onScrollEnded applies any update left pending during a scroll.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.events

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.ConfigMarketSubGroup
import com.milavo.android.ui.scenes.BaseViewBindingFragment
import com.milavo.android.ui.scenes.instantbet.MostPlayedActivity
import com.milavo.android.ui.scenes.velderio.VeldeRioActivity
import com.milavo.android.ui.views.bottomsheets.topevent.TopEventBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EventListBinding2
import app.util.DateUtils
import app.coupon.render.EventListItem
import app.coupon.render.EventListItemVariant
import app.resources3.LayoutIds
import scroll.ScrollCallbacks
import app.velderio.VeldeRioViewModel
import ui.scroll.ScrollSynchronizer
import app.theme.AppTheme

/**
 * Hilt injects this fragment's dependencies, including the activity-scoped VeldeRioViewModel.
 */
@AndroidEntryPoint
class EventListFragment :
    BaseViewBindingFragment<EventListBinding2, EventListViewModel>(EventListViewModel::class.java) {

    companion object {
        @JvmStatic
        fun newInstance(
            subGroup: ConfigMarketSubGroup?,
            fetchEventList: ((Boolean) -> Unit)?
        ): EventListFragment {
            // These fields are assigned directly on the new instance, so they must be set before
            // the fragment is attached, when onCreate reads subGroup.
            val fragment = EventListFragment()
            fragment.subGroup = subGroup
            fragment.fetchEventList = fetchEventList

            return fragment
        }
    }

    /**
     * Invoked with true whenever reloadRequestEvent fires; when it is null, those requests do
     * nothing.
     */
    private var fetchEventList: ((Boolean) -> Unit)? = null
    private var subGroup: ConfigMarketSubGroup? = null
    /**
     * Set by onScrollStarted only while this fragment's sub-group is the one selected in the
     * shared filters; cleared on scroll end, resume and performScroll.
     */
    private var scrolling = false
    /**
     * Update kind waiting for the scroll to end; null means nothing is pending, and onScrollEnded
     * consumes and clears it.
     */
    private var isFullUpdate: Boolean? = null
    /**
     * When true, the ball animation stays visible whatever the list contains.
     */
    private var loadingOverlayFromActivity = false

    /**
     * Filters object taken once from the VeldeRioManager singleton when the fragment is
     * constructed.
     */
    private val veldeRioFilters = VeldeRioManager.getInstance().filters

    /**
     * Kept as state so a synchronizer passed in before the view exists can be applied later in
     * onViewCreated.
     */
    val scrollSynchronizerState = mutableStateOf<ScrollSynchronizer?>(null)
    val scrollCallbacks = ScrollCallbacks()

    /**
     * Scoped to the host activity, so every fragment in that activity reads the same instance.
     */
    private val activityViewModel: VeldeRioViewModel by activityViewModels()

    /**
     * A single bottom sheet instance is created for each fragment and reused for every
     * TopEventInfo click.
     */
    private val topEventBottomSheetDialogFragment = TopEventBottomSheetDialogFragment()

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): EventListBinding2 {
        // attachToParent is false because the fragment framework adds the returned view to its
        // container.
        return EventListBinding2.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * The position argument is ignored; routing depends only on the variant and the item.
     */
    val onItemClick: (EventListItemVariant, EventListItem, Int) -> Unit =
        { variant, item, _ -> handleItemClick(variant, item) }

    /**
     * Stops the refresh spinner first, even when the fragment is not added.
     */
    private fun applyLoadingOverlay() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }

        if (!isAdded) {
            Log.i("EventListFragment**", "applyLoadingOverlay() isAdded false return")

            return
        }

        // Example: not from activity, loading true and list empty gives shouldHide false, so the
        // overlay shows; once events arrive, hasEvents makes it true and the overlay hides.
        val isLoading = viewModel.highlightedSectionExpanded().value == true
        val hasEvents = viewModel.eventsFlowHot.value.isNotEmpty()
        val shouldHide = !loadingOverlayFromActivity && (!isLoading || hasEvents)
        binding.ballAnimView.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    private fun initComposeView() {
        Log.d("EventListFragment**", "initComposeView()->viewModel.init()")

        // Reload starts before setContent so the collected flows begin filling as the composition
        // starts.
        viewModel.reloadEvents()

        // Both flags are captured by the closures below and combined in updateSwipeRefreshEnabled.
        var swipeRefreshFromCompose = true
        var scrollCallbackActive = false

        // Swipe refresh is allowed only when the list permits it and no scroll callback is active.
        fun updateSwipeRefreshEnabled() {
            binding.refreshLayout.isEnabled = swipeRefreshFromCompose && !scrollCallbackActive
        }

        // A swipe only asks the view model to refresh; the spinner is cleared later by
        // dismissSwipeLayoutEvent or applyLoadingOverlay.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.requestRefresh()
        }
        scrollCallbacks.setOnScrollChanged {
            scrollCallbackActive = it

            updateSwipeRefreshEnabled()
        }
        // Any non-null emission stops the spinner.
        viewModel.dismissSwipeLayoutEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        // The touch handler reports its scroll state through the same callbacks, which turns swipe
        // refresh off while it scrolls.
        binding.touchHandlerView.scrollCallbacks = scrollCallbacks

        binding.composeView.apply {
            // The composition is disposed with the view tree's lifecycle and rebuilt on the next
            // onViewCreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val eventList by viewModel.eventsFlowHot.collectAsState()
                val headerState = viewModel.loadingFlowHot.collectAsState()
                val listState = rememberLazyListState()
                // remember keeps the same lambda instance across recompositions, so
                // EventListContent does not receive a new parameter each time.
                val onSwipeRefreshChanged = remember {
                    { fromCompose: Boolean ->
                        swipeRefreshFromCompose = fromCompose
                        updateSwipeRefreshEnabled()
                    }
                }
                val onScrollStarted = remember { { this@EventListFragment.onScrollStarted() } }
                val onScrollEnded = remember { { this@EventListFragment.onScrollEnded() } }
                AppTheme.Content {
                    EventListContent(
                        items = eventList,
                        eventListFragment = this@EventListFragment,
                        listState = listState,
                        onSwipeRefreshAvailabilityChanged = onSwipeRefreshChanged,
                        onScrollStarted = onScrollStarted,
                        onScrollEnded = onScrollEnded,
                        headerState = headerState.value,
                        onOutcomeClicked = viewModel::toggleOutcome,
                    )
                }
            }
        }
    }

    /**
     * The !scrolling check makes repeated start events idempotent.
     */
    private fun onScrollStarted() {
        if (subGroup != null && subGroup!!.id == veldeRioFilters.getSelectedSubGroupId() && !scrolling) {
            scrolling = true
        }
    }

    /**
     * Always clears the flag and notifies the filters, then applies a pending update once.
     */
    private fun onScrollEnded() {
        scrolling = false
        veldeRioFilters.notifyScroll()
        isFullUpdate?.let {
            notifyDataChanged(it)
            isFullUpdate = null
        }
    }

    /**
     * Runs from onCreate, before any view exists.
     */
    private fun initEvent() {
        viewModel.setSelectedSubGroup(subGroup)

        // Observed with the fragment as owner, so it lasts until the fragment is destroyed rather
        // than until its view is.
        viewModel.refreshRequested.observe(this) {
            (activity as VeldeRioActivity?)?.notifyFragments(true)
        }
    }

    private fun observeViewModel() {
        // Every change re-evaluates the overlay before telling the view model that loading was
        // updated.
        viewModel.highlightedSectionExpanded().observe(viewLifecycleOwner) {
            applyLoadingOverlay()
            viewModel.onLoadingUpdated()
        }
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { applyLoadingOverlay() }

        viewModel.favouriteChanged.observe(viewLifecycleOwner) {
            (activity as? VeldeRioActivity)?.sportsTabMenu?.updateFavouriteTabVisibility()
        }

        // Posted by the view model's markExploreShown, the explore row's tap (the list builds no such row).
        viewModel.exploreShown.observe(viewLifecycleOwner) {
            Utils.startActivityWithFlags(MostPlayedActivity::class.java, null, false)
        }

        // Only true resets chat selection in both the activity view model and the shared filters,
        // then refreshes the activity's fragments; false is ignored.
        viewModel.highlightedToggled.observe(viewLifecycleOwner) { notifyAll ->
            if (notifyAll) {
                (activity as VeldeRioActivity?)?.let { act ->
                    activityViewModel.viewState.setChatSelected(false)
                    VeldeRioManager.getInstance().filters.isChat = false
                    act.refreshFragments()
                }
            }
        }

        viewModel.reloadRequestEvent.observe(viewLifecycleOwner) { fetchEventList?.invoke(true) }

        // Either the empty state or the refresh layout is visible, never both; an iconRes of 0
        // leaves the current icon unchanged.
        viewModel.emptyState.observe(viewLifecycleOwner) { state ->
            if (state.visible) {
                binding.emptyStateView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
                binding.emptyStateView.title = state.title
                binding.emptyStateView.message = state.message
                if (state.iconRes != 0) {
                    binding.emptyStateView.setIcon(state.iconRes)
                }
            } else {
                binding.emptyStateView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun handleItemClick(variant: EventListItemVariant, item: EventListItem) {
        when (variant) {
            EventListItemVariant.TopEventInfo -> topEventBottomSheetDialogFragment.show()
            EventListItemVariant.HighlightedHeaderClick -> viewModel.toggleHighlightedEvents()
            // The signal is exposed as LiveData and cast here to post true; setting value runs on
            // the main thread, where clicks arrive.
            EventListItemVariant.MarketFilter -> (activityViewModel.historySignal as MutableLiveData<Any?>).value = true
            EventListItemVariant.EventDetail -> eventRowAt(item)?.eventUi?.let {
                Utils.openEventDetail(it.id, it.sportType, it.bettingPhase)
            }
            EventListItemVariant.UpcomingEventDetail -> upcomingRowAt(item)?.eventUi?.let {
                Utils.openEventDetail(it.id, it.sportType, it.bettingPhase)
            }
            EventListItemVariant.Favourite -> {
                // Both event and upcoming rows carry an eventUi; any other item type is ignored.
                val eventUi = when (item) {
                    is EventListItem.EventRow -> item.eventUi
                    is EventListItem.UpcomingRow -> item.eventUi
                    else -> null
                }
                eventUi?.let { viewModel.toggleFavoriteReminder(it) }
            }
            EventListItemVariant.CloseTime -> eventRowAt(item)?.eventUi?.let {
                // The close timestamp is formatted and then inserted into the resource's format
                // string.
                Utils.showToast(Utils.getResourceString(LayoutIds.eventTimeFormat).format(DateUtils.formatTimestamp(it.closeDate.time, "dd.MM.yyyy HH:mm")).trimIndent())
            }
            EventListItemVariant.EventDetailTab -> eventRowAt(item)?.eventUi?.let {
                Utils.openEventDetailWithTab(it.id, it.sportType, it.bettingPhase, 3)
            }
            EventListItemVariant.UpcomingEventDetailTab -> upcomingRowAt(item)?.eventUi?.let {
                Utils.openEventDetailWithTab(it.id, it.sportType, it.bettingPhase, 3)
            }
            EventListItemVariant.EventDetailFixedPhaseTab -> eventRowAt(item)?.eventUi?.let {
                // Unlike EventDetailTab, this passes the constant 3 in place of the event's
                // bettingPhase.
                Utils.openEventDetailWithTab(it.id, it.sportType, 3, 3)
            }
            EventListItemVariant.NotFoundInfo -> Utils.showToast(Utils.getResourceString(LayoutIds.eventNotFoundMessage))
            EventListItemVariant.TvChannel -> eventRowAt(item)?.eventUi?.let {
                // A null channel is formatted as an empty string.
                Utils.showToast(Utils.getResourceString(LayoutIds.tvChannelFormat).format(it.tvChannel ?: ""))
            }
            EventListItemVariant.UpcomingTvChannel -> upcomingRowAt(item)?.eventUi?.let {
                Utils.showToast(Utils.getResourceString(LayoutIds.tvChannelFormat).format(it.tvChannel ?: ""))
            }
            EventListItemVariant.RefreshOdds -> activityViewModel.toggleRatios()
            EventListItemVariant.SortOrder -> activityViewModel.sortByLeague()
            EventListItemVariant.LiveChat -> {
                val eventUi = when (item) {
                    is EventListItem.EventRow -> item.eventUi
                    is EventListItem.UpcomingRow -> item.eventUi
                    else -> null
                }
                // Opens the content tab only when bettingPhase equals 1; other phases do nothing.
                eventUi?.takeIf { it.bettingPhase == 1 }?.let {
                    Utils.openEventDetailWithContentTab(it.id, it.sportType, it.bettingPhase, "Canlı Söhbət")
                }
            }
            // An empty sectionKey falls back to the league id, so a sectionKey of "" with league
            // id 42 toggles section "42".
            EventListItemVariant.LeagueTitle -> when (item) {
                is EventListItem.TitleLeague -> viewModel.toggleSection(
                    item.sectionKey.ifEmpty { item.leagueUi.id.toString() }
                )
                is EventListItem.TitleWithDateLeague -> viewModel.toggleSection(
                    item.sectionKey.ifEmpty { item.leagueUi.id.toString() }
                )
                else -> Unit
            }
            // Notification clicks take no action.
            EventListItemVariant.Notification -> Unit
            // The banner path goes to the host's dynamic links manager only when the host is a
            // VeldeRioActivity.
            EventListItemVariant.Banner -> eventBannerAt(item)?.path?.let { path ->
                val activityHost = activity as? VeldeRioActivity
                activityHost?.dynamicLinksManager?.setAvatarName(path)
            }
        }
    }

    /**
     * as? yields null for any other item type, so each handler using these helpers skips such
     * items.
     */
    private fun eventRowAt(item: EventListItem?): EventListItem.EventRow? = item as? EventListItem.EventRow

    private fun upcomingRowAt(item: EventListItem?): EventListItem.UpcomingRow? = item as? EventListItem.UpcomingRow

    private fun eventBannerAt(item: EventListItem?): EventListItem.EventBanner? = item as? EventListItem.EventBanner

    fun invalidateSignature() {
        // Clears the view model's cached header data.
        viewModel.clearHeaderCache()
    }

    /**
     * Public entry for the host; it returns early when the fragment is not added, is detached, or
     * its activity is destroyed.
     */
    fun notifyDataChanged(isFull: Boolean) {
        if (!isAdded || isDetached || activity?.isDestroyed == true) {
            Log.i("EventListFragment**", "notifyDataChanged() isAdded: $isAdded, isDetached: $isDetached, activity?.isDestroyed: ${activity?.isDestroyed} RETURN")
            return
        }

        Log.i("EventListFragment**", "notifyDataChanged(isFull: $isFull)->setList()")

        setList(isFull)
    }

    /**
     * A partial update only syncs cart selections; a full update reloads events.
     */
    private fun setList(isFull: Boolean) {
        if (!isFull) {
            viewModel.syncCartSelections()
            return
        }

        val selectedId = VeldeRioManager.getInstance().filters.getSelectedSubGroupId()
        // When this sub-group is not the selected one, scroll state is also reset after the
        // reload.
        if (subGroup != null && subGroup!!.id == selectedId) {
            viewModel.reloadEvents()
        } else {
            viewModel.reloadEvents()
            performScroll()
        }
    }

    /**
     * initEvent needs subGroup, so newInstance must have set it by now.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initEvent()
    }

    override fun onResume() {
        super.onResume()

        // Discards any update deferred during a scroll before forcing a full reload on every
        // resume.
        isFullUpdate = null
        scrolling = false
        notifyDataChanged(true)
        performScroll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Compose content is set up before observers, whose callbacks touch the same binding
        // views.
        initComposeView()
        observeViewModel()
        // Applies a synchronizer stored while the view did not yet exist.
        scrollSynchronizerState.value?.let { viewModel.setScrollSynchronizer(it) }
    }

    fun performScroll() {
        // Only resets the scroll flags and any pending update.
        isFullUpdate = null
        scrolling = false
    }

    /**
     * The flag is stored and the overlay re-evaluated at once with it.
     */
    fun setLoading(loadingOverlayFromActivity: Boolean) {
        this.loadingOverlayFromActivity = loadingOverlayFromActivity
        applyLoadingOverlay()
    }

    fun setScrollSynchronizer(synchronizer: ScrollSynchronizer?) {
        // The value is always stored; it reaches the view model now only when the view exists, and
        // otherwise in onViewCreated.
        scrollSynchronizerState.value = synchronizer
        if (isAdded && view != null) {
            synchronizer?.let { viewModel.setScrollSynchronizer(it) }
        }
    }

    fun updateSubGroup(subGroup: ConfigMarketSubGroup?) {
        // Without a view the view model is not updated here; only initEvent in onCreate passes the
        // stored value to it.
        this.subGroup = subGroup
        if (isAdded && view != null) {
            viewModel.setSelectedSubGroup(subGroup)
        }
    }

}
