/*
 * Runs a game-lobby screen that shows filterable game banners, a category strip, tag-based search
 * and a slider of recent winners, and launches the chosen game in the right screen for its
 * provider. Banner, category, balance and winner data arrive through LiveData observers on the
 * view model. `banners` is the single source list that every category filter and text search
 * re-derives from. Winners collected from the view model are buffered in `topWinners`. A
 * two-second handler loop moves them one at a time into the four-slot `latestWinsWithRules`
 * slider. Launches that need a login are parked in the pending fields and replayed in `onResume`.
 */
package com.milavo.android.ui.scenes.epoz

import app.winners.EPozBannerAdapter
import app.winners.EPozFilterCategoryAdapter
import app.winners.EPozTagAdapter
import app.winners.WinnerAdapter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.EpozLatestWinsRule
import com.milavo.android.models.EpozLatestWinsWithRule
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.ui.scenes.epoz.webview.EInstantLandscapeActivity
import com.milavo.android.ui.scenes.epoz.webview.EInstantPortraitActivity
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.scenes.game.GameWebViewLandscapeActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.jalsano.JalsaNoActivity
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment
import com.milavo.android.utils.CenterLayoutManager
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.FilterHelper
import com.milavo.android.utils.helpers.PageNameHelper
import com.milavo.domain.model.SocketTopWinner
import com.milavo.domain.model.epoz.PreLaunchExtras
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.remote.model.epoz.EPozBannerUiModel
import com.milavo.presentation.remote.model.epoz.EPozFilterCategoryUiModel
import com.milavo.presentation.remote.model.epoz.EPozTagUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainLayoutBinding
import app.coupon.period.GameProvider
import app.coupon.period.GameType
import app.coupon.period.HomepageSection
import app.coupon.period.MessageAudience
import app.extensions.clearText
import app.extensions.copyOrEmpty
import app.extensions.formatColorHex
import app.extensions.onResult
import app.extensions.onSuccess
import app.extensions.orDefault
import java.util.Locale
import java.util.UUID
import com.milavo.android.R
import app.push.SessionManager
import app.obreren.viewmodel.EPozMainViewModel

/**
 * Hilt-injected screen; `setupViews` must run before `observeViewModel` in `onCreate`, because
 * observers call into adapters and the slider adapter that `setupViews` wires up.
 */
