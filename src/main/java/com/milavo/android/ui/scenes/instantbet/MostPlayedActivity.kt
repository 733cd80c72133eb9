/*
 * Shows most-played betting events for the pre-match or live phase, with sport tabs, time tabs and
 * an event list. Loads start with the view model's fetchEvents or reloadEvents and come back
 * through resultLiveData to onEventsResult. That method passes them to showTimeTabs and
 * showEvents, or to selectDefaultTimeBucket for the first live result. Shared state sits on the
 * view model (bettingPhase, sportType, timeBucket, visible, pendingUpdate, autoRefreshActive).
 * tabInitialized, isInitialLoadDone and isUCurrentlyUpdatingTabs keep tab changes made by the code
 * from causing extra reloads. Event clicks toggle the event in the coupon through the view model
 * and are reported to AnalyticsTracker.
 */
package com.milavo.android.ui.scenes.instantbet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.android.models.EventPlayTopResponse
import com.milavo.domain.util.Resource
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponListBinding3
import app.extensions.onSuccess
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.di.mostplayed.MatchListAdapter
import app.di.mostplayed.MostPlayedViewModel
import app.di.mostplayed.SportTabAdapter
import app.coupon.period.BroadcastPhase
import app.coupon.period.TrendDirection
import app.support2.ColorUtils

/**
 * Hilt-injected activity. layoutId and getViewModelClass tell the base class which layout and view
 * model to build, and vm and screen cast its viewModel and binding to this screen's types.
 */
@AndroidEntryPoint
class MostPlayedActivity : Hilt_MostPlayedActivity() {

    /**
     * False means the next showTimeTabs call selects the first time tab. It is reset when the
     * sport or phase changes, or when the chosen sport is missing from new data.
     */
    private var tabInitialized = false

    override val layoutId: Int = R.layout.coupon_list
    override fun getViewModelClass(): Class<MostPlayedViewModel> = MostPlayedViewModel::class.java

    private inline val vm get() = viewModel as MostPlayedViewModel

    private inline val screen get() = binding as CouponListBinding3

    /**
     * Starts true and becomes false once showTimeTabs first selects a tab. Until then, time-tab
     * callbacks that are not manual are ignored.
     */
    private var isInitialLoadDone = true

    private var timeTabAdapter = SportTabAdapter()
    private var eventAdapter = MatchListAdapter()

    /**
     * True only while this activity rewrites the time tabs itself. During that time the
     * time-selected listener skips callbacks from setTimes and selectFirstTab unless they are
     * manual.
     */
    private var isUCurrentlyUpdatingTabs = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // İlk veri yükleme işlemini başlat
        vm.fetchEvents(sportId = 0, sportType = null, timeBucket = null)

