/*
 * Shows the user's coupons and tickets in a tabbed pager for several screen types: "İdman",
 * "Virtual İdman", "Virtual Oyunlar", "Digital Oyunlar" and "Ixnozo". onCreate binds the layout,
 * builds the pager and status tabs for the screen type from the intent, sets up the spinners and
 * registers the observers. A main-tab, content-tab or spinner selection first writes its choice
 * into vm.session (sport name, coupon type, or the interval kept for that screen type), then asks
 * the view model for data. Results come back through LiveData observers and are handed to the
 * content fragment whose tabType equals the session's coupon type. Three lists load further pages
 * through endless-scroll listeners, and any first-page fetch resets that list's listener first.
 */
package com.milavo.android.ui.scenes.coupons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callbacks.DialogCallback
import tabs.TabSelectedListener
import com.milavo.android.R
import com.milavo.android.models.IddaaCouponItem
import com.milavo.android.models.SavedCoupon
import com.milavo.android.ui.scenes.coupons.contents.MyCouponsContentFragment
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.TabPagerAdapter
import com.milavo.android.ui.views.tablayout.base.FilterOptions
import com.milavo.android.ui.views.tablayout.base.TabItem
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EndlessScrollListener2
import com.milavo.android.network.responses.KenoUserTicket
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.extensions.hideKeyboardAndClearFocus
import app.extensions.onResult
import app.extensions.onSuccess
import app.extensions.onSuccessData
import app.ui.binding.CouponsBinding
import kotlinx.coroutines.launch
import app.util.CouponFilter
import app.coupon.period.TimePeriod
import app.push.SessionManager
import app.velderio.tabs.CountTabItem
import java.util.Calendar
import java.util.Vector

@AndroidEntryPoint
class MyCouponsActivity : Hilt_MyCouponsActivity() {

    /**
     * Casts the base class's viewModel on every access, so that viewModel must be a
     * MyCouponsViewModel.
     */
    private inline val vm get() = viewModel as MyCouponsViewModel

    private inline val screen get() = binding as CouponsBinding

    /**
     * Each fragment is created on first use, and the same instance is reused every time
     * createFragmentList refills the pager list.
     */
    private val mixedFragment by lazy { MyCouponsContentFragment.newInstance("MIXED") }
    private val completedFragment by lazy { MyCouponsContentFragment.newInstance("COMPLETED") }
    private val wonFragment by lazy { MyCouponsContentFragment.newInstance("WON") }
    private val lostFragment by lazy { MyCouponsContentFragment.newInstance("LOST") }

    private val savedFragment by lazy { MyCouponsContentFragment.newInstance("SAVED") }
    private val outrightFragment by lazy { MyCouponsContentFragment.newInstance("OUTRIGHT") }

    /**
     * The selected tab's text is passed on as the screen type, so the main tab labels must match
     * the screen-type strings compared throughout this class.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val type = tab.text?.toString()
                if (type != null) {
                    Log.i(TAG, "onResume()->handleMainTabSelection()")
                    mainTabListener(type)
                }
            }
        }
    }

    /**
     * This one Vector is cleared and refilled in place by createFragmentList and handed to the
     * pager adapter. findCurrentFragment and the interval code iterate it.
     */
    private var fragments = Vector<Fragment>()
    private var tabs = ArrayList<TabItem>()
    /**
     * Stays -1 until couponStatusResult delivers a count. Like 0, it takes the "no saved coupons"
     * branches: the saved tab goes last and tab 0 is selected.
     */
    private var couponCount = -1

    private val contentTabSelectedListener = TabSelectedListener<String> { type ->
        Log.i(TAG, "contentTabListener()->handleContentTabSelection()")
        contentTabListener(type)
    }