@AndroidEntryPoint
class EPozMainActivity :
    Hilt_EPozMainActivity() {

    /**
     * Holds the `cybeMex` flag of a launch parked for login, so the resumed launch in `onResume`
     * reuses it.
     */
    private var landscapeMode: Boolean = false
    /**
     * Guards `addTopWinners` so repeated winner lists don't restart the polling loop; it is
     * cleared only by `stopWinnersPolling`.
     */
    private var winnersPollingActive = false

    /**
     * A single sheet instance is created on first use and reused for every successful announcement
     * state.
     */
    private val importantAnnouncementSheet by lazy {
        ImportantAnnouncementBottomSheetDialogFragment()
    }

    override val layoutId = R.layout.activity_epoz_main

    /**
     * Casts the base class's view model and binding; the view model cast holds because
     * `getViewModelClass` returns this same type.
     */
    private inline val vm get() = viewModel as EPozMainViewModel

    private inline val screen get() = binding as MainLayoutBinding

    override fun getViewModelClass(): Class<EPozMainViewModel> = EPozMainViewModel::class.java

    private val categoryAdapter by lazy { EPozFilterCategoryAdapter() }
    private val bannerAdapter   by lazy { EPozBannerAdapter() }
    private val tagAdapter      by lazy { EPozTagAdapter() }
    /**
     * Created in `setupSlider`, so it stays null until `setupViews` has run; the null-safe calls
     * elsewhere tolerate that.
     */
    private var sliderAdapter: WinnerAdapter?=null

    /**
     * Android-only banners from the latest load or cache; category filters and search both work
     * from this list and never from the adapter's current contents.
     */
    private var banners           = listOf<EPozBannerUiModel>()
    /**
     * Category id whose filter is reapplied whenever search text is cleared or shortened to one
     * character.
     */
    private var selectedCategoryId = MessageAudience.ALL.id

    /**
     * Set when a real-money launch needs a login; together with the following pending fields it
     * lets `onResume` replay the launch once the session exists.
     */
    private var pendingLaunch      = false

    private var pendingGameId      = ""

    private var pendingProvider    = ""

    private var pendingFromLink  = ""

    private var pendingProviderLink     = ""

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Buffer of incoming winners waiting to be shown; `pickLatestWinsWithRule` removes each winner
     * it moves into the slider.
     */
    private var topWinners = ArrayList<SocketTopWinner>()
    /**
     * Amount-threshold rules used to style slider entries; an empty or null list makes every
     * winner use the default rule.
     */
    private var winsRules: List<EpozLatestWinsRule>? = emptyList()
    /**
     * What the slider currently shows, newest first and capped at four entries by
     * `refreshLatestWins`.
     */
    private var latestWinsWithRules = ArrayList<EpozLatestWinsWithRule>()
    /**
     * Name of the last selected category tag, sent with category analytics and passed to the
     * banner adapter.
     */
    private var latestWinsTagText: String? = ""

    /**
     * Self-rescheduling loop: each run promotes winners into the slider and re-posts itself 2000
     * ms later, until `stopWinnersPolling` removes it.
     */
    private val winnersPoller = object : Runnable {
        override fun run() {
            refreshLatestWins()
            mainHandler.postDelayed(this, 2000L)
        }
    }
    /**
     * The first slider update with a new winner jumps to position 0 without animation, and later
     * ones smooth-scroll and animate.
     */
    private var firstSliderLoad = true


    /**
     * Binds the view model, attaches adapters and listeners, and sets up how the search box, tag
     * list, category strip and empty-result container swap visibility.
     */
    private fun setupViews() = with(screen) {

        setViewModel(this@EPozMainActivity.vm)
        lifecycleOwner = this@EPozMainActivity

        setupSlider()
        recyclerOne.layoutManager = CenterLayoutManager(this@EPozMainActivity, RecyclerView.HORIZONTAL, false)
        recyclerOne.adapter = categoryAdapter
        recyclerFour.adapter = bannerAdapter
        recyclerTwo.adapter = tagAdapter

        // Picking a category scrolls the strip, clears any search and re-filters banners; see
        // `selectTag`.
        categoryAdapter.setCategorySelectedListener { pos, id, tagName ->
            selectTag(pos, id, tagName)
        }
        tagAdapter.setTagClickListener(::fillSearchText)
        bannerAdapter.setBannerActionListener { gameId, live, provider, providerLink, cybeMex, fromLink, gameType ->
            launchGameFromTag(gameId, live, provider, providerLink, cybeMex, fromLink, gameType)
        }
        bannerAdapter.setLaunchListener { provider, gameId, _ ->
            preLaunchSpeculativeGame(provider, gameId)
        }
        bannerAdapter.setLinkListener(::preLaunchCybeMex)
        bannerAdapter.setBannerClickListener(::trackCategoryClick)

        // Search rules by length: empty restores the tag list; one character shows the current
        // category; two or more run a text filter; three or more also log a search event, e.g.
        // "sl" filters silently while "slo" is tracked.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {
                if (s.isNullOrEmpty()) {
                    recyclerTwo.visibility = View.VISIBLE
                    logoImage.setImageResource(R.drawable.ic_search)
                    return
                }
                logoImage.setImageResource(
                    if (s.toString().length.orDefault() > 0) R.drawable.ic_search_clear else R.drawable.ic_search
                )
                val textLen = s.toString().length
                if (textLen <= 1) {
                    containerTwo.visibility = View.GONE
                    filterBannersByCategory(selectedCategoryId)
                } else {
                    // `passesFilter` returns true when nothing matched, which the event reports as
                    // "Empty".
                    val noResult = passesFilter(s.toString())
                    if (textLen >= 3) {
                        AnalyticsTracker.trackDetailedEvent(
                            "EpozQazan",
                            "SearchClick",
                            if (noResult) "Empty" else "Games",
                            searchQuery = s.toString(),
                        )
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // This second watcher reacts only after the text becomes empty, restoring the tag list,
        // search icon and category results, including when `clearText` empties the field from
        // code.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString()?.isNotEmpty() == true) return
                recyclerTwo.visibility = View.VISIBLE
                logoImage.setImageResource(R.drawable.ic_search)
                filterBannersByCategory(selectedCategoryId)
            }
            override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
        })
        // While the search box has focus, the category strip is replaced by the title and the tag
        // suggestions.
        searchEditText.setOnFocusChangeListener { v, has ->
            recyclerOne.visibility = if (has) View.GONE else View.VISIBLE
            titleText.visibility       = if (has) View.VISIBLE else View.GONE
            recyclerTwo.visibility      = if (has) View.VISIBLE else View.GONE
        }
        // The title acts as a cancel control: it restores category results, reshuffles the tag
        // list, clears and unfocuses the search box and hides the keyboard.
        titleText.setOnClickListener {
            recyclerTwo.visibility = View.VISIBLE
            filterBannersByCategory(selectedCategoryId)
            tagAdapter.setList(collectDistinctTags())
            containerTwo.visibility = View.GONE
            recyclerOne.visibility  = View.VISIBLE
            searchEditText.clearText()
            searchEditText.clearFocus()
            keyboardStatus(false, it)
        }

        // The content layout becomes visible on the first vertical scroll of the banner list and
        // is not hidden again here.
        recyclerFour.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (contentLayout.visibility == View.VISIBLE) return
                if (dy != 0) {
                    contentLayout.visibility = View.VISIBLE
                }
            }
        })

        // The search icon clears the query; the text watchers then also see the now empty text.
        logoImage.setOnClickListener {
            searchEditText.clearText()
            recyclerTwo.visibility  = View.VISIBLE
            containerTwo.visibility = View.GONE
            filterBannersByCategory(selectedCategoryId)
        }


    }

    /**
     * Warms up a real-money launch when a banner asks for it; the prefetch key is provider, game
     * id and "REAL" joined by dashes, e.g. "p-42-REAL". A failure only logs, so the user's tap
     * path is never interrupted.
     */
    private fun preLaunchSpeculativeGame(provider: String, gameId: String) {
        runCatching {
            vm.preLaunchGame(provider, gameId, "REAL", PreLaunchExtras.None)
            vm.prefetchGame(provider, gameId, "REAL", "${provider}-${gameId}-REAL")
        }.onFailure { e ->
            android.util.Log.w("EPozMainActivity", "speculative preLaunchGame crashed; skipping", e)
        }
    }

    /**
     * Same warm-up for a banner link listener, passing its `launchGameType` where a game id is
     * otherwise used.
     */
    private fun preLaunchCybeMex(provider: String, launchGameType: String) {
        runCatching {
            vm.preLaunchGame(provider, launchGameType, "REAL", PreLaunchExtras.None)
        }.onFailure { e ->
            android.util.Log.w("EPozMainActivity", "digital speculative preLaunchGame crashed; skipping", e)
        }
    }

    /**
     * Attached as the slider's touch listener; returning true consumes every touch so the slider
     * cannot be dragged and moves only by code.
     */
    private fun consumeTouch(v: View, e: MotionEvent): Boolean {
        return true
    }

    /**
     * Banner taps never come from the live-table bet slip, so that flag is fixed to false.
     */
    private fun launchGameFromTag(
        id: String,
        live: Boolean,
        provider: String,
        providerLink: String?,
        cybeMex: Boolean,
        fromLink: String?,
        gameType: String?,
    ) = launchGame(
        id                        = id,
        live                      = live,
        provider                  = provider,
        openBetSlipFromLiveTable  = false,
        cybeMex               = cybeMex,
        providerLink              = providerLink,
        fromLink                  = fromLink,
        gameType                  = gameType,
    )


    /**
     * Triggers a refresh when a session exists, then routes each view model stream to its handler;
     * all observers are bound to this activity's lifecycle.
     */
    private fun observeViewModel() {

        vm.refreshIfLoggedIn()

        vm.userBalanceState.observe(this, Observer(::handleBalanceResource))
        vm.userProfileState.observe(this, Observer(::handleAnnouncementCountResource))
        vm.announcementState.observe(this, Observer(::showAnnouncementDetail))
        vm.filterCategoryState.observe(this, Observer(::updateFilterCategories))
        vm.bannerState.observe(this, Observer(::updateBanners))
        vm.topWinnerObservable.observe(this, Observer(::addTopWinner))
        // The item list is cast to winners without a check, so it must only ever carry
        // `SocketTopWinner` elements.
        @Suppress("UNCHECKED_CAST")
        vm.itemListState.observe(this) { addTopWinners(it as List<SocketTopWinner>?) }


    }

    /**
     * Clears the query and hides both the empty-result container and the tag suggestions.
     */
    private fun resetSearchUi() = with(screen) {
        containerTwo.visibility = View.GONE
        searchEditText.clearText()
        recyclerTwo.visibility  = View.GONE
    }

    /**
     * When no tag name is known and the "all" category is active, the label is set to a fixed
     * "all" text before tracking, and it then stays set.
     */
    private fun trackCategoryClick(tagName: String?, tagId: Int) {
        if (latestWinsTagText.isNullOrEmpty() && selectedCategoryId == MessageAudience.ALL.id) {
            latestWinsTagText = "Hamısı"
        }
        AnalyticsTracker.trackDetailedEvent(
            "EpozQazan",
            "CategoryClick",
            latestWinsTagText ?: "",
            tagName,
            tagId,
        )
    }

    /**
     * The search is reset before filtering so that `refreshFilteredBanners` logic keyed on the
     * query cannot override the new category; the banner list then scrolls back to its top.
     */
    private fun selectTag(pos: Int, id: Int, tagName: String) = with(screen) {
        recyclerOne.smoothScrollToPosition(pos)
        resetSearchUi()
        selectedCategoryId = id
        bannerAdapter.resetSelection()
        filterBannersByCategory(id)
        recyclerFour.smoothScrollToPosition(0)
        latestWinsTagText = tagName
    }

    /**
     * Merges the tags of all banners, keeps one per `nameText` and shuffles them, so the order
     * differs on each call. Deduplication runs before the visibility filter, so the first banner
     * carrying a name decides whether that name is shown.
     */
    private fun collectDistinctTags(): List<EPozTagUiModel> {
        val tags = mutableListOf<EPozTagUiModel>()
        banners.forEach { banner -> tags += banner.tagList }
        return tags
            .distinctBy { it.nameText }
            .filter { it.isVisible }
            .shuffled()
    }

    /**
     * Tapping a tag types it into the search box with the cursor at the end, which fires the
     * watchers and runs the text filter.
     */
    private fun fillSearchText(tagText: String) = with(screen) {
        recyclerTwo.visibility = View.GONE

        titleText.visibility               = View.VISIBLE
        searchEditText.setText(tagText)
        searchEditText.setSelection(tagText.length)
    }

    /**
     * Only a successful state opens the sheet; loading and error states are ignored.
     */
    private fun showAnnouncementDetail(st: UiState<AnnouncementDetailUiModel>) {
        if (st is UiState.Success) {
            val banner = st.data
            val section = HomepageSection.EPOZ_QAZAN_HOMEPAGE
            importantAnnouncementSheet.show(
                banner,
                section,
                PageNameHelper.getPageName(section).orEmpty()
            )
        }
    }

    /**
     * Success updates the header balance, and failure goes to `handleBalanceError`.
     */
    private fun handleBalanceResource(resource: Resource<Balance>) {
        resource.onResult(::updateBalance, ::handleBalanceError)
    }

    private fun updateBalance(balance: Balance?) {
        vm.gameHelper.initHeader()
        vm.gameHelper.updateBalance(balance)
    }

    /**
     * This one error code clears the session and restarts the screen; any other error only
     * re-initialises the header.
     */
    private fun handleBalanceError(error: ServiceErrorModel?) {
        if (error?.code == "misli.900001")
            restartActivity()
        else
            vm.gameHelper.initHeader()
    }


    /**
     * Only successful results update the header's announcement badge; a null count is skipped in
     * `updateAnnouncementCount`.
     */
    private fun handleAnnouncementCountResource(resource: Resource<AnnouncementCount>) {
        resource.onSuccess { announcementCount ->
            updateAnnouncementCount(announcementCount)
        }
    }

    private fun updateAnnouncementCount(announcementCount: AnnouncementCount?) {
        announcementCount?.let { vm.gameHelper.setAnnouncementCount(it.count) }
    }


    /**
     * Built-in categories from `FilterHelper` come first, followed by the active server categories
     * in server order.
     */
    private fun updateFilterCategories(st: UiState<List<EPozFilterCategoryUiModel>>){
        if (st is UiState.Success) {
            val categories = st.data

            val fullList = FilterHelper.buildFilterCategories(this)
            fullList.addAll(categories.filter { it.isActive })

            categoryAdapter.setList(fullList)

        }

    }

    /**
     * Keeps only Android banners, rebuilds tag suggestions and reapplies whichever query or
     * category is active.
     */
    private fun updateBanners(st: UiState<List<EPozBannerUiModel>>) {

        if (st is UiState.Success) {
            banners = st.data
                .filter { it.isAndroid }
            tagAdapter.setList(collectDistinctTags())
            refreshFilteredBanners()
        }
    }

    /**
     * The slider uses a horizontal linear layout. Change animations are turned off so updating an
     * item doesn't cross-fade it, and entry animation is left to `animateFirst`.
     */
    private fun setupSlider() {
        sliderAdapter = WinnerAdapter()
        screen.recyclerThree.adapter = sliderAdapter
        screen.recyclerThree.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        screen.recyclerThree.setOnTouchListener { v, e -> consumeTouch(v, e) }
        // Disable change animations
        (screen.recyclerThree.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * Single live winners are checked against both the buffer and the slider before buffering, and
     * each kept one gets a fresh uuid so identical payloads stay distinct items.
     */
    private fun addTopWinner(item: SocketTopWinner?) {
        if (item == null) return
        if (isDuplicateWinner(item)) return
        val uniqueItem = item.copy(uuid = UUID.randomUUID().toString())
        topWinners = (topWinners + uniqueItem).copyOrEmpty()

    }


    /**
     * Unlike `addTopWinner`, list entries are buffered without the duplicate check; each still
     * gets its own uuid. The call starts polling even when the list is empty.
     */
    private fun addTopWinners(list: List<SocketTopWinner>?) {
        if (!list.isNullOrEmpty()) {
            list.forEach { w ->
                val uniqueItem = w.copy(uuid = UUID.randomUUID().toString())
                topWinners = (topWinners + uniqueItem).copyOrEmpty()
            }
            Log.d("EPOZlIST", topWinners.size.toString())
        }
        if (!winnersPollingActive) startWinnersPolling()
    }

    /**
     * Two winners count as the same when masked name, net amount, game id and slug all match,
     * whether the earlier one is still buffered or already shown.
     */
    private fun isDuplicateWinner(item: SocketTopWinner): Boolean {
        return topWinners.any { e ->
            e.maskedNameAndSurname == item.maskedNameAndSurname &&
            e.netWinningAmount    == item.netWinningAmount &&
            e.gameId              == item.gameId &&
            e.slug                == item.slug
        } || latestWinsWithRules.any { e ->
            e.latestWins?.maskedNameAndSurname == item.maskedNameAndSurname &&
            e.latestWins?.netWinningAmount     == item.netWinningAmount &&
            e.latestWins?.gameId               == item.gameId &&
            e.latestWins?.slug                 == item.slug
        }
    }

    /**
     * Fallback style with no bounds and zero threshold, coloured from the default latest-wins
     * colour resource.
     */
    private fun createDefaultRule(): EpozLatestWinsRule {
        val color = ContextCompat.getColor(this, R.color.epoz_latest_wins_default).formatColorHex()
        return EpozLatestWinsRule(
            null,
            0,
            color,
            null,
        )
    }

    /**
     * Returns the earliest buffered winner whose matching rule has the strictly highest
     * `minRange`, and removes it from the buffer. Example: rules at 0, 100 and 500, and winners
     * 250, 600 and 700 in order: 250 gets rule 100 and is chosen first, 600 replaces it with rule
     * 500, and 700 also maps to 500 but does not replace it, so the 600 winner is returned.
     */
    private fun pickLatestWinsWithRule(): EpozLatestWinsWithRule? {
        if (topWinners.isEmpty()) return null

        var best: EpozLatestWinsWithRule? = null
        for (winner in topWinners) {
            val amount = winner.netWinningAmount?.toInt() ?: 0
            // A winner's rule is the one with the largest `minRange` not above its amount; with no
            // rule below the amount, the default rule is used.
            val rule = (winsRules
                ?.filter { (it.minRange ?: 0) <= amount }
                ?.maxByOrNull { it.minRange ?: 0 }
                ?: createDefaultRule()).copy()
            // Keep the earliest winner among those with the highest rule
            if (best != null && (rule.minRange ?: 0) <= (best?.winsRule?.minRange ?: 0)) continue
            best = EpozLatestWinsWithRule(winner, rule)
        }


        if (best != null) {
            // Removal is by the uuid assigned on arrival, so only the picked entry leaves the
            // buffer even if its payload repeats.
            topWinners.removeAll { w -> w.uuid == best?.latestWins?.uuid }
            return best
        } else {
            return EpozLatestWinsWithRule(
                latestWins = topWinners.first(),
                winsRule = createDefaultRule()
            )
        }


    }



    /**
     * Removing before posting keeps at most one pending run of the loop.
     */
    private fun startWinnersPolling() {
        mainHandler.removeCallbacks(winnersPoller)
        mainHandler.post(winnersPoller)
        winnersPollingActive = true
    }

    private fun stopWinnersPolling() {
        mainHandler.removeCallbacks(winnersPoller)
        winnersPollingActive = false
    }

    /**
     * Rebuilds the slider list from a copy: an empty slider is filled with up to four picks in one
     * pass without animation; otherwise one new winner is pushed to the front, the oldest beyond
     * four is dropped, and the newcomer is marked selected.
     */
    private fun refreshLatestWins() {
        val updatedList = latestWinsWithRules.toMutableList()

        // True only when a single new winner was added to an already populated slider, which is
        // the case that scrolls and animates.
        val addNewUUID = if (updatedList.isEmpty()) {
            repeat(4) {
                pickLatestWinsWithRule()?.let { updatedList.add(0,it) }
            }
            false
        } else {
            val newLatestWins = pickLatestWinsWithRule()
            newLatestWins?.let {
                updatedList.add(0, it)
                if (updatedList.size > 4) updatedList.removeAt(updatedList.lastIndex)
               sliderAdapter?.setSelectedUuid(it.latestWins?.uuid)
                true
            } ?: false  // Couldn't pick an item, so no new UUID to add
        }

        // Update empty/list visibility
        screen.containerOne.visibility = if (updatedList.isEmpty()) View.VISIBLE else View.GONE
        screen.recyclerThree.visibility = if (updatedList.isNotEmpty()) View.VISIBLE else View.GONE

        // Update the main list
        latestWinsWithRules = updatedList.copyOrEmpty()


        if (addNewUUID) {
            // With only one entry there is nothing to slide past, so the entry animation is
            // skipped.
            val newUUID = updatedList.size > 1
            sliderAdapter?.setSelectedUuid(updatedList[0].latestWins?.uuid)
            // The first such update jumps straight to the start and submits without animating.
            if (firstSliderLoad) {
                screen.recyclerThree.scrollToPosition(0)
                firstSliderLoad = false

                sliderAdapter?.submitList(updatedList.copyOrEmpty())
                return
            }

            sliderAdapter?.submitList(updatedList.copyOrEmpty())
            // Smooth-scrolls to position 0 with a fixed 400 ms deceleration, and starts the entry
            // animation 100 ms after scrolling begins so the new first item is laid out by then.
            val smoothScroller = object : LinearSmoothScroller(screen.recyclerThree.context) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START

                override fun onStart() {
                    super.onStart()
                    screen.recyclerThree.postDelayed({
                        animateFirst(newUUID)
                    }, 100)

                }

                override fun calculateTimeForDeceleration(dx: Int): Int {
                    return 400
                }
            }
            smoothScroller.targetPosition = 0
            screen.recyclerThree.layoutManager?.startSmoothScroll(smoothScroller)
        }
        else{
            sliderAdapter?.submitList(updatedList.copyOrEmpty())
        }

    }

    /**
     * Views and observers are set up first; the rules are read afterwards, and only entries of the
     * rule type are kept. Slider taps launch in real-money portrait mode and pass the game name as
     * both the provider link and the origin link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
        winsRules = AppConfigHelper.epozLatestWinsRules.filterIsInstance<EpozLatestWinsRule>()
        sliderAdapter?.setListener { gameId, gameName, provider ->
            launchGame(
                id = gameId.orEmpty(),
                live = false,
                provider = provider,
                openBetSlipFromLiveTable = false,
                cybeMex = false,
                providerLink = gameName,
                fromLink = gameName,
            )
        }
    }

    // Ensure callbacks are removed
    override fun onDestroy() {
        // Closes the winners feed and cancels the polling loop so the handler does not re-post
        // into a destroyed screen.
        super.onDestroy()
        vm.disconnectTopWinners()
        stopWinnersPolling()
    }

    /**
     * Animates the item at position 0 from transparent, 80% size and 200 px to the left into place
     * over 800 ms; nothing happens if that holder is not laid out.
     */
    private fun animateFirst(newUUID:Boolean) {
        if (newUUID) {
            // Fade in and scale up for first item
            screen.recyclerThree.findViewHolderForAdapterPosition(0)?.let { vh ->
                if (vh is WinnerAdapter.WinnerViewHolder) {
                    vh.itemView.apply {
                        alpha = 0f
                        scaleX = 0.8f
                        scaleY = 0.8f
                        translationX = -200f
                        animate()
                            .alpha(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .translationX(0f)
                            .setDuration(800)
                            .setInterpolator(DecelerateInterpolator())
                            .start()
                    }
                }
            }
        }
    }

    /**
     * Any touch anywhere hides the soft keyboard before normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideSoftKeyboard()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * If logged in and we had a pending launch, complete it now.
     * Otherwise just refresh state as needed.
     */
    override fun onResume() {
        super.onResume()
        // A parked launch is replayed once a session exists; the early return skips the data
        // refresh for this resume, since the screen is being left for the game.
        if (SessionManager.isLoggedIn() && pendingLaunch) {
            // user just logged in: continue launching
            launchGame(
                id =pendingGameId,
                live = false,
                provider = pendingProvider,
                openBetSlipFromLiveTable = false,
                cybeMex = landscapeMode,
                providerLink = pendingProviderLink,
                fromLink = pendingFromLink,
            )

            pendingLaunch = false
            return
        }

        // An anonymous user can't stay on the user-special category, so it falls back to "all".
        bannerAdapter.resetSelection()
        refreshData()

        if (selectedCategoryId == MessageAudience.USER_SPECIAL.id && !SessionManager.isLoggedIn()) {
            categoryAdapter.clearSelection()
            selectedCategoryId = MessageAudience.ALL.id
            filterBannersByCategory(selectedCategoryId)
        }
        // Restarts the winner feed that `onStop` halted, and reloads the balance and popup content
        // for this page.
        vm.refreshTopWinners()
        vm.refreshIfLoggedIn()
        vm.loadPopupContent(PageNameHelper.getPageName(HomepageSection.EPOZ_QAZAN_HOMEPAGE))


    }

    /**
     * Empties both winner lists so stale entries aren't shown on return, then halts the view
     * model's winner updates.
     */
    override fun onStop() {
        super.onStop()

        topWinners.clear()
        latestWinsWithRules.clear()

        vm.stopTopWinnerUpdates()
    }

    /**
     * Cached banners from `FilterHelper` are used when its refreshing (logged in) or loading
     * (logged out) flag is set; otherwise the view model loads fresh banners. Categories come from
     * the cache only when a filter is applied.
     */
    private fun refreshData() {
        if (SessionManager.isLoggedIn()) {
            if (FilterHelper.isRefreshing) loadBannersFromCache(isUserSpecific = true)
            else vm.loadBanners()
        } else {
            if (FilterHelper.isLoading) loadBannersFromCache(isUserSpecific = false)
            else vm.loadBanners()
        }
        if (FilterHelper.isFilterApplied) loadCategoriesFromCache()
    }

    /**
     * Uses the helper's cached list as the banner source, then rebuilds tags and reapplies the
     * active query or category; the session flag is not used here.
     */
    private fun loadBannersFromCache(isUserSpecific: Boolean) {
        banners = FilterHelper.filterCategories
        tagAdapter.setList(collectDistinctTags())
        refreshFilteredBanners()
    }

    private fun loadCategoriesFromCache() {
        val full = FilterHelper.buildFilterCategories(this)
        full.addAll(FilterHelper.sortOptions)
        categoryAdapter.setList(full )
    }

    /**
     * A query longer than one character takes precedence over the selected category, matching the
     * search watcher's thresholds.
     */
    private fun refreshFilteredBanners() {
        val query = screen.searchEditText.text?.toString().orEmpty()
        when {
            query.length > 1 -> passesFilter(query)
            else -> filterBannersByCategory(selectedCategoryId)
        }
    }

    /**
     * "All" is ordered by priority, "new" keeps flagged banners, user-special takes the helper's
     * selected filters, and any other id matches the banner's game categories.
     */
    private fun filterBannersByCategory(typeId: Int) {
        val raw = when (typeId) {
            MessageAudience.ALL.id ->
                banners.sortedBy { it.priority }
            MessageAudience.NEW.id ->
                banners.filter { it.isNew }
            MessageAudience.USER_SPECIAL.id ->
                FilterHelper.selectedFilters
            else ->
                banners.filter { it.gameCategoryList.contains(typeId) }
        }
        // fall back to the full list when the filter yields nothing
        val list = raw.ifEmpty { banners }
        // The last selected tag name travels with the list to the adapter.
        bannerAdapter.setBanners(list, latestWinsTagText)

    }

    /**
     * Routes a launch by provider after deciding the play mode: `live` means "FUN", otherwise
     * "REAL".
     */
    private fun launchGame(
        id: String,
        live: Boolean,
        provider: String,
        openBetSlipFromLiveTable: Boolean,
        cybeMex: Boolean,
        providerLink: String?,
        fromLink: String?,
        gameType : String? = null,
    ) {
        // A real-money launch without a session is saved to the pending fields and sent to login
        // instead; bet-slip launches from live tables are exempt.
        if (!live && !SessionManager.isLoggedIn() && !openBetSlipFromLiveTable) {
            pendingLaunch   = true
            pendingGameId   = id
            pendingProvider = provider
            pendingProviderLink = providerLink.orEmpty()
            pendingFromLink   = fromLink.orEmpty()

            landscapeMode = cybeMex

            Utils.startActivityWithFlags(LoginActivity::class.java, null, false)

            return
        }
        // A bet-slip launch from a live table ends here without opening anything.
        if (openBetSlipFromLiveTable) return

        val playType = if (live) "FUN" else "REAL"
        // NSOFT providers need the provider link carried in the pre-launch extras.
        val extras = if (provider in GameProvider.NSOFT.providerList)
            PreLaunchExtras.Nsoft(providerLink.orEmpty())
        else
            PreLaunchExtras.None
        // BETSOLUTIONS providers skip pre-launch and open through a link; a pre-launch failure for
        // the others only logs, so the launch itself continues.
        if (provider !in GameProvider.BETSOLUTIONS.providerList) {
            runCatching {
                vm.preLaunchGame(provider, id, playType, extras)
            }.onFailure { e ->
                Log.w("EPozMainActivity", "preLaunchGame trigger crashed; skipping", e)
            }
        }

        when {
            // Provider lists are checked in this order, so a provider in several lists takes the
            // first match; anything unlisted opens the instant-game screen chosen by `cybeMex`.
            provider in GameProvider.BETSOLUTIONS.providerList ->
                openDynamicLink(providerLink.orEmpty(), cybeMex)
            provider in GameProvider.NSOFT.providerList -> {
                val activityClass = if (cybeMex) GameWebViewLandscapeActivity::class.java
                    else GameWebViewActivity::class.java
                val bundle = Bundle().apply {
                    putSerializable("gameType", GameType.NSOFT)
                    putString("providerLink", providerLink)
                    putString("fromType", "digital")
                    putString("playType", if (live) "FUN" else "REAL")
                    putString("provider", provider)
                    putString("gameId", id)
                }
                Utils.startActivity(activityClass, bundle)
            }
            provider in GameProvider.GROOVE.providerList -> {
                if (cybeMex) {
                    Utils.startActivity(
                        GameWebViewLandscapeActivity::class.java,
                        buildGameLaunchBundle(live, provider, id, fromLink, gameType)
                    )
                } else {
                    Utils.startActivity(
                        GameWebViewActivity::class.java,
                        buildGameLaunchBundle(live, provider, id, fromLink, gameType)
                    )
                }
            }
            provider in GameProvider.HIGHLIGHT.providerList -> {
                val bundle = Bundle().apply {
                    putString("solriDexType", id)
                    putBoolean("isLandscapeMode", cybeMex)
                    putBoolean("isFromEPoz", true)
                    if (provider.isNotEmpty()) putString("provider", provider)
                }
                Utils.startActivityWithFlags(JalsaNoActivity::class.java, bundle, false)
            }
            !cybeMex ->
                Utils.startActivity(
                    EInstantPortraitActivity::class.java,
                    buildGameLaunchBundle(live, provider, id, providerLink, gameType)
                )
            else ->
                Utils.startActivity(
                    EInstantLandscapeActivity::class.java,
                    buildGameLaunchBundle(live, provider, id, providerLink, gameType)
                )
        }
    }

    /**
     * Clears the session, closes this screen and reopens it with the same intent, so it restarts
     * logged out.
     */
    private fun restartActivity() {
        MyApplication.clearSession()
        finish()
        startActivity(intent)
    }

    /**
     * Adds an `isLandscapeMode` query flag to the given base link and hands the result to the
     * dynamic links manager.
     */
    private fun openDynamicLink(
        base:                String,
        isLandscapeMode:     Boolean,
    ) {
        val builder = Uri.parse(base).buildUpon()

        builder.appendQueryParameter("isLandscapeMode", isLandscapeMode.toString())
        dynamicLinksManager.setAvatarName(builder.build().toString())
    }

    /**
     * Matches banners whose lower-cased title contains the lower-cased query, using Azerbaijani
     * casing rules for dotted and dotless i, or whose tag name equals the query ignoring case.
     * With no match, it shows the empty container and the tag list and displays every banner. It
     * returns true when nothing matched.
     */
    private fun passesFilter(filter: String): Boolean = with(screen) {

        val filteredContentsList = mutableListOf<EPozBannerUiModel>()

        for (content in banners) {
            val contentName = content.titleText
                .lowercase(Locale("AZ", "az"))
            val checkName = filter.lowercase(Locale("AZ", "az"))
            if (contentName.contains(checkName) ||
                content.tagList.any { it.nameText.equals(filter, ignoreCase = true) }
            ) {
                filteredContentsList.add(content)
            }
        }

        recyclerTwo.visibility = if (filteredContentsList.isEmpty()) View.VISIBLE else View.GONE
        containerTwo.visibility = if (filteredContentsList.isNotEmpty()) View.GONE else View.VISIBLE
        bannerAdapter.setBanners(
            if (filteredContentsList.isEmpty()) banners else filteredContentsList
        )
        filteredContentsList.isEmpty()
    }

    /**
     * Groove and NSOFT games get a `gameType`, a string id and both names. Any other provider gets
     * an integer `gameId`, and its fifth argument is stored as `gameName`.
     */
    private fun buildGameLaunchBundle(
        live          : Boolean,
        provider      : String,
        gameId        : String,
        gameName      : String?,
        displayName   : String?,
    ): Bundle = Bundle().apply {
        putString("playType", if (live) "FUN" else "REAL")
        putString("provider", provider)

        val isGameProvider = provider in GameProvider.GROOVE.providerList ||
                provider in GameProvider.NSOFT.providerList

        if (isGameProvider) {
            val gameType = when {
                provider in GameProvider.GROOVE.providerList -> GameType.GROOVE
                else                                         -> GameType.NSOFT
            }
            putSerializable("gameType", gameType)
            putString("gameName",   gameName)
            putString("gameId",     gameId)
            putString("displayName", displayName)
        } else {
            // `toInt` throws on non-numeric text, so ids for these providers must be plain
            // integers.
            putInt("gameId",    gameId.toInt())
            putString("gameName", displayName)
        }
    }
}