        setupViews()
        bindListeners()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Arka plandayken veri çekimini durdur
        vm.stopAutoRefresh()
        // Clearing the flag lets onResume restart auto refresh when the screen returns.
        vm.autoRefreshActive = false
    }

    override fun onResume() {
        super.onResume()

        // Arka plandan döndüğünde sayacı yeniden başlat
        if (!vm.autoRefreshActive) {
            vm.autoRefreshActive = true
            vm.startAutoRefresh()
        }

        // pendingUpdate guards this fetch. Only when it is false is it set true and a fetch
        // issued, with sportId 1 for LIVE and 0 otherwise, keeping the current sport and time
        // filters.
        if (!vm.pendingUpdate) {
            vm.pendingUpdate = true
            vm.fetchEvents(
                sportId = if (vm.bettingPhase == BroadcastPhase.LIVE) 1 else 0,
                sportType = vm.sportType,
                timeBucket = vm.timeBucket
            )
        }
    }

    private fun setupViews() {
        screen.couponButton.resetItem()
        screen.innerBinding.recyclerView.adapter = timeTabAdapter
        screen.innerBinding.imageView.setOnClickListener { finish() }
    }

    private fun bindListeners() {
        screen.innerBinding.titleView.setOnClickListener {
            changeMatchType(BroadcastPhase.PRE)
        }

        screen.innerBinding.footerText.setOnClickListener {
            changeMatchType(BroadcastPhase.LIVE)
        }


        timeTabAdapter.setOnItemClickListener { selectedSport ->
            if (selectedSport == vm.sportType) return@setOnItemClickListener

            vm.sportType = selectedSport
            vm.timeBucket = null // Spor değişince saatleri sıfırla
            tabInitialized = false

            // Seçilen spora ait yeni saatleri hemen göster
            val allBuckets = vm.getEventsForSport(selectedSport)

            // The flag brackets setTimes and selectFirstTab so the time listener does not reload
            // for these changes. The reload is done explicitly below instead.
            isUCurrentlyUpdatingTabs = true
            screen.innerBinding.tabs.setTimes(
                allBuckets,
                vm.bettingPhase == BroadcastPhase.PRE,
                vm.bettingPhase
            )
            screen.innerBinding.tabs.selectFirstTab()
            isUCurrentlyUpdatingTabs = false

            // Sayfayı temizle hemen ve yeni veriyi çek
            refreshEvents()
            vm.reloadEvents()
        }

        // Saat Tabları Tıklanınca
        screen.innerBinding.tabs.setOnTimeSelectedListener { position, selectedModel, isManual ->
            if ((isUCurrentlyUpdatingTabs || isInitialLoadDone) && !isManual) return@setOnTimeSelectedListener

            // A tabTime of -1 marks the all-times tab and means no time filter. For example,
            // tabTime 1700 sets timeBucket 1700, while -1 or a null model sets null.
            vm.timeBucket = if (selectedModel?.tabTime != -1L && selectedModel != null) {
                selectedModel.tabTime
            } else null

            vm.reloadEvents()
            refreshEvents()

            val marketStatusText = if (vm.bettingPhase == BroadcastPhase.PRE) "PreMatch"
            else "LiveMatch"
            val timeText = if (selectedModel?.tabTime == -1L) "All" else selectedModel?.tabTitle.orEmpty()

            // Pozisyon 0 ise null gönder, değilse 1 ekle
            val trackingPos = if (position != 0) position + 1 else null

            // Spor seçili değilse "All" gönder
            val trackingSport = vm.sportType ?: "All"

            // Position 0 sends null and position 2 sends 3. The time label is All for the -1 tab;
            // the sport is the selected sport or All.
            trackEvent(marketStatusText, "FilterClick", timeText, trackingSport, trackingPos)
        }

        eventAdapter.setListener { data ->

            val isDeleted = CouponManager.getInstance().isSameOutcomeSelected(data.event.id.orDefault(), data.event.market.id.orDefault(), data.event.market.outcome.no.orDefault())
            // isDeleted is read before routing. True means CouponManager already reported this
            // event, market and outcome number as selected, so the analytics call logs
            // remove_from_cart; otherwise it logs add_to_cart.
            vm.routeCouponEvent(isDeleted, data.event)
            // listingParam names the live or pre-match most-played list, chosen from the current
            // phase.
            AnalyticsTracker.trackListingItem(
                eventId = "${data.event.id}",
                bettingPhase = data.event.bettingPhase ?: 0,
                configSportName = data.event.sportType,
                bettingTypeName = data.event.market.name,
                totalOdds = data.event.market.outcome.odd.valueOrDefault().toFloat(),
                competitorNames = data.event.name,
                eventName = data.event.competition?.name,
                date = "${data.event.market.minCombinationCount}",
                logEvent = if (isDeleted) "remove_from_cart" else "add_to_cart",
                listingParam = if (vm.bettingPhase == BroadcastPhase.LIVE) "MostPlayedLiveOdds" else "MostPlayedPreMatchOdds"
            )
        }
    }

    private fun observeViewModel() {
        vm.resultLiveData.observe(
            this,
            ::onEventsResult
        )
        vm.previewLiveData.observe(
            this,
            ::onSavedBetsResult
        )
        // Removing earlier observers of this owner before observing keeps a single handler for
        // changeResultLiveData.
        vm.changeResultLiveData.removeObservers(this)
        vm.changeResultLiveData.observe(
           this
        ) {
            // On any coupon change the coupon button is updated with 0 and the whole event list is
            // redrawn.
            screen.couponButton.updateItem(0)
            eventAdapter.notifyDataSetChanged()
        }


    }

    /** EVENTLER GELDİĞİNDE BURASI ÇALIŞIR **/

    private fun onEventsResult(result: Resource<*>){

        // Only successful results are handled, and a null response does nothing. While the phase
        // is LIVE and vm.visible is set, the response only picks a default sport and time, which
        // triggers a second fetch. Otherwise odds changes are computed from tops, or from an empty
        // list, before the tabs and list are drawn.
        result.onSuccess { data ->
            val response = data as EventPlayTopResponse?

            if (response != null) {
                // Eğer sayfa Canlı ise ve görünür durumdaysa, otomatik seçim mantığını çalıştır
                if (vm.bettingPhase == BroadcastPhase.LIVE && vm.visible) {
                    selectDefaultTimeBucket(response)
                } else {
                    // Normal veri güncelleme akışı
                    val changes = vm.computeOddsChanges(response.tops ?: emptyList())
                    showTimeTabs(response.timeBuckets)
                    showEvents(response, changes)
                }
            }


        }
    }


    private fun onSavedBetsResult(result: Resource<*>){
        // The preview result is cast to a list of Event and handed to VeldeRioManager. A null list
        // is skipped.
        result.onSuccess { response ->
            @Suppress("UNCHECKED_CAST")
            saveBetSlip(response as ArrayList<Event>?)
        }
    }

    private fun saveBetSlip(list: ArrayList<Event>?) {
        list?.let {
            VeldeRioManager.getInstance().updateEvents(it)
        }
    }

    fun showEvents(
        response: EventPlayTopResponse,
        oddChanges: Map<String, TrendDirection>
    ){
        // Missing or empty tops hide the list and show contentLayout instead.
        if (response.tops.isNullOrEmpty()) {
            // Şu anki duruma göre "veri yok" mesajı göster
            screen.recyclerView.visibility = View.GONE

            screen.contentLayout.visibility = View.VISIBLE



        } else {
            // Any existing LinearLayoutManager is reused; otherwise a vertical one is created and
            // set. It is passed to the adapter with the items, sport, score map, phase and odds
            // changes.
            screen.recyclerView.visibility = View.VISIBLE

            screen.contentLayout.visibility = View.GONE

            // 1. RecyclerView için LayoutManager oluşturma/güncelleme
            val layoutManager = (screen.recyclerView.layoutManager as? LinearLayoutManager)
                ?: LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).also { newManager ->
                    screen.recyclerView.layoutManager = newManager
                }

            // 2. Adapter'ı gelen listeyle güncelle
            eventAdapter.updateItems(
                items = response.tops,
                sportType = vm.sportType,
                scoreMap = response.score,
                layoutManager = layoutManager,
                selectedTab = vm.bettingPhase,
                oddStateMap = oddChanges
            )

            // 3. Adapter'ı RecyclerView'e bağla
            if (screen.recyclerView.adapter == null) {
                // The adapter is attached only once; later calls just update its items.
                screen.recyclerView.adapter = eventAdapter
            }
        }
    }

    fun showTimeTabs(timeBucketsMap: Map<String, List<Long>>?) {
        // A null or empty map clears the sport tabs, hides the time tabs and returns.
        if (timeBucketsMap.isNullOrEmpty()) {
            timeTabAdapter.updateItems(emptyList())
            screen.innerBinding.tabs.isVisible = false
            return
        }

        // If the chosen sport is no longer a key in the new map, sport and time are cleared and
        // events reload in All mode. If the sport is still there, the view model drops a time
        // bucket that no longer applies.
        if (vm.sportType != null && !timeBucketsMap.containsKey(vm.sportType)) {
            // Veri değişmiş, kullanıcı hala spesifik sporda ama o spor listede yokmuş
            // Bu yüzden state'i reset'leyip "All" moduna geçiyoruz
            vm.sportType = null
            vm.timeBucket = null
            tabInitialized = false

            vm.reloadEvents()


        } else {
            vm.dropInvalidTimeBucket()
        }

        // Sport tabs are rebuilt from the map before the adapter is updated. The All tab is marked
        // selected when no sport is chosen.
        vm.buildSportTabs(timeBucketsMap)

        // Eğer spesifik spor gemediysen, All modundasın demektir.
        val isAllSelected = vm.sportType == null

        timeTabAdapter.updateItems(vm.sportTabs, isAllSelected)
        screen.innerBinding.tabs.isVisible = true

        isUCurrentlyUpdatingTabs = true

        // From here this local value, the time list for the current sport, takes over the
        // parameter's name.
        val timeBucketsMap = vm.getEventsForSport(vm.sportType)

        screen.innerBinding.tabs.setTimes(
            timeBucketsMap,
            vm.bettingPhase == BroadcastPhase.PRE,
            vm.bettingPhase
        )

        // The first tab is selected only once per sport or phase change. This also ends the
        // initial-load state that blocks time callbacks that are not manual.
        if (!tabInitialized){
            screen.innerBinding.tabs.selectFirstTab()

            tabInitialized = true

            isInitialLoadDone = false
        }

        // The indicator color follows the phase index.
        screen.innerBinding.tabs.updateIndicatorColor(vm.bettingPhase.index)

        isUCurrentlyUpdatingTabs = false
    }
    fun refreshEvents() {
        // Passes the current phase to the adapter and clears the previous odds held by the view
        // model.
        eventAdapter.setTab(vm.bettingPhase)
        vm.clearPreviousOdds()
    }

    // Analytics olayını gönderir
    fun trackEvent(screenName: String, operationType: String, market: String, sport: String? = null, matchCount: Int? = null) {
        // Maps market to eventLabel, sport to eventLabel_2 and matchCount to indexNo; sport and
        // matchCount may be null.
        AnalyticsTracker.trackDetailedEvent(
            eventName = screenName,
            eventAction = operationType,
            eventLabel = market,
            eventLabel_2 = sport,
            indexNo = matchCount
        )
    }

    /**
     * Logs a MatchTypeClick for the phase and sets the title text and the live state of the coupon
     * button. It also swaps the tints of the two phase buttons: for PRE, titleView gets
     * unselected_tab_background and footerText is transparent, and LIVE does the opposite. Only
     * PRE sets the coupon button background to green.
     */
    fun updateTabUi(status: BroadcastPhase) {
        when (status) {
            BroadcastPhase.PRE -> {
                trackEvent(
                    screenName = "MatchList",
                    operationType = "MatchTypeClick",
                    market = "PreMatch"
                )


                screen.couponButton.setLive(false)

                screen.titleView.text = getString(R.string.pre_match_label)

                screen.couponButton.setBackgroundColor(
                    ColorUtils.getColor(
                        this,
                        R.color.green
                    )
                )

                screen.innerBinding.titleView.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.unselected_tab_background
                        )
                    )

                screen.innerBinding.footerText.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.transparentColor
                        )
                    )


            }

            BroadcastPhase.LIVE -> {
                trackEvent(
                    screenName = "MatchList",
                    operationType = "MatchTypeClick",
                    market = "LiveMatch"
                )

                screen.titleView.text = getString(R.string.live_match_label)

                screen.couponButton.setLive(true)

                screen.innerBinding.titleView.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.transparentColor
                        )
                    )
                screen.innerBinding.footerText.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.unselected_tab_background
                        )
                    )
            }
        }

    }

    /**
     * Takes the first key of timeBuckets in map iteration order and that key's first time; a null
     * or empty map makes both null. For example, {Football=[t1, t2], Tennis=[t3]} gives sport
     * Football, time t1 and a fetch with sportId 1.
     */
    fun selectDefaultTimeBucket(response: EventPlayTopResponse) {
        val timeBuckets = response.timeBuckets ?: emptyMap()

        // 1. İlk spor türünü bulur
        val firstSport = timeBuckets.keys.firstOrNull()

        // 2. Bu spora ait listenin ilk saatini alır
        val firstTime = timeBuckets[firstSport]?.firstOrNull()

        // 3. ViewModel'e veriyi gönderir
        vm.sportType = firstSport
        vm.timeBucket = firstTime
        // Clearing visible makes the next live result take the normal drawing path instead of
        // coming back here.
        vm.visible = false

        // 4. İlk verileri çek
        vm.fetchEvents(
            sportId = 1,
           sportType = firstSport,
            timeBucket = firstTime
        )
    }

    fun changeMatchType(targetPhase: BroadcastPhase) {
        // The same phase returns early, so repeated taps cause no reset or fetch.
        if (vm.bettingPhase == targetPhase) return

        // Faz değişiyor (Pre <-> Live)
        vm.bettingPhase = targetPhase

        // State'leri sıfırla
        vm.timeBucket = null
        vm.sportType = null

        // UI güncellemeleri
        updateTabUi(targetPhase)

        // Auto refresh is stopped and then started again for the new phase.
        vm.stopAutoRefresh()
        vm.startAutoRefresh()
        // Resetting tab state makes the next showTimeTabs select the first tab again.
        tabInitialized = false

        timeTabAdapter.clearSelection()
        refreshEvents()

        vm.fetchEvents(
            sportId = if (targetPhase == BroadcastPhase.LIVE) 1 else 0,
            timeBucket = null,
            sportType = null
        )

        // Setting visible for LIVE sends the next live result through selectDefaultTimeBucket; PRE
        // leaves visible unchanged.
        if (targetPhase == BroadcastPhase.LIVE) {
            vm.visible = true
        }
    }

}
