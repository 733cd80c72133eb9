/*
 * Builds a virtual-sports lobby with an auto-advancing banner slider, category tabs and a vertical
 * list of game sections. onCreate requests five banner placements, and each one's LiveData has its
 * own observer: the slider key feeds setupSlider, and the other four keys each append one
 * ZenneRexMain to mainSections. The tab adapter then narrows that shared list. Game and banner
 * taps go through openGameOrLogin or handleDynamicLink. These store the target in the pending
 * fields when the user is logged out, and onResume replays it after login.
 */
package com.milavo.android.ui.scenes.jalsano

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.coupon.period.GameProvider
import app.coupon.period.HomepageSection
import app.extensions.copyOrEmpty
import app.extensions.setStatusBarTint
import app.push.SessionManager
import app.resources3.DrawableResources
import app.resources3.ResourceIdsPrimary
import app.resources3.StringResources
import app.ui.binding.MainNavigationBinding
import app.zennerex.BannerViewModel
import app.zennerex.FilterAdapter
import app.zennerex.SolriDexBannerAdapter
import app.zennerex.ZenneRexMainAdapter
import com.milavo.android.models.ZenneRexMain
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class ZenneRexMainActivity :
    HiltZenneRexMainActivity() {

    /**
     * Holds the sheet lazily, so the fragment is created only when the first announcement Success
     * arrives; every later show() reuses that same instance.
     */
    private val announcementSheetLazy = lazy { createAnnouncementSheet() }
    private val announcementSheet
        get() = announcementSheetLazy.value

    override val layoutId: Int = ResourceIdsPrimary.activityZenneRexMain

    /**
     * These casts assume the base class holds a BannerViewModel; getViewModelClass names that same
     * class.
     */
    private inline val vm get() = viewModel as BannerViewModel

    private inline val screen get() = binding as MainNavigationBinding

    /**
     * Tab positions line up with ZenneRexMain.index values: position 1 to 3 selects the section
     * with that index, and position 0 shows everything.
     */
    private val categoryTitles = listOf(
        "Hamısı",
        "Futbol",
        "Digər idmanlar",
        "Yarışlar"
    )

    /**
     * Sections are appended in the order their responses arrive, not in index order. Nothing here
     * removes one, so a second Success for the same key adds a duplicate section.
     */
    private val mainSections = ArrayList<ZenneRexMain>()

    /**
     * Shared by onPageScrolled and advanceSlide, so auto-advance continues from whatever page the
     * user last swiped to.
     */
    private var pageIndex = 0
    private lateinit var timer: Timer
    private lateinit var timerTask: TimerTask
    /**
     * pendingLogin, pendingPath, pendingProvider and pendingDynamicLink carry a tapped target
     * across the trip to LoginActivity for onResume to finish.
     */
    private var pendingLogin = false
    private var pendingPath = ""
    private var pendingProvider = ""
    private var pendingDynamicLink = false
    private var sliderAdapter: SolriDexBannerAdapter? = null
    var timerStopped  = false
    private var categoryAdapter: FilterAdapter? = null
    private var gamesAdapter: ZenneRexMainAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTint(StringResources.statusBarColor)
        setupViews()
        setupCategoryTabs()
        observeViewModel()
        // The five requests are independent, so the slider and sections can fill in any order.
        vm.loadBanners("ANDROID_VI_SLIDER")
        vm.loadBanners("ANDROID_VI_ONE_CIKANLAR")
        vm.loadBanners("ANDROID_VI_FUTBOL")
        vm.loadBanners("ANDROID_VI_DIGER")
        vm.loadBanners("ANDROID_VI_YARISLAR")
    }

    override fun getViewModelClass(): Class<BannerViewModel> {
        return BannerViewModel::class.java
    }

    private fun setupViews() {
        screen.setPresenter(vm)
        val howToPlayBottomSheet = BottomSheetHowToPlay()
        val sharedPrefs = Prefs.getInstance()

        // The how-to-play sheet opens by itself until the user has dismissed it once
        if (!sharedPrefs.getBoolean("ZenneRexHowToPlayBottomSheet", false)) {
            howToPlayBottomSheet.show()
            screen.iconLeft.setBackgroundResource(DrawableResources.howToPlaySelected)
        }

        screen.iconLeft.setOnClickListener { v -> showHowToPlay(howToPlayBottomSheet, v) }
        howToPlayBottomSheet.clickListener { flag -> updateToggleBackground(this, flag) }

        // The list's listener routes game taps through the login check, not straight to
        // openJalsaNo.
        gamesAdapter = ZenneRexMainAdapter(this, dynamicLinksManager)
        screen.secondaryListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        screen.secondaryListView.adapter = gamesAdapter
        screen.iconRight.setOnClickListener { v -> openHome(v) }

        gamesAdapter?.setListener { provider, gameId -> openGameOrLogin(this, provider, gameId) }
    }

    fun setupCategoryTabs() {
        categoryAdapter = FilterAdapter(categoryTitles.toMutableList(), this)
        screen.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        screen.listView.adapter = categoryAdapter
        categoryAdapter?.setListener { position -> filterByCategory(this, position) }
    }

    fun observeViewModel() {
        vm.sliderBanners.observe(this) { state -> handleGamesState(this, state) }
        vm.oneCikanlarBanners.observe(this) { state -> addTopSection(this, state) }
        vm.futbolBanners.observe(this) { state -> addFootballSection(this, state) }
        vm.digerBanners.observe(this) { state -> addOtherSection(this, state) }
        vm.yarislarBanners.observe(this) { state -> addRaceSection(this, state) }
        vm.contentState.observe(this) { state -> showAnnouncement(this, state) }
    }

    /**
     * Runs on each Success from the slider LiveData. timerStopped becomes true only in
     * cancelTimers, so auto-slide starts here unless onDestroy has already run.
     */
    fun setupSlider(result: List<ZenneRexGameUiModel>) {
        sliderAdapter = SolriDexBannerAdapter(result.copyOrEmpty(), this)
        screen.viewPager.adapter = sliderAdapter

        if (!timerStopped) {
            startAutoSlide()
        }

        screen.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // onPageScrolled fires during user drags as well as programmatic moves, which keeps
            // pageIndex in step with the visible page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                setCurrentPage(position)
            }
        })
        sliderAdapter?.setClickListener { isDeepLinkHandling, path, provider ->
            handleDynamicLink(this, isDeepLinkHandling, path, provider)
        }
    }

    /**
     * Cancels the timer so its thread stops posting advances against a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimers()
    }

    fun setCurrentPage(position: Int) {
        pageIndex = position
    }

    // Moves the slider to the next page every five seconds
    private fun startAutoSlide() {
        // The first tick runs at time 0 and each tick posts advanceSlide 5000 ms later, so pages
        // change at about 5 s, 10 s, 15 s and so on. TimerTask runs off the main thread, which is
        // why the work goes through a main-looper Handler.
        timerTask = object : TimerTask() {
            override fun run() {
                Handler(Looper.getMainLooper()).postDelayed({
                    advanceSlide()
                }, 5000)
            }
        }
        timer = Timer()
        timer.schedule(timerTask, 0, 5000)
    }

    private fun cancelTimers() {
        // Both fields are lateinit and stay unset if setupSlider never ran. Reading them without
        // these checks would throw UninitializedPropertyAccessException.
        if (::timerTask.isInitialized) {
            timerTask.cancel()
        }
        if (::timer.isInitialized) {
            timer.cancel()
        }
        timerStopped = true
    }

    /**
     * Wraps to the first page. With 3 pages and pageIndex 2, the increment gives 3, and 3 >= 3
     * resets it to 0. With no adapter, nextPage stays 0, so the index always resets to 0.
     */
    private fun advanceSlide() {
        val adapter = screen.viewPager.adapter
        var nextPage = 0
        if (adapter != null) {
            nextPage = adapter.count
        }
        pageIndex++

        if (pageIndex >= nextPage) {
            pageIndex = 0
        }

        screen.viewPager.setCurrentItem(pageIndex)
    }

    /**
     * A null provider is stored as an empty string, while a null id is stored as null. Locale.ROOT
     * keeps upper-casing independent of the device language, such as Turkic dotted and dotless i.
     */
    fun openJalsaNo(id: String?, provider: String?) {
        val intent = Bundle()
        // Game types of NSOFT providers are passed unchanged, all others in upper case
        intent.putString(
            "solriDexType",
            if (GameProvider.NSOFT.providerList.contains(provider)) id else id?.uppercase(Locale.ROOT)
        )
        intent.putString("provider", provider.orEmpty())
        Utils.startActivityWithFlags(JalsaNoActivity::class.java, intent, false)
    }

    override fun onResume() {
        super.onResume()
        // Completes a launch deferred by openGameOrLogin or handleDynamicLink once the user comes
        // back logged in. If they return still logged out, the pending flag stays set and the
        // popup is loaded instead.
        if (pendingLogin && SessionManager.isLoggedIn() && pendingPath.isNotEmpty()) {
            if (pendingDynamicLink) {
                dynamicLinksManager.setAvatarName(pendingPath)
            } else {
                openJalsaNo(pendingPath, pendingProvider)
            }
            // Clearing these stops the same target from reopening on every later resume.
            // pendingDynamicLink is rewritten on the next tap, not here.
            pendingLogin = false
            pendingPath = ""
            pendingProvider = ""
        } else {
            // The announcement popup is requested only on resumes that do not complete a pending
            // launch. Its result reaches showAnnouncement through contentState.
            vm.loadPopup(SelectionStateStore.getSelectionId(HomepageSection.VIRTUAL_IDMAN_HOMEPAGE))
        }
    }

    companion object {

        private fun createAnnouncementSheet() = ImportantAnnouncementBottomSheetDialogFragment()

        /**
         * Called with the flag reported by the how-to-play sheet. It swaps the left icon between
         * its selected and unselected backgrounds.
         */
        fun updateToggleBackground(activity: ZenneRexMainActivity, checked: Boolean) {
            if (checked)
                activity.screen.iconLeft.setBackgroundResource(DrawableResources.howToPlaySelected)
            else
                activity.screen.iconLeft.setBackgroundResource(DrawableResources.howToPlayUnselected)
        }

        /**
         * Only the slider stream shows a service error. The four section handlers ignore every
         * state except a non-empty Success.
         */
        fun handleGamesState(activity: ZenneRexMainActivity, state: UiState<List<ZenneRexGameUiModel>>) {
            when (state) {
                is UiState.Success -> activity.setupSlider(state.data)
                is UiState.Error -> Utils.showServiceError(ServiceErrorModel(state.uiError.message))
                else -> Unit
            }
        }

        fun addTopSection(activity: ZenneRexMainActivity, state: UiState<List<ZenneRexGameUiModel>>) {
            if (state is UiState.Success && state.data.isNotEmpty()) {
                // Tags each game with its placement key before the section is added. The other
                // three section handlers do the same with their own key and index.
                state.data.copyOrEmpty().onEach { it.type = "ANDROID_VI_ONE_CIKANLAR" }
                activity.mainSections.add(ZenneRexMain(0, "Önə çıxanlar", state.data))
                // Resets the adapter to the full list, so a section that arrives while a filter
                // tab is selected shows every section again.
                activity.gamesAdapter?.games = activity.mainSections
                activity.gamesAdapter?.notifyDataSetChanged()
            }
        }

        fun addFootballSection(activity: ZenneRexMainActivity, state: UiState<List<ZenneRexGameUiModel>>) {
            if (state is UiState.Success && state.data.isNotEmpty()) {
                state.data.copyOrEmpty().onEach { it.type = "ANDROID_VI_FUTBOL" }
                activity.mainSections.add(ZenneRexMain(1, "Futbol", state.data))
                activity.gamesAdapter?.games = activity.mainSections
                activity.gamesAdapter?.notifyDataSetChanged()
            }
        }

        fun addOtherSection(activity: ZenneRexMainActivity, state: UiState<List<ZenneRexGameUiModel>>) {
            if (state is UiState.Success && state.data.isNotEmpty()) {
                state.data.copyOrEmpty().onEach { it.type = "ANDROID_VI_DIGER" }
                activity.mainSections.add(ZenneRexMain(2, "Digər idmanlar", state.data))
                activity.gamesAdapter?.games = activity.mainSections
                activity.gamesAdapter?.notifyDataSetChanged()
            }
        }

        fun addRaceSection(activity: ZenneRexMainActivity, state: UiState<List<ZenneRexGameUiModel>>) {
            if (state is UiState.Success && state.data.isNotEmpty()) {
                state.data.copyOrEmpty().onEach { it.type = "ANDROID_VI_YARISLAR" }
                activity.mainSections.add(ZenneRexMain(3, "Yarışlar", state.data))
                activity.gamesAdapter?.games = activity.mainSections
                activity.gamesAdapter?.notifyDataSetChanged()
            }
        }

        /**
         * Filters by exact index match. Tapping position 2 ("Digər idmanlar") leaves only the
         * index-2 section. The index-0 "Önə çıxanlar" section therefore appears only under
         * position 0, which assigns the whole mainSections list.
         */
        fun filterByCategory(activity: ZenneRexMainActivity, index: Int) {
            val filtered = ArrayList<ZenneRexMain>()
            for (section in activity.mainSections) {
                if (index == section.index) {
                    filtered.add(section)
                }
            }
            if (index == 0) {
                activity.gamesAdapter?.games = activity.mainSections
            } else {
                activity.gamesAdapter?.games = filtered
            }
            activity.gamesAdapter?.notifyDataSetChanged()
        }

        /**
         * When logged out, the target is saved with pendingDynamicLink false, so onResume opens it
         * through openJalsaNo and not through the dynamic links manager.
         */
        fun openGameOrLogin(activity: ZenneRexMainActivity, provider: String, gameId: String) {
            if (!SessionManager.isLoggedIn()) {
                activity.pendingLogin = true
                activity.pendingDynamicLink = false
                activity.pendingPath = gameId
                activity.pendingProvider = provider
                Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
            } else {
                activity.pendingLogin = false
                activity.openJalsaNo(gameId, provider)
            }
        }

        /**
         * The target is recorded before the login check. When already logged in, pendingLogin is
         * set false so onResume does not replay it. Deep links go to
         * dynamicLinksManager.setAvatarName, and other links go to openJalsaNo.
         */
        fun handleDynamicLink(activity: ZenneRexMainActivity, isDeepLink: Boolean, path: String, provider: String) {
            activity.pendingPath = path
            activity.pendingDynamicLink = isDeepLink
            activity.pendingProvider = provider
            if (!SessionManager.isLoggedIn()) {
                activity.pendingLogin = true
                Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
                return
            }
            activity.pendingLogin = false
            if (isDeepLink) {
                activity.dynamicLinksManager.setAvatarName(path)
            } else {
                activity.openJalsaNo(path, provider)
            }
        }

        fun showAnnouncement(activity: ZenneRexMainActivity, state: UiState<AnnouncementDetailUiModel>) {
            if (state is UiState.Success) {
                // The selection id is read again at show time, with an empty string when absent,
                // for the same section that onResume used to request the popup.
                activity.announcementSheet.show(state.data, HomepageSection.VIRTUAL_IDMAN_HOMEPAGE, SelectionStateStore.getSelectionId(HomepageSection.VIRTUAL_IDMAN_HOMEPAGE).orEmpty())
            }
        }

        /**
         * The view argument is unused; it only matches the click-listener signature.
         */
        fun openHome(view: View) {
            Utils.startActivityWithFlags(MainActivity::class.java, null, false)
        }

        fun showHowToPlay(sheet: BottomSheetHowToPlay, view: View) {
            sheet.show()
        }
    }
}
