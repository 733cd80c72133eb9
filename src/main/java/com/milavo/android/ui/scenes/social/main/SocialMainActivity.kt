/*
 * Shows a social screen with a coupon tab and a popular-user tab that share one RecyclerView,
 * whose adapter is swapped between the coupon, popular-user and search adapters as results arrive.
 * Taps, lifecycle callbacks and the search box send requests to SocialCouponViewModel, and
 * observeViewModel routes each LiveData result to a handler that fills an adapter, sets the empty
 * state and stops the refresh spinner. selectedTab, selectedTabIndex and searchInProgress are
 * shared between handlers and decide which request a refresh or a typed character sends. onResume
 * sends a logged-out user to login before anything loads.
 */
package com.milavo.android.ui.scenes.social.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.models.social.SocialPopularUserSeparator
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SocialCouponsResponse
import com.milavo.android.network.responses.SocialPopularUserResponse
import com.milavo.android.network.responses.SocialSearchCouponResponse
import com.milavo.android.network.responses.SocialSearchResponse
import com.milavo.android.network.responses.SocialUserNotificationResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.social.comment.SocialCommentActivity
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.ui.views.TaxInformationView
import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.sharecoupon.SocialShareCouponBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.social.SocialFilterSheet
import com.milavo.android.ui.views.bottomsheets.social.sybenia.SybeNiaBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.social.submenu.SocialSubMenuBottomSheetDialogFragment
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.remote.model.einsant.EInstantBannerUiModel
import com.milavo.presentation.util.UiState
import com.google.android.material.tabs.TabLayout
import app.social4.CouponAdapter
import app.social4.PopularUsersAdapter
import app.social4.SearchAdapter
import app.ui.binding.RefreshableListBinding
import app.extensions.clearText
import app.extensions.handleResultWithProgress
import app.extensions.onError
import app.extensions.onSuccess
import app.extensions.orDefault
import app.extensions.setOnClickListenerWithDelay
import app.extensions.withDeeplink
import app.push.SessionManager
import app.coupon.period.ShareChannel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class SocialMainActivity :
    Hilt_SocialMainActivity() {

    /**
     * A getter, so nothing is stored: each access casts the base binding again, and a layout of
     * another binding type would throw here.
     */
    private inline val screen get() = binding as RefreshableListBinding
    /**
     * The cast matches the class returned by getViewModelClass below.
     */
    private inline val vm get() = viewModel as SocialCouponViewModel
    override val layoutId = R.layout.main_fragment
    override fun getViewModelClass() = SocialCouponViewModel::class.java

    /**
     * Each adapter is created once and reattached as needed, so its items persist while another
     * adapter is shown.
     */
    private val couponAdapter = CouponAdapter()
    private val popularUserAdapter = PopularUsersAdapter()
    private val searchAdapter = SearchAdapter()

    /**
     * Holds either "COUPONS" or "POPULAR_USER". Only the two tab click handlers change it, and
     * onRefresh, trackScreen and the text watcher read it.
     */
    private var selectedTab = "COUPONS"
    /**
     * The coupon category last chosen in the submenu sheet, "ALL_COUPON" when none was chosen. It
     * is passed back to the sheet and used for the standing button's title.
     */
    private var couponFilter = "ALL_COUPON"
    /**
     * The category last chosen in the sorting sheet, "PERSONAL" when none was chosen, passed back
     * to that sheet on the next open.
     */
    private var popularFilter = "PERSONAL"

    /**
     * Null until createSheets runs from onCreate, hence the safe calls wherever these sheets are
     * shown.
     */
    private var infoSheet: InfoBottomSheetDialogFragment? = null
    private var subMenuSheet: SocialSubMenuBottomSheetDialogFragment? = null
    private var filterSheet: SocialFilterSheet? = null
    private var sortingSheet: SybeNiaBottomSheetDialogFragment? = null
    /**
     * A single share sheet reused for every coupon; setShareIntent later gives it the shortened
     * link id.
     */
    private val shareSheet = SocialShareCouponBottomSheetDialogFragment()

    /**
     * The last event delivered by couponDetails. handleUpdateResource uses its id and sport type
     * to fetch a fresh copy.
     */
    private var event: Event? = null
    /**
     * The selected month tab in popular-user mode. Position 0 reloads popular users, and any other
     * position is passed to loadCouponById.
     */
    private var selectedTabIndex = 0
    /**
     * Set just before text is written into the search box from a picked result, so the text
     * watcher skips one search. The watcher resets it after every change.
     */
    private var searchInProgress = false
    /**
     * The channel picked in the share sheet, kept until the shortened link comes back and is
     * passed with it.
     */
    private var shareType = ShareChannel.COPY_LINK

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity starts. The result goes to handleLoginResult.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleLoginResult(it) }

    /**
     * Hides the keyboard on any touch before normal dispatch, so tapping anywhere on the screen
     * closes it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        hideSoftKeyboard()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Wires views and listeners, then subscribes to the view-model results; data requests start in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        observeViewModel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        reloadOnIntent()
    }

    /**
     * Refreshes the avatar when the user comes back from another activity, using the same rule as
     * setupHeader: the default image when the photo is null or empty.
     */
    override fun onRestart() {
        super.onRestart()
        SessionManager.getMember()?.let {
            if (it.profilePhoto.isNullOrEmpty()) {
                screen.innerBinding.avatarImage.setImageResource(R.mipmap.ic_default_avatar)
            } else {
                screen.innerBinding.avatarImage.setBitmapFromUrl(it.profilePhoto.orDefault())
            }
        }
    }

    /**
     * A logged-out user is sent to login and nothing loads here; handleLoginResult continues from
     * there. Otherwise the first batch of event odds is requested with arguments 0 and 20, the
     * list scrolls to the top, and both lists are emptied so stale rows do not show before
     * onRefresh reloads the current tab.
     */
    override fun onResume() {
        super.onResume()
        if (!SessionManager.isLoggedIn()) {
            val loginIntent = Intent(this@SocialMainActivity, LoginActivity::class.java)
            loginIntent.putExtra("requestCode", 1)
            loginLauncher.launch(loginIntent)
            return
        }
        vm.loadEventOdds(0, 20)
        screen.recyclerView.scrollToPosition(0)
        couponAdapter.clearCoupons()
        // The item list is cleared directly rather than through the adapter, so the adapter has to
        // be notified by hand.
        popularUserAdapter.items.clear()
        popularUserAdapter.notifyDataSetChanged()
        onRefresh()
    }

    /**
     * Header, listeners and refresh are wired first; the bottom sheets are created last.
     */
    private fun initViews() {
        screen.lifecycleOwner = this
        setupHeader()
        setupListeners()
        setupRefresh()
        createSheets()
    }

    /**
     * Sets up the tabs, reports the screen, shows the member's avatar, wires the three action
     * buttons and then the search box.
     */
    private fun setupHeader() {
        setupTabs()
        trackScreen()

        SessionManager.getMember()?.let {
            if (it.profilePhoto.isNullOrEmpty()) {
                screen.innerBinding.avatarImage.setImageResource(R.mipmap.ic_default_avatar)
            } else {
                screen.innerBinding.avatarImage.setBitmapFromUrl(it.profilePhoto.orDefault())
            }
        }

        screen.innerBinding.buttonFilter.setOnClickListenerWithDelay { onFilterClick(it) }
        screen.innerBinding.buttonSort.setOnClickListenerWithDelay { onSortClick(it) }
        screen.innerBinding.buttonStandingActionStandingTable.setOnClickListenerWithDelay { onStandingClick(it) }

        setupSearchListeners()
    }

    private fun setupTabs() {
        screen.innerBinding.apply {
            // Marked selected up front to match the initial selectedTab value of "COUPONS".
            tabCoupons.isSelected = true
            tabCoupons.setOnClickListenerWithDelay { onCouponTabClick(it) }
            tabPopularUsers.setOnClickListenerWithDelay { onPopularUserTabClick(it) }
        }
    }

    private fun setupSearchListeners() {
        with(screen.innerBinding) {
            filterButton.setOnClickListener { onSearchIconClick(it) }
            closeSearchButton.setOnClickListener { onSearchCloseClick(it) }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The clear button shows only while there is text. A search starts only at 4 or
                // more characters: "abc" sends nothing, "abcd" searches the current tab. Any edit
                // also clears the badge that shows the result count.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewClearText.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

                    s?.let {
                        // Text set from a picked search result does not start a new search
                        if (it.length > 3 && !searchInProgress) {
                            vm.searchSocial(selectedTab, it.toString())
                        }
                        if (!badgeText.text.isNullOrEmpty()) {
                            badgeText.text = null
                        }
                    }
                    // Reset on every callback, even when s is null, so the flag suppresses exactly
                    // one programmatic setText.
                    searchInProgress = false
                }
            })
            viewClearText.setOnClickListener { onClearTextClick(it) }
        }
    }

    private fun setupRefresh() {
        screen.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * Reloads whichever tab is active. On the coupon tab with the search bar open, it repeats the
     * search with the current text, or an empty string if there is none, instead of resetting the
     * feed. On the popular tab, month position 0 reloads popular users; for example, position 2
     * calls loadCouponById(2). Any other selectedTab value does nothing.
     */
    private fun onRefresh() {
        when (selectedTab) {
            "COUPONS" -> {
                if (screen.innerBinding.layoutSearch.visibility == View.VISIBLE) {
                    vm.searchSocial(selectedTab, screen.innerBinding.etSearch.text?.toString().orDefault())
                    return
                }
                vm.resetCoupons()
                vm.loadCoupons()
                vm.loadVeldeRioResults()
            }
            "POPULAR_USER" -> {
                if (selectedTabIndex == 0) {
                    vm.loadPopularUsers()
                    return
                }
                vm.loadCouponById(selectedTabIndex)
            }
        }
    }

    /**
     * Forwards each adapter and avatar callback to the matching handler in this activity.
     */
    private fun setupListeners() {
        couponAdapter.setOnShareClickListener { showShareSheet(it) }
        couponAdapter.setOnProfileClickListener { openProfile(it) }
        couponAdapter.setOnLikeClickListener { isChecked, id -> onFollowChanged(isChecked, id) }
        couponAdapter.setOnFollowClickListener { onPopularUserSearch(it) }
        couponAdapter.setOnPlayNowClickListener { onCouponPlayClick(it) }
        couponAdapter.setOnAdditionClickListener { onCouponClick(it) }
        couponAdapter.setOnLinkClickListener { dynamicLinksManager.setAvatarName(it) }
        screen.innerBinding.avatarImage.setOnClickListener { onProfileAvatarClick(it) }
        popularUserAdapter.setClickListener { onUserClick(it) }
        popularUserAdapter.setFollowListener { isChecked, id -> onPopularFollowChanged(isChecked, id) }
        searchAdapter.setResultClickListener { index, text -> onSearchFilterChanged(index, text) }
        couponAdapter.setOnEventChangedListener { enableDrawer, event -> onCouponEventClick(enableDrawer, event) }
        couponAdapter.setOnExpandClickListener { attachScrollHide(it) }
        couponAdapter.setOnCommentClickListener { canComment, item -> openComments(canComment, item) }
    }

    /**
     * Each observer casts the LiveData value to the Resource type its handler expects. The cast is
     * unchecked, so a mismatch only surfaces when data is read. couponByIdResult shares the
     * popular-user handler because both results fill that list.
     */
    private fun observeViewModel() {
        vm.coupons.observe(this) { handleCouponsResource(it as Resource<SocialCouponsResponse>) }
        vm.popularUsers.observe(this) { handlePopularUsersResource(it as Resource<SocialPopularUserResponse>) }
        vm.couponByIdResult.observe(this) { handlePopularUsersResource(it as Resource<SocialPopularUserResponse>) }
        vm.searchResults.observe(this) { handleSearchResource(it as Resource<SocialSearchResponse>) }
        vm.userCouponsResult.observe(this) { handleErrorResource(it as Resource<Any>) }
        vm.followUserResult.observe(this) { handleShareResource(it as Resource<ShortenerSharedUrlResponse>) }
        vm.searchCouponsResults.observe(this) { handleSearchCouponResource(it as Resource<SocialSearchCouponResponse>) }
        // Drops any observer this activity already holds on betSlipChanges, so at most one is
        // attached for this owner.
        vm.betSlipChanges.removeObservers(this)
        vm.betSlipChanges.observe(this) { resetCouponList(it as Boolean?) }
        vm.eventOddsResult.observe(this) { handleNotificationsResource(it as Resource<SocialUserNotificationResponse>) }
        vm.bannerLiveData.observe(this) { showBanner(it as UiState<List<EInstantBannerUiModel>>) }
        vm.couponDetails.observe(this) { handleEventResource(it as Resource<Event>) }
        vm.sportBookUpdates.observe(this) { handleUpdateResource(it as Resource<Int>) }
    }

    /**
     * On success, clears SocialFollowManager's follow states, sets the avatar from the response
     * user, and reattaches the coupon adapter so the list leaves search or popular mode. A null
     * response gives an empty list and shows the empty state. setRefreshing runs after both the
     * success and the error path, stopping the spinner.
     */
    private fun handleCouponsResource(resource: Resource<SocialCouponsResponse>) {
        resource.handleResultWithProgress({ couponResponse ->
            SocialFollowManager.clearFollowStates()
            screen.innerBinding.avatarImage.setBitmapFromUrl(couponResponse?.user?.profilePhotoUrl)

            couponAdapter.coupons = couponResponse?.coupons ?: arrayListOf()
            couponAdapter.banner = vm.bannerModel
            couponAdapter.refresh()
            screen.recyclerView.adapter = couponAdapter

            screen.emptyState.visibility = if (couponResponse?.coupons.isNullOrEmpty()) View.VISIBLE else View.GONE
        }, { handleServiceError(it) })
        setRefreshing()
    }

    private fun handlePopularUsersResource(resource: Resource<SocialPopularUserResponse>) {
        resource.handleResultWithProgress({ showPopularUsers(it) }, { handleServiceError(it) })
        setRefreshing()
    }

    /**
     * A non-null event is passed to the adapter with a true flag; a null one is passed with false.
     */
    private fun handleEventResource(resource: Resource<Event>) {
        resource.onSuccess {
            event = it
            couponAdapter.setLiveData(it != null, it)
        }
    }

    private fun handleErrorResource(resource: Resource<Any>) {
        resource.onError { handleServiceError(it) }
    }

    /**
     * Runs only when the update carries non-null data and an event was stored earlier. It then
     * looks up the current copy of that event by id and sport type in VeldeRioManager and passes
     * it to the adapter only if one is found.
     */
    private fun handleUpdateResource(updateResult: Resource<Int>) {
        updateResult.onSuccess {
            if (updateResult.data != null) {
                event?.let { current ->
                    VeldeRioManager.getInstance().getEvent(current.id, current.sportType)?.let {
                        couponAdapter.setLiveData(true, it)
                    }
                }
            }
        }
    }

    /**
     * The shortened link arrives through followUserResult; on success it is handed to the share
     * sheet.
     */
    private fun handleShareResource(it: Resource<ShortenerSharedUrlResponse>) {
        it.handleResultWithProgress({ setShareIntent(it) }, { handleServiceError(it) })
    }

    private fun setShareIntent(response: ShortenerSharedUrlResponse?) {
        response?.let {
            // A null id falls back to orDefault, and the channel is the one saved when the user
            // picked it.
            shareSheet.setIntent(it.id.orDefault(), shareType)
        }
    }

    private fun handleSearchResource(resource: Resource<SocialSearchResponse>) {
        resource.handleResultWithProgress({ showSearchResults(it) }, { handleServiceError(it) })
        setRefreshing()
    }

    /**
     * The empty state shows search-specific text. A non-null list swaps in the search adapter; a
     * null list clears it and leaves the RecyclerView with no adapter at all.
     */
    private fun showSearchResults(response: SocialSearchResponse?) {
        screen.emptyState.visibility = if (response?.socialSearchList.isNullOrEmpty()) View.VISIBLE else View.GONE
        screen.emptyState.binding.firstText.text = getString(R.string.social_search_empty)

        response?.socialSearchList?.let {
            searchAdapter.items = it
            searchAdapter.notifyDataSetChanged()
            screen.recyclerView.adapter = searchAdapter
        } ?: run {
            searchAdapter.clearItems()
            screen.recyclerView.adapter = null
        }
    }

    private fun handleSearchCouponResource(it: Resource<SocialSearchCouponResponse>) {
        it.handleResultWithProgress({ showSearchCoupons(it) }, { handleServiceError(it) })
    }

    /**
     * Acts only when both the response and its coupon list are non-null. The found coupons replace
     * the coupon adapter's items, and the badge shows their count: 5 coupons fill R.string.stories
     * with 5. The next edit in the search box clears that badge.
     */
    private fun showSearchCoupons(response: SocialSearchCouponResponse?) {
        response?.let {
            it.socialCoupons?.let { couponList ->
                screen.emptyState.visibility = if (couponList.isEmpty()) View.VISIBLE else View.GONE
                screen.emptyState.binding.firstText.text = getString(R.string.social_search_empty)
                SocialFollowManager.clearFollowStates()
                couponAdapter.coupons = couponList
                couponAdapter.refresh()
                screen.recyclerView.adapter = couponAdapter
                screen.innerBinding.badgeText.text = getString(R.string.stories, couponList.size)
            }
        }
    }

    /**
     * Runs on every betSlipChanges emission: empties the coupon list and scrolls back to the top.
     */
    private fun resetCouponList(isBetSlipResult: Boolean?) {
        couponAdapter.clearCoupons()
        screen.recyclerView.scrollToPosition(0)
    }

    private fun handleNotificationsResource(it: Resource<SocialUserNotificationResponse>) {
        it.onSuccess { updateNotificationBadge(it) }
    }

    /**
     * Notifications are stored only when the list is non-empty, so an empty response keeps the
     * previous ones. The icon's visibility then follows hasUnreadNotifications.
     */
    private fun updateNotificationBadge(response: SocialUserNotificationResponse?) {
        if (!response?.notificationList.isNullOrEmpty()) {
            SocialFollowManager.setNotifications(response?.notificationList)
        }
        screen.innerBinding.ivNotification.visibility = if (SocialFollowManager().hasUnreadNotifications()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Builds a mixed list: the popular users, then, if the response has the current user, a
     * separator and that user flagged with isUser. Three popular users plus the current user give
     * five rows: u1, u2, u3, separator, user. The empty state depends only on popularUsers, so it
     * can show alongside the user's own row.
     */
    private fun showPopularUsers(response: SocialPopularUserResponse?) {
        val popularUsers = arrayListOf<Any>()
        popularUsers.addAll(response?.popularUsers ?: arrayListOf())

        response?.user?.let {
            it.isUser = true
            popularUsers.add(SocialPopularUserSeparator())
            popularUsers.add(it)
        }
        popularUserAdapter.items = popularUsers
        popularUserAdapter.refresh()
        screen.recyclerView.adapter = popularUserAdapter
        screen.emptyState.visibility = if (response?.popularUsers.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only a Success state stores a banner, the first of the list, for the coupon adapter. Every
     * emission, whatever its state, reloads the VeldeRio results and reapplies the intent's tab.
     */
    private fun showBanner(state: UiState<List<EInstantBannerUiModel>>) {
        if (state is UiState.Success) {
            state.data.firstOrNull()?.let { vm.bannerModel = it }
        }
        vm.loadVeldeRioResults()
        handleIntentTab()
    }

    /**
     * Closes the three sheets that belong to the current tab's actions whenever the tab changes.
     */
    private fun dismissBottomSheets() {
        subMenuSheet?.dismissIfVisible()
        filterSheet?.dismissIfVisible()
        sortingSheet?.dismissIfVisible()
    }

    /**
     * Rebuilds four tabs, newest first: the current month and the three before it. Names are
     * looked up in R.array.months by the zero-based Calendar.MONTH value. In a month where MONTH
     * is 2, the tabs use entries 2, 1, 0 and 11, because calendar.add rolls back into the previous
     * year.
     */
    private fun initMonthTabs() {
        val calendar = Calendar.getInstance()
        val monthsList = arrayListOf<String>()
        screen.innerBinding.sectionTabs.removeAllTabs()

        for (i in 0..3) {
            val month = calendar.get(Calendar.MONTH)
            val monthName = resources.getStringArray(R.array.months)[month]
            monthsList.add(monthName)
            screen.innerBinding.sectionTabs.addTab(screen.innerBinding.sectionTabs.newTab().setText(monthName))
            calendar.add(Calendar.MONTH, -1)
        }

        screen.innerBinding.sectionTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // The tab position becomes selectedTabIndex, so a later pull-to-refresh repeats the
            // same request.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTabIndex = tab?.position.orDefault()

                when (tab?.position) {
                    0 -> vm.loadPopularUsers()
                    else -> tab?.let { vm.loadCouponById(it.position.orDefault()) }
                }
            }
        })
    }

    private fun createSheets() {
        infoSheet = InfoBottomSheetDialogFragment()
        subMenuSheet = SocialSubMenuBottomSheetDialogFragment()
        filterSheet = SocialFilterSheet()
        sortingSheet = SybeNiaBottomSheetDialogFragment()
    }

    private fun hideSearch() {
        hideSoftKeyboard()
        screen.innerBinding.etSearch.clearFocus()
        screen.innerBinding.layoutSearch.visibility = View.GONE
        screen.innerBinding.etSearch.clearText()
    }

    /**
     * Error code "1000" clears the session, finishes this activity and starts it again with the
     * same intent. Every other error, null included, goes to Utils.showServiceError.
     */
    private fun handleServiceError(throwable: ServiceErrorModel?) {
        if (throwable?.code == "1000") {
            MyApplication.clearSession()
            finish()
            startActivity(intent)
        } else {
            Utils.showServiceError(throwable)
        }
    }

    /**
     * A true isPopularUser extra simulates a tap on the popular tab, which runs
     * onPopularUserTabClick. With no extras or a false flag, coupons are loaded.
     */
    private fun handleIntentTab() {
        intent?.extras?.let {
            val isPopularUser = it.getBoolean("isPopularUser", false)
            if (isPopularUser) screen.innerBinding.tabPopularUsers.performClick() else vm.loadCoupons()
        } ?: vm.loadCoupons()
    }

    /**
     * Marks the filter button selected while the other two buttons keep their current state, then
     * opens the filter sheet.
     */
    private fun onFilterClick(view: View) {
        AnalyticsTracker.trackEvent("SocialHub", "FilterClick", "Filter")

        applyFilterSelection(isTitle = true)
        showFilterSheet()
    }

    private fun onSortClick(view: View) {
        AnalyticsTracker.trackEvent("SocialHub", "FilterClick", "Sorting")

        applyFilterSelection(isSubtitle = true)
        showSortingSheet()
    }

    /**
     * Opens the submenu with the current category and false; the choice comes back through
     * applyCouponFilter.
     */
    private fun onStandingClick(view: View) {
        applyFilterSelection(isStanding = true)
        subMenuSheet?.show(couponFilter, false) { category, onlyFollowing ->
            applyCouponFilter(category, onlyFollowing)
        }
    }

    /**
     * The adapter is detached so the list stays empty until search results arrive.
     */
    private fun onSearchIconClick(view: View) {
        screen.innerBinding.apply {
            etSearch.requestFocus()
            showSoftKeyboard()
            layoutSearch.visibility = View.VISIBLE
        }
        screen.recyclerView.adapter = null
        AnalyticsTracker.trackEvent("SocialHub", "FilterClick", "Search")
    }

    /**
     * Closing search clears the text and goes back to the plain coupon feed.
     */
    private fun onSearchCloseClick(view: View) {
        hideSearch()
        vm.loadCoupons()
    }

    private fun onClearTextClick(view: View) {
        screen.recyclerView.adapter = null
        screen.innerBinding.etSearch.clearText()
    }

    /**
     * Returns at once when the tab is already active, so a repeated tap does not reload. Otherwise
     * it closes search, swaps the action rows and empty-state icon and text, loads coupons, closes
     * the other tab's sheets and reports the screen under the new tab.
     */
    private fun onCouponTabClick(view: View) {
        if (selectedTab == "COUPONS") return

        hideSearch()
        selectedTab = "COUPONS"

        view.isSelected = true
        screen.innerBinding.tabPopularUsers.isSelected = false

        screen.innerBinding.layoutCouponAction.visibility = View.VISIBLE
        screen.innerBinding.layoutPopularUserAction.visibility = View.GONE

        screen.emptyState.setIcon(R.drawable.ic_social)
        screen.emptyState.binding.firstText.text = getString(R.string.new_social_post_empty)

        vm.loadCoupons()
        dismissBottomSheets()
        trackScreen()
    }

    /**
     * Mirrors onCouponTabClick for the popular tab and also rebuilds the month tabs, which starts
     * selectedTabIndex handling for this mode.
     */
    private fun onPopularUserTabClick(view: View) {
        if (selectedTab == "POPULAR_USER") return

        AnalyticsTracker.trackEvent("SocialHub", "ButtonClick", "Dragons")
        hideSearch()
        selectedTab = "POPULAR_USER"

        view.isSelected = true
        screen.innerBinding.tabCoupons.isSelected = false

        screen.innerBinding.layoutCouponAction.visibility = View.GONE
        screen.innerBinding.layoutPopularUserAction.visibility = View.VISIBLE

        screen.emptyState.setIcon(R.drawable.ic_social_popular)
        screen.emptyState.binding.firstText.text = getString(R.string.new_popular_user_empty)

        initMonthTabs()
        vm.loadPopularUsers()
        dismissBottomSheets()
        trackScreen()
    }

    /**
     * If CouponHelper.isCouponValid returns true, the duplicate dialog is shown and nothing is
     * added. Otherwise, only "PLAYABLE_PRE", "ONGOING" and "PLAYABLE_LIVE" coupons go to the cart
     * with fromCart set to false; any other status is ignored.
     */
    private fun onCouponClick(coupon: SocialCoupon) {
        if (CouponHelper().isCouponValid(coupon)) {
            showDuplicateCouponDialog()
            return
        }

        when (coupon.status) {
            "PLAYABLE_PRE", "ONGOING", "PLAYABLE_LIVE" -> {
                vm.fromCart = false
                vm.addCouponToCart(coupon, "main")
            }
        }
    }

    /**
     * Unlike onCouponClick, this skips the duplicate check and sets fromCart to true before adding
     * the same three statuses.
     */
    private fun onCouponPlayClick(coupon: SocialCoupon) {
        when (coupon.status) {
            "PLAYABLE_PRE", "ONGOING", "PLAYABLE_LIVE" -> {
                vm.fromCart = true
                vm.addCouponToCart(coupon, "main")
            }
        }
    }

    private fun showDuplicateCouponDialog() {
        // The dialog is skipped once the "DISMISS_DUPLICATE_COUPON" preference is true; choosing
        // "don't show again" stores that flag.
        if (!Prefs.getInstance().getBoolean("DISMISS_DUPLICATE_COUPON", false)) {
            infoSheet?.show(
                title = getString(R.string.social_duplicate_coupon_title),
                description = getString(R.string.social_duplicate_coupon_message),
                actionMessage = getString(R.string.dont_show_again),
                cancelMessage = ""
            ) { dontShowAgain ->
                if (dontShowAgain) {
                    Prefs.getInstance().putBoolean("DISMISS_DUPLICATE_COUPON", true)
                }
            }
        }
    }

    /**
     * After a channel is picked, it is saved and a shortened deeplink is requested. The result
     * comes back through handleShareResource and setShareIntent.
     */
    private fun showShareSheet(couponId: String) {
        shareSheet.show { type ->
            shareType = type
            vm.shortenShareLink(couponId.withDeeplink("https://www.lottery.example/paylasilan-kupon/social-hub/"))
        }
    }

    private fun onUserClick(userId: String) {
        openProfile(userId)
    }

    private fun onProfileAvatarClick(view: View) {
        openProfile(SocialFollowManager.getCurrentSocialUserId())
    }

    /**
     * userID may be null; the profile screen receives it as the "userId" string either way.
     */
    private fun openProfile(userID: String?) {
        val bundle = Bundle().apply {
            putString("userId", userID)
        }
        Utils.startActivity(SocialProfileActivity::class.java, bundle)
    }

    /**
     * Opens comments only when canComment is true; otherwise the tap does nothing.
     */
    private fun openComments(canComment: Boolean, item: SocialCoupon) {
        val bundle = Bundle().apply {
            putString("socialCouponId", item.id.orDefault())
        }
        if (canComment) {
            Utils.startActivityWithFlags(SocialCommentActivity::class.java, bundle, false)
        }
    }

    /**
     * showLive reloads coupons. The filter button stays selected only when onlyLive is false.
     */
    private fun showFilterSheet() {
        filterSheet?.show { showLive, onlyLive ->
            if (showLive) vm.loadCoupons()
            applyFilterSelection(isTitle = !onlyLive)
        }
    }

    private fun showSortingSheet() {
        sortingSheet?.show(popularFilter) { category, onlyFollowing ->
            applyPersonalFilter(category, onlyFollowing)
        }
    }

    /**
     * Any result other than RESULT_OK closes this screen, so the feed is never shown to a user who
     * did not log in.
     */
    private fun handleLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) vm.loadCoupons() else finish()
    }

    private fun onCouponEventClick(enableDrawer: Boolean, event: SocialCouponEvent) {
        vm.toggleCouponEvent(enableDrawer, event, "main")
    }

    private fun onPopularFollowChanged(isChecked: Boolean, userId: String) {
        vm.setCommentLiked(isChecked, userId)
    }

    private fun onFollowChanged(isChecked: Boolean, commentId: String) {
        vm.setFollowingUser(isChecked, commentId)
    }

    private fun onPopularUserSearch(userId: String) {
        vm.loadUserCoupons(userId)
    }

    /**
     * Loads coupons for the picked result, then writes its text into the box. The flag has to be
     * set before setText, because setText fires the text watcher at once; the watcher sees the
     * flag, skips its own search and clears it.
     */
    private fun onSearchFilterChanged(index: Int, text: String?) {
        screen.innerBinding.etSearch.clearFocus()
        vm.loadSearchCoupons(index)

        searchInProgress = true
        screen.innerBinding.etSearch.setText(text ?: "")
    }

    /**
     * Finds the tax view of the expanded row and hides it on the first scroll event. The listener
     * then removes itself, so it acts once. If the row is not laid out, taxView is null and the
     * listener only removes itself.
     */
    private fun attachScrollHide(position: Int) {
        val viewHolder = screen.recyclerView.layoutManager?.findViewByPosition(position)
        val taxView = viewHolder?.findViewById<TaxInformationView>(R.id.taxInfoView)

        screen.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (taxView != null && taxView.visibility == View.VISIBLE) {
                    taxView.visibility = View.GONE
                }
                recyclerView.removeOnScrollListener(this)
            }
        })
    }

    /**
     * The default of false makes a bare call stop the pull-to-refresh spinner.
     */
    private fun setRefreshing(refreshing: Boolean = false) {
        screen.refreshLayout.isRefreshing = refreshing
    }

    // Omitted arguments keep the current selection of their button
    private fun applyFilterSelection(
        isTitle: Boolean = screen.innerBinding.buttonFilter.isSelected,
        isSubtitle: Boolean = screen.innerBinding.buttonSort.isSelected,
        isStanding: Boolean = screen.innerBinding.buttonStandingActionStandingTable.isSelected
    ) {
        // For example, applyFilterSelection(isSubtitle = true) selects the sort button and leaves
        // the filter and standing buttons unchanged.
        screen.innerBinding.buttonFilter.isSelected = isTitle
        screen.innerBinding.buttonSort.isSelected = isSubtitle
        screen.innerBinding.buttonStandingActionStandingTable.isSelected = isStanding
    }

    /**
     * Any tab value other than "COUPONS" is reported as the popular-users screen.
     */
    private fun trackScreen() {
        if (selectedTab == "COUPONS") {
            ScreenTracker.sendScreenView(ScreenTracker.ScreenName.MISLI_ARENA_COUPONS.screenName)
            return
        }
        ScreenTracker.sendScreenView(ScreenTracker.ScreenName.MISLI_ARENA_POPULAR_USERS.screenName)
    }

    /**
     * Run for a new intent on this existing instance: refreshes the coupon state, then loads
     * coupons again.
     */
    private fun reloadOnIntent() {
        vm.refreshCoupons()
        vm.loadCoupons()
    }

    /**
     * A null category becomes "ALL_COUPON", both locally and in the shared social events'
     * listType. Coupons reload only when onlyFollowing is true. The standing button is selected
     * only for a non-null, non-empty category, so a null category leaves it unselected with the
     * title for "ALL_COUPON".
     */
    private fun applyCouponFilter(category: String?, onlyFollowing: Boolean) {
        couponFilter = category ?: "ALL_COUPON"
        SocialFollowManager.getSocialEvents().listType = category ?: "ALL_COUPON"
        if (onlyFollowing) vm.loadCoupons()

        screen.innerBinding.buttonStandingActionStandingTable.text = vm.getCouponTypeTitle(couponFilter)
        applyFilterSelection(isStanding = category.isNullOrEmpty().not())
    }

    /**
     * Mirrors applyCouponFilter for sorting: a null category becomes "PERSONAL" in both places,
     * and the sort button is selected only when the category is non-empty.
     */
    private fun applyPersonalFilter(category: String?, onlyFollowing: Boolean) {
        popularFilter = category ?: "PERSONAL"
        SocialFollowManager.getSocialEvents().orderType = category ?: "PERSONAL"
        if (onlyFollowing) vm.loadCoupons()

        applyFilterSelection(isSubtitle = category.isNullOrEmpty().not())
    }
}