    /**
     * Pages thirdList with the virtual start interval. Loading stops on the last page: with
     * virtualTotalPages = 3, pages 0, 1 and 2 load and page 2 triggers nothing. With 0 total
     * pages, 0 >= -1 holds, so no extra page is requested.
     */
    private val jalsaNoScrollListener = object : EndlessScrollListener2() {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if (vm.virtualHistoryPage >= vm.virtualTotalPages - 1) return

            vm.virtualHistoryPage = vm.virtualHistoryPage + 1
            fetchJalsaNo(vm.session.startInterval, vm.session.couponType, true)
        }
    }

    /**
     * Same paging rule for secondList, using ixnozoPage against ixnozoTotalPages and the session's
     * end interval.
     */
    private val ixnozoScrollListener = object : EndlessScrollListener2() {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if (vm.ixnozoPage >= vm.ixnozoTotalPages - 1) return

            vm.ixnozoPage = vm.ixnozoPage + 1
            Log.i(TAG, "initPaginations()->fetchIxnozoUserTicket()")
            fetchIxnozoGames(vm.session.endInterval, vm.session.couponType, true)
        }
    }

    /**
     * Same paging rule for firstList, using digitalPage against digitalTotalPages and the
     * session's interval filter.
     */
    private val digitalScrollListener = object : EndlessScrollListener2() {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            if (vm.digitalPage >= vm.digitalTotalPages - 1) return

            vm.digitalPage = vm.digitalPage + 1
            fetchJaldaRix(vm.session.intervalFilter, vm.session.couponType, true)
        }
    }

    /**
     * Unlike the other spinners, the position goes through adjustForInclusive before the
     * TimePeriod lookup. A position with no matching period returns early, so nothing is stored or
     * fetched.
     */
    private val idmanSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val interval = TimePeriod.findByOrdinal(
                TimePeriod.adjustForInclusive(position),
            ) ?: return

            vm.session.setIntervalSelection(interval)

            // Pushes the new interval into every fragment in the pager list, not only the visible
            // one, so tabs opened later use it too.
            fragments.forEach {
                val fragment = it as MyCouponsContentFragment?
                fragment?.interval = interval
                fragment?.setInterval(interval)
            }
            Log.i(
                TAG,
                "spinnerActMyCouponsOnItemSelected.onItemSelected->vm.fetchCouponsByTab(interval:" + interval.value + "), screenType: " + vm.session.sportName,
            )
            vm.fetchCouponsByTab(interval.value)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Stores the choice as the session start interval and reloads virtual history from the first
     * page for the current coupon type.
     */
    private val virtualSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val interval = TimePeriod.findByOrdinal(position) ?: return
            vm.session.setStartInterval(interval)

            fetchJalsaNo(interval, vm.session.couponType, false)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Stores the end interval, reloads Ixnozo tickets from the first page, and scrolls secondList
     * back to the top so it matches the new data.
     */
    private val ixnozoSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val interval = TimePeriod.findByOrdinal(position) ?: return
            vm.session.setEndInterval(interval)

            fetchIxnozoGames(interval, vm.session.couponType, false)
            screen.secondList.scrollToPosition(0)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Stores the interval filter, reloads digital history from the first page, and resets
     * firstList to the top.
     */
    private val digitalSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val interval = TimePeriod.findByOrdinal(position) ?: return
            vm.session.setIntervalFilter(interval)

            fetchJaldaRix(interval, vm.session.couponType, false)
            screen.firstList.scrollToPosition(0)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Stores the interval option and asks the view model directly. Unlike fetchJalsaNo here, this
     * path does not reset the thirdList scroll listener.
     */
    private val virtualHistorySpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val interval = TimePeriod.findByOrdinal(position) ?: return
            vm.session.setIntervalOption(interval)

            vm.fetchJalsaNo(interval)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Both adapters are kept so contentTabListener can swap firstSpinner between the outright
     * options and the default İdman options.
     */
    private var idmanAdapter: ArrayAdapter<CharSequence>? = null
    private var outrightAdapter: ArrayAdapter<CharSequence>? = null

    /**
     * Registered while the activity is being constructed, because registerForActivityResult has to
     * be called before the activity reaches STARTED.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // After a successful login the resume that follows runs the session check and screen
            // type handling. Any other result closes the screen.
            if (result.resultCode != Activity.RESULT_OK) {
                finish()
            }
        }

    private fun setupBinding() {
        // Hands the view model to the layout binding. The lifecycle owner lets bound LiveData
        // update the views.
        screen.setScene(vm)
        screen.lifecycleOwner = this

        setupPaginationListeners()

        // Seeds the view model with the last-week range from getLastWeekRange before any fetch
        // runs.
        getLastWeekRange().also { (startDateTime, endDateTime) ->
            vm.setDateRange(startDateTime, endDateTime)
        }
    }

    private fun setupSpinnerAdapters() {
        // One adapter of date options is shared by the four date spinners. firstSpinner gets the
        // İdman options and may later be swapped to outrightAdapter.
        val adapter =
            ArrayAdapter.createFromResource(this, R.array.spinner_date_options, R.layout.spinner_item)

        idmanAdapter =
            ArrayAdapter.createFromResource(this, R.array.spinner_idman_options, R.layout.spinner_item)
        outrightAdapter =
            ArrayAdapter.createFromResource(this, R.array.spinner_option, R.layout.spinner_item)

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        idmanAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
        outrightAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)

        screen.firstSpinner.adapter = idmanAdapter
        screen.secondSpinner.adapter = adapter
        screen.thirdSpinner.adapter = adapter
        screen.fourthSpinner.adapter = adapter
        screen.fifthSpinner.adapter = adapter

        // Runs only after every spinner has an adapter, because setupSpinner clamps the start
        // position to the adapter's item count.
        setupSpinners()
    }

    /**
     * Clearing first means repeated calls leave exactly one paging listener on each list.
     */
    private fun setupPaginationListeners() {
        screen.thirdList.apply {
            clearOnScrollListeners()
            addOnScrollListener(jalsaNoScrollListener)
        }
        screen.secondList.apply {
            clearOnScrollListeners()
            addOnScrollListener(ixnozoScrollListener)
        }
        screen.firstList.apply {
            clearOnScrollListeners()
            addOnScrollListener(digitalScrollListener)
        }
    }

    /**
     * Once the view model reports the tabs as built, later count updates only refresh the
     * saved-tab badge and keep the current pager.
     */
    private fun setupTabs(couponCount: Int) {
        if (vm.isTabsSetUp()) {
            updateSavedTabCount(couponCount)
            return
        }

        // Without a "screenType" extra, the screen opens as "İdman".
        val screenType = intent.extras?.getString("screenType")
            ?: "\u0130dman"

        screen.apply {
            // The content-tab listener is detached while tabs are replaced and reselected, then
            // reattached at the end.
            baseTabLayout.setTabSelectedListener(null)
            pager.apply {
                offscreenPageLimit = 1
                adapter = createPagerAdapter(screenType, couponCount)
            }

            @Suppress("UNCHECKED_CAST")
            tabs = FilterOptions.getStatusFilters(screenType, couponCount) as ArrayList<TabItem>
            baseTabLayout.apply {
                updateTabItems(tabs)
                setupViewPager(pager)
                // With the İdman order from createFragmentList, index 1 lands on MIXED when saved
                // coupons exist (saved is first). With a count of 0 or less, MIXED is already at
                // index 0 and saved is last.
                setTabSelection(if (couponCount <= 0) 0 else 1)
                setTabSelectedListener(contentTabSelectedListener)
            }
        }
        updateSavedTabCount(couponCount)
    }

    /**
     * Builds the pager for the screen type, then adds a page listener. The listener keeps
     * baseTabLayout in step with swipes and turns pagination off on every page change.
     */
    private fun setupViewPagerListener(screenType: String) {
        setupScreenType(screenType)

        screen.pager.addOnPageChangeListener(
            object : TabLayout.TabLayoutOnPageChangeListener(screen.baseTabLayout) {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setPaginationEnabled(false)
                }
            },
        )
    }

    /**
     * Fires on each title emission. It resets the coupon type to MIXED, rebuilds tabs and tab
     * mode, and resets spinner positions. It then loads the first week for the new screen type and
     * finally sets the İdman interval to a week and turns pagination off.
     */
    private fun observeScreenTypeChange() {
        vm.getTitle().observe(this) { screenType ->
            Log.i(TAG, "->observeScreenTypeChange()")
            vm.session.setCouponType("MIXED")
            setupScreenType(screenType)
            updateTabMode(screenType)
            setupSpinners()
            when (screenType) {
                "Ixnozo" -> {
                    fetchIxnozoGames(TimePeriod.A_WEEK, "MIXED", false)
                    screen.secondList.scrollToPosition(0)
                }

                "Virtual Oyunlar" -> {
                    fetchJalsaNo(TimePeriod.A_WEEK, "MIXED", false)
                    screen.thirdList.scrollToPosition(0)
                }

                "Virtual \u0130dman" -> {
                    // Virtual İdman goes straight to the view model, with no list to reset or
                    // scroll.
                    vm.fetchJalsaNo(TimePeriod.A_WEEK)
                }

                "\u0130dman" -> {
                    vm.fetchCouponsByTab(TimePeriod.A_WEEK.value)
                }

                "Digital Oyunlar" -> {
                    fetchJaldaRix(TimePeriod.A_WEEK, "MIXED", false)
                    screen.firstList.scrollToPosition(0)
                }

                else -> {
                    Log.i(TAG, "initScreenType()->else")
                }
            }
            vm.session.setIntervalSelection(TimePeriod.A_WEEK)
            vm.session.setEnabled(false)
        }
    }

    private fun setupObservers() {
        // Success passes the response data on, or an empty list if the response is null. Failure
        // also clears the list before any error is shown.
        vm.getIddaaCouponsLiveData().observe(this) { iddaaCouponsResult ->
            iddaaCouponsResult.onResult(
                { response ->
                    Log.i(TAG, "iddaaCouponsListResult.observe->setIddaaList(size:${response?.data?.size})")
                    if (response != null) {
                        setIddaaList(response.data)
                    } else {
                        setIddaaList(ArrayList())
                    }
                },
                { error ->
                    Log.i(TAG, "iddaaCouponsListResult.observe->setIddaaList(emptyList)")
                    setIddaaList(ArrayList())
                    // Without an errorModel the code is an empty string, which passes the check
                    // below, so showServiceError is still called, with the null model.
                    val code = if (iddaaCouponsResult.errorModel != null) error?.code else ""
                    // These error codes are not shown to the user
                    if (code != "misli.300009" && code != "misli.600024") {
                        Utils.showServiceError(iddaaCouponsResult.errorModel)
                    }
                },
            )
        }

        // Lost İdman coupons are filtered by the current interval selection before they are shown.
        // The general coupon list above is not filtered this way.
        vm.getIddaaLostLiveData().observe(this) { lostIddaaCouponResult ->
            lostIddaaCouponResult.onSuccess { response ->
                Log.i(TAG, "lostIddaaResult.observe->setIddaaList(size:${response?.data?.size})")
                if (response != null) {
                    setIddaaList(
                        CouponFilter.filterIddaaCoupons(response.data ?: ArrayList(), vm.session.intervalSelection),
                    )
                } else {
                    setIddaaList(ArrayList())
                }
            }
        }

        // WelbeZo coupons go only to the fragment matching the current coupon type. If its view
        // model is not initialized yet, the update is dropped.
        vm.welbeZoCouponsLiveData.observe(this) { result ->
            result.onSuccess { coupons ->
                findCurrentFragment()
                    ?.takeIf { it.isViewModelInitialized() }
                    ?.let { it.viewModel?.updateWelbeZoCoupons(coupons?.data) }
            }
        }

        // Saved coupons are filtered by the session's interval selection before display. Errors
        // are handled the same way as for the İdman list.
        vm.savedCouponsLiveData.observe(this) { savedCouponsResult ->
            savedCouponsResult.onResult(
                { response ->
                    if (response != null) {
                        setSavedCouponList(
                            CouponFilter.filterSavedCoupons(
                                response.savedCoupons ?: ArrayList(),
                                vm.session.intervalSelection,
                            ),
                        )
                    } else {
                        setSavedCouponList(ArrayList())
                    }
                },
                { error ->
                    setSavedCouponList(ArrayList())
                    val code = if (savedCouponsResult.errorModel != null) error?.code else ""
                    if (code != "misli.300009" && code != "misli.600024") {
                        Utils.showServiceError(savedCouponsResult.errorModel)
                    }
                },
            )
        }

        // The pair's flag says whether to open the dialog for the ticket it carries. Both dialog
        // buttons reset the pair to (false, null), so a re-delivered value does not reopen the
        // dialog.
        vm.cancelLiveData.observe(this) { dialogResult ->
            if (dialogResult.first) {
                showCancelDialog(dialogResult.second)
            }
        }

        // After a successful cancel, confirms to the user and reloads Ixnozo tickets from the
        // first page with the current end interval and coupon type.
        vm.getCancelResult().observe(this) { cancelTicketStateResult ->
            cancelTicketStateResult.onSuccess {
                run {
                    PopupDisplay.showSimplePopup(
                        this,
                        null,
                        getString(R.string.action_success),
                    )

                    fetchIxnozoGames(
                        vm.session.endInterval,
                        vm.session.couponType,
                        false,
                    )
                }
            }
        }

        vm.getJalsaNoHistoryLiveData().observe(this) { result ->
            result.onSuccessData {
                // The message and the container are shown only when the history list has entries.
                // An empty or null list hides both.
                screen.messageText.visibility = if (it?.virtualIdmanHistoryList.isNullOrEmpty()) View.GONE
                else View.VISIBLE
                screen.containerLayout.visibility = if (it?.virtualIdmanHistoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        // Collects the progress flag for as long as lifecycleScope is active, showing or hiding
        // the progress dialog.
        lifecycleScope.launch {
            vm.uiIndicator.collect { showProgress(it) }
        }

        vm.couponStatusResult.observe(this) { couponStatusResource ->
            couponStatusResource.onResult(
                { data ->
                    data?.iddaa?.let { iddaa ->
                        val count = iddaa.find { it.status == "SAVED_PLAYABLE" }?.count ?: 0
                        this.couponCount = count
                        setupTabs(count)
                        vm.setTabsSetUp(true)
                    }
                },
                {
                    // On error the tabs are built with no saved coupons. Both branches mark the
                    // tabs as set up, so later results only update the count.
                    this.couponCount = 0
                    setupTabs(0)
                    vm.setTabsSetUp(true)
                },
            )
        }
    }

    private fun registerTabListener() {
        screen.tabLayout.apply {
            // Adds to any listeners already on the tab layout. setupMainTabs clears them before
            // re-adding.
            addOnTabSelectedListener(tabSelectedListener)
        }
    }

    private fun setupMainTabs() {
        screen.tabLayout.apply {
            // Listeners are cleared before tab 4 is selected, so that selection does not run
            // mainTabListener. getTabAt returns null when there are fewer than five tabs, and then
            // nothing is selected.
            clearOnTabSelectedListeners()
            getTabAt(4)?.select()
            addOnTabSelectedListener(tabSelectedListener)
        }
    }

    /**
     * Puts every spinner back to its default position: 1 for the İdman spinner and 2 for the date
     * spinners. Each is clamped to its adapter size.
     */
    private fun setupSpinners() {
        with(screen) {
            firstSpinner.also {
                it.hideKeyboardAndClearFocus()
            }
            setupSpinner(firstSpinner, 1, idmanSpinnerListener)
            setupSpinner(secondSpinner, 2, virtualSpinnerListener)
            setupSpinner(fifthSpinner, 2, virtualHistorySpinnerListener)
            setupSpinner(fourthSpinner, 2, digitalSpinnerListener)
            setupSpinner(thirdSpinner, 2, ixnozoSpinnerListener)
        }
    }

    /**
     * "Virtual İdman" only gets the HTML title and keeps the current pager. Every other type
     * rebuilds the pager and status tabs from the current couponCount, in the same way as
     * setupTabs.
     */
    private fun setupScreenType(screenType: String) {
        vm.session.setSportName(screenType)
        if (screenType == "Virtual \u0130dman") {
            screen.titleText.apply {
                text = HtmlCompat.fromHtml(getString(R.string.available_to_browse_only), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            screen.apply {
                baseTabLayout.setTabSelectedListener(null)

                pager.apply {
                    offscreenPageLimit = 1
                    adapter = createPagerAdapter(screenType, couponCount)
                }

                @Suppress("UNCHECKED_CAST")
            tabs = FilterOptions.getStatusFilters(screenType, couponCount) as ArrayList<TabItem>

                baseTabLayout.apply {
                    updateTabItems(tabs)
                    setupViewPager(pager)
                    setTabSelection(if (couponCount <= 0) 0 else 1)
                    setTabSelectedListener(contentTabSelectedListener)
                }
            }
            updateSavedTabCount(couponCount)
        }
    }

    /**
     * Clamps the requested position into the adapter's range. With two items, position 2 becomes
     * 1. An empty or missing adapter gives lastIndex -1, and the selection is left untouched.
     */
    private fun setupSpinner(spinner: Spinner, position: Int, listener: AdapterView.OnItemSelectedListener?) {
        spinner.onItemSelectedListener = null
        val lastIndex = (spinner.adapter?.count ?: 0) - 1
        if (lastIndex >= 0) {
            spinner.setSelection(
                position.coerceIn(0, lastIndex),
                false,
            )
        }
        spinner.onItemSelectedListener = listener
    }

    fun setSearchMessage(message: String) {
        // Stores the text in the session as the empty-state message.
        vm.session.setEmptyMessage(message)
    }

    override val layoutId: Int
        get() = R.layout.activity_my_coupons

    override fun getViewModelClass(): Class<MyCouponsViewModel> = MyCouponsViewModel::class.java

    /**
     * The order matters. The binding and the view model's date range come first, because every
     * later step uses screen or vm. The spinner adapters exist before observeScreenTypeChange and
     * the observers can reset spinners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        Log.d("MyCouponsActivity", "onCreate is called...")

        val screenType = intent.extras?.getString("screenType")
            ?: "\u0130dman"

        handleInitialScreenType(screenType)
        setupViewPagerListener(screenType)
        setupSpinnerAdapters()
        observeScreenTypeChange()
        setupObservers()
        registerTabListener()
    }

    private fun handleInitialScreenType(screenType: String) {
        // For "Ixnozo" the main-tab selection is posted 50 ms later on the main looper, so it runs
        // after the current startup work. The coupon type, tab mode and spinner position are set
        // right away.
        if (screenType == "Ixnozo") {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    setupMainTabs()
                },
                50,
            )
            vm.session.setCouponType("MIXED")
            updateTabMode(screenType)
            screen.thirdSpinner.setSelection(2)
        }

        // Every screen type, Ixnozo included, ends by selecting the sport in the session.
        vm.session.selectSport(screenType)
    }

    /**
     * Checked on every resume. A logged-out user is sent to LoginActivity through loginLauncher.
     * Otherwise the session's sport name is reapplied.
     */
    override fun onResume() {
        super.onResume()

        if (!SessionManager.isLoggedIn()) {
            val intent = Intent(this, LoginActivity::class.java).apply {
                putExtra("requestCode", 1)
            }
            loginLauncher.launch(intent)
        } else {
            Log.i(TAG, "onResume()->handleMainTabSelection() $couponCount")
            mainTabListener(vm.session.sportName)
        }
    }

    /**
     * Writes only the sport name and selection into the session. Any fetch comes from the
     * observers reacting to that state.
     */
    private fun mainTabListener(screenType: String) {
        vm.session.setSportName(screenType)
        vm.session.selectSport(screenType)
        vm.session.selectSport(screenType)
    }

    /**
     * The coupon type is stored before anything else, because findCurrentFragment uses it to route
     * the results of the fetch started here. Pagination is also turned off until new data arrives.
     * The four per-screen intervals are read up front.
     */
    private fun contentTabListener(tabType: String) {
        Log.i(TAG, "->handleContentTabSelection(myCouponsTabType:$tabType)")

        vm.session.setCouponType(tabType)
        setPaginationEnabled(false)

        val iddaaInterval = vm.session.intervalSelection
        val virtualInterval = vm.session.startInterval
        val kenoInterval = vm.session.endInterval
        val digitalInterval = vm.session.intervalFilter

        when (vm.session.sportName) {
            "\u0130dman" -> {
                // OUTRIGHT switches firstSpinner to the outright options and fetches for the
                // mapped interval. COMPLETED hides the spinner and fetches with the stored
                // selection unchanged. Every other İdman tab restores the default options.
                if (tabType == "OUTRIGHT") {
                    screen.firstSpinner.visibility = View.VISIBLE
                    handleIdmanIntervalSelection(
                        idmanAdapter = outrightAdapter,
                        id = iddaaInterval!!,
                    ).also {
                        vm.fetchCouponsByTab(it.value)
                    }
                } else if (tabType == "COMPLETED") {
                    screen.firstSpinner.visibility = View.GONE
                    vm.fetchCouponsByTab(iddaaInterval.value)
                } else {
                    screen.firstSpinner.visibility = View.VISIBLE
                    handleIdmanIntervalSelection(
                        idmanAdapter = idmanAdapter,
                        id = iddaaInterval!!,
                    ).also {
                        vm.fetchCouponsByTab(it.value)
                    }
                }
            }

            "Virtual Oyunlar" -> {
                if (tabType == "WON" ||
                    tabType == "LOST" ||
                    tabType == "MIXED"
                ) {
                    fetchJalsaNo(interval = virtualInterval!!, tabType = tabType, more = false)
                }
            }

            "Digital Oyunlar" -> {
                if (tabType == "WON" ||
                    tabType == "LOST" ||
                    tabType == "MIXED"
                ) {
                    fetchJaldaRix(interval = digitalInterval!!, tabType = tabType, more = false)
                }
            }

            "Ixnozo" -> {
                // Ixnozo also accepts COMPLETED and CREATED. Tabs not listed for a screen type
                // trigger no fetch.
                if (listOf(
                        "WON",
                        "LOST",
                        "MIXED",
                        "COMPLETED",
                        "CREATED",
                    ).contains(tabType)
                ) {
                    fetchIxnozoGames(kenoInterval!!, tabType = tabType, more = false)
                }
            }
        }
    }

    /**
     * Swaps firstSpinner's adapter and clamps the day offset of the current interval into the
     * adapter's range. For example, offset 5 with three items gives position 2, and an empty
     * adapter gives position 0. The result goes through adjustForInclusive and findByOrdinal,
     * falling back to A_WEEK. The interval is stored in the session and fragments, the spinner is
     * moved to that position, and the interval is returned for the fetch.
     */
    private fun handleIdmanIntervalSelection(
        idmanAdapter: ArrayAdapter<out CharSequence>?,
        id: TimePeriod,
    ): TimePeriod {

        screen.firstSpinner.adapter = idmanAdapter

        TimePeriod.getDayOffset(id).coerceIn(
            0,
            ((idmanAdapter?.count ?: 0) - 1).coerceAtLeast(0),
        ).let { position ->
            TimePeriod.findByOrdinal(
                TimePeriod.adjustForInclusive(position),
            ).let {
                vm.session.setIntervalSelection(it ?: TimePeriod.A_WEEK)

                fragments.filterIsInstance<MyCouponsContentFragment>().forEach { fragment ->
                    fragment.interval = it ?: TimePeriod.A_WEEK
                    fragment.setInterval(fragment.interval)
                }

                setupSpinner(screen.firstSpinner, position, idmanSpinnerListener)

                return it ?: TimePeriod.A_WEEK
            }
        }
    }

    fun setPaginationEnabled(isEnabled: Boolean) {
        // Public so callers outside this activity can toggle paging. The flag is kept in the
        // session.
        vm.session.setEnabled(isEnabled)
    }

    /**
     * The arguments are compared in reverse, so sorting puts the newest wager date first.
     */
    private fun compareByWagerDate(
        ticket1: IddaaCouponItem,
        ticket2: IddaaCouponItem,
    ): Int {
        return ticket2.wagerDate.compareTo(ticket1.wagerDate)
    }

    /**
     * Sorts the caller's list in place, newest first. A null or empty list is passed on unchanged.
     * Only the fragment matching the current coupon type receives it.
     */
    fun setIddaaList(iddaaCoupons: ArrayList<IddaaCouponItem>?) {
        Log.i(TAG, "setIddaaList(iddaaCoupons.size: ${iddaaCoupons?.size})")

        iddaaCoupons
            .takeIf { !it.isNullOrEmpty() }
            ?.sortWith(::compareByWagerDate)

        findCurrentFragment()
            ?.takeIf { it.isViewModelInitialized() }
            ?.let {
                it.viewModel?.updateCoupons(iddaaCoupons, vm.session.sportName)
            }
    }

    /**
     * Confirming cancels the ticket by its sgTicketId and gameType, which are both null if the
     * ticket is null. Either button clears cancelLiveData so the observer stops reopening the
     * dialog.
     */
    private fun showCancelDialog(ticket: KenoUserTicket?) {
        PopupDisplay.showFlaggedDialog(
            this,
            null,
            getString(R.string.cancel_ticket),
            getString(R.string.action_ok),
            getString(R.string.action_cancel),
            null,
            false,
            object : DialogCallback {
                override fun onConfirm() {
                    vm.cancelSuperKenoTicket(ticket?.sgTicketId, ticket?.gameType)
                    vm.cancelLiveData.setValue(Pair(false, null))
                }

                override fun onCancel() {
                    vm.cancelLiveData.setValue(Pair(false, null))
                }
            },
        )
    }

    /**
     * Refills the shared Vector and returns that same instance. For "İdman", SAVED goes first when
     * count > 0 and last otherwise. Other known types get fixed lists, and an unknown or null type
     * leaves the list empty.
     */
    private fun createFragmentList(screenType: String?, count: Int): Vector<Fragment> {
        fragments.clear()
        when (screenType) {
            "\u0130dman" -> {
                if (count > 0) {
                    fragments.add(savedFragment)
                }

                fragments.apply {
                    add(mixedFragment)
                    add(outrightFragment)
                    add(completedFragment)
                    add(wonFragment)
                    add(lostFragment)

                    if (count <= 0) {
                        add(savedFragment)
                    }
                }
                return fragments
            }

            "Virtual Oyunlar" -> {
                fragments.apply {
                    add(mixedFragment)
                    add(wonFragment)
                    add(lostFragment)
                }
            }

            "Digital Oyunlar" -> {
                fragments.apply {
                    add(mixedFragment)
                    add(wonFragment)
                    add(lostFragment)
                }
            }

            "Ixnozo" -> {
                fragments.apply {
                    add(mixedFragment)
                    add(completedFragment)
                    add(wonFragment)
                    add(lostFragment)
                }
            }
            "Keno" -> {
                fragments.apply {
                    add(mixedFragment)
                    add(completedFragment)
                    add(wonFragment)
                    add(lostFragment)
                }
            }
        }

        return fragments
    }

    /**
     * Builds a local-time range from midnight seven days ago to 23:59:59.999 today. If today is
     * day 10 of a month, the range runs from day 3 at 00:00 through day 10 at 23:59:59.999,
     * covering eight calendar days.
     */
    private fun getLastWeekRange(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -7) // Go back one week
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val oneWeekAgo = calendar.timeInMillis // Milliseconds for start of one week ago

        val calendarceNow = Calendar.getInstance()
        calendarceNow.set(Calendar.HOUR_OF_DAY, 23)
        calendarceNow.set(Calendar.MINUTE, 59)
        calendarceNow.set(Calendar.SECOND, 59)
        calendarceNow.set(Calendar.MILLISECOND, 999)
        val now = calendarceNow.timeInMillis // Milliseconds for end of day today

        return Pair(oneWeekAgo, now)
    }

    /**
     * Updates the badge only when the "SAVED" tab exists and is a CountTabItem. A missing tab
     * gives null here, and the safe cast then does nothing.
     */
    private fun updateSavedTabCount(savedCount: Int?) {
        tabs.firstOrNull { it.tag == "SAVED" }
            .apply {
                (this as? CountTabItem)?.setCount(savedCount)
            }
    }

    /**
     * Like setIddaaList, this delivers to the fragment matching the coupon type, and only after
     * that fragment's view model is initialized.
     */
    fun setSavedCouponList(savedCoupons: ArrayList<SavedCoupon>?) {
        findCurrentFragment()
            ?.takeIf { it.isViewModelInitialized() }
            ?.let {
                it.viewModel?.updateSavedCoupons(savedCoupons, vm.session.sportName)
            }
    }

    /**
     * Each visibility flag is switched on for one screen type, except the filter, which is on for
     * every type but "Virtual İdman". The two types that get three fragments in createFragmentList
     * use fixed tabs. All other types scroll.
     */
    private fun updateTabMode(screenType: String?) {
        val viewModelCurrent = vm.session
        viewModelCurrent.setFilterVisibility(screenType != "Virtual \u0130dman")
        viewModelCurrent.setLoadingVisibility(screenType == "Virtual \u0130dman")
        viewModelCurrent.setEmptyVisibility(screenType == "Virtual Oyunlar")
        viewModelCurrent.setErrorVisibility(screenType == "Digital Oyunlar")
        viewModelCurrent.setSecondFilterVisibility(screenType == "Ixnozo")
        viewModelCurrent.setListVisibility(screenType == "\u0130dman")
        if (screenType == "Virtual Oyunlar" || screenType == "Digital Oyunlar") {
            screen.baseTabLayout.setTabMode(TabLayout.MODE_FIXED)
        } else {
            screen.baseTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        }
    }

    /**
     * The "current" fragment is the one whose tabType equals the session coupon type, not the
     * pager's visible page. It is null when no fragment matches.
     */
    private fun findCurrentFragment() =
        fragments.filterIsInstance<MyCouponsContentFragment>()
            .firstOrNull { it.tabType == vm.session.couponType }

    /**
     * Building the adapter also rebuilds the shared fragments list, through createFragmentList, as
     * a side effect.
     */
    private fun createPagerAdapter(screenType: String, couponCount: Int) =
        TabPagerAdapter(
            supportFragmentManager,
            createFragmentList(screenType, couponCount),
            FilterOptions.getStatusFilterLabels(screenType, couponCount),
        )

    /**
     * A first-page fetch (more = false) first resets the digital scroll listener with
     * clearPrevious, so paging starts again for the new interval or tab.
     */
    private fun fetchJaldaRix(interval: TimePeriod, tabType: String, more: Boolean) {
        if (!more) {
            digitalScrollListener.clearPrevious()
        }
        vm.fetchDigitalHistory(interval, tabType, more)
    }

    /**
     * Same reset-then-fetch rule for the Ixnozo tickets list.
     */
    private fun fetchIxnozoGames(interval: TimePeriod, tabType: String, more: Boolean) {
        if (!more) {
            ixnozoScrollListener.clearPrevious()
        }
        vm.fetchIxnozoTickets(interval, tabType, more)
    }

    /**
     * Same reset-then-fetch rule for the virtual history list.
     */
    private fun fetchJalsaNo(interval: TimePeriod, tabType: String, more: Boolean) {
        if (!more) {
            jalsaNoScrollListener.clearPrevious()
        }
        vm.fetchVirtualHistory(interval, tabType, more)
    }

    /**
     * Maps the view model's progress flag to showing the cancelable progress dialog or hiding it.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            showCancelableProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    companion object {
        private const val TAG = "_MyCoupons_"
    }
}
