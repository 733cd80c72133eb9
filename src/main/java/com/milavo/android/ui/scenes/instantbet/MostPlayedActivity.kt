package com.milavo.android.ui.scenes.instantbet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.R
import com.milavo.android.models.EventPlayTopResponse
import com.milavo.android.network.base.Resource
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.CouponListBinding
import extensions.onSuccess
import extensions.orDefault
import extensions.orEmpty
import extensions.valueOrDefault
import app.di.mostplayed.MatchListAdapter
import app.di.mostplayed.MostPlayedViewModel
import app.di.mostplayed.SportTabAdapter
import app.coupon.period.BroadcastPhase
import app.support2.ColorUtils

@AndroidEntryPoint
class MostPlayedActivity : Hilt_MostPlayedActivity<MostPlayedViewModel, CouponListBinding>() {

    private var tabInitialized = false

    override fun getLayoutId(): Int = R.layout.coupon_list
    override fun getViewModelClass(): Class<MostPlayedViewModel> = MostPlayedViewModel::class.java

    /**
     * Starts true so that automatic tab selections are ignored until showTimeTabs finishes its
     * first tab setup. The tab listener only lets non-manual selections through once this and the
     * updating flag are both false.
     */
    private var isInitialLoadDone = true

    private var timeTabAdapter = SportTabAdapter()
    private var eventAdapter = MatchListAdapter()

    /**
     * True while tabs are being rebuilt in code. Selection callbacks raised during that time are
     * not treated as filter clicks, so they do not reload or send analytics.
     */
    private var isUCurrentlyUpdatingTabs = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // İlk veri yükleme işlemini başlat
        viewModel.fetchEvents(bettingPhase = 0, sportSlug = null, timeBucket = null)

        setupViews()
        bindListeners()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Arka plandayken veri çekimini durdur
        viewModel.stopAutoRefresh()
        // Cleared here so the next onResume starts the refresh again, and only once.
        viewModel.isAutoRefreshActive = false
    }

    override fun onResume() {
        super.onResume()

        // Arka plandan döndüğünde sayacı yeniden başlat
        if (!viewModel.isAutoRefreshActive) {
            viewModel.isAutoRefreshActive = true
            viewModel.startAutoRefresh()
        }

        // The resume fetch happens only while this flag is false. The shown code sets it to true
        // and never back to false.
        if (!viewModel.isPendingUpdate) {
            viewModel.isPendingUpdate = true
            viewModel.fetchEvents(
                bettingPhase = if (viewModel.bettingPhase == BroadcastPhase.LIVE) 1 else 0,
                sportSlug = viewModel.sportType,
                timeBucket = viewModel.timeBucket
            )
        }
    }

    private fun setupViews() {
        binding.corner.reset()
        binding.innerBinding.timeTabRecycler.adapter = timeTabAdapter
        binding.innerBinding.backButton.setOnClickListener { finish() }
    }

    private fun bindListeners() {
        binding.innerBinding.preButton.setOnClickListener {
            changeMatchType(BroadcastPhase.PRE)
        }

        binding.innerBinding.liveButton.setOnClickListener {
            changeMatchType(BroadcastPhase.LIVE)
        }


        timeTabAdapter.setOnItemClick { selectedSport ->
            if (selectedSport == viewModel.sportType) return@setOnItemClick

            // A new sport invalidates the old time bucket and needs fresh tab setup.
            viewModel.sportType = selectedSport
            viewModel.timeBucket = null // Spor değişince saatleri sıfırla
            tabInitialized = false

            // Seçilen spora ait yeni saatleri hemen göster
            val allBuckets = viewModel.getEventsForSport(selectedSport)

            // Raise the flag before setTabs and clearSelection so their callbacks are skipped by
            // the tab listener, then lower it right after.
            isUCurrentlyUpdatingTabs = true
            binding.innerBinding.filterTabs.setTabs(
                allBuckets,
                marketStatus = viewModel.bettingPhase == BroadcastPhase.PRE,
                bettingPhase = viewModel.bettingPhase
            )
            binding.innerBinding.filterTabs.clearSelection()
            isUCurrentlyUpdatingTabs = false

            // Sayfayı temizle hemen ve yeni veriyi çek
            refreshEvents()
            viewModel.reloadEvents()
        }

        // Saat Tabları Tıklanınca
        binding.innerBinding.filterTabs.setOnTabSelectedListener { position, selectedModel, isManual ->
            if ((isUCurrentlyUpdatingTabs || isInitialLoadDone) && !isManual) return@setOnTabSelectedListener

            // A tabTime of -1 marks the "All" tab, and a null model is treated the same way. Both
            // clear the time filter rather than sending -1.
            viewModel.timeBucket = if (selectedModel?.tabTime != -1L && selectedModel != null) {
                selectedModel.tabTime
            } else null

            viewModel.reloadEvents()
            refreshEvents()

            val marketStatusText = if (viewModel.bettingPhase == BroadcastPhase.PRE) "PreMatch"
            else "LiveMatch"
            val timeText = if (selectedModel?.tabTime == -1L) "All" else selectedModel?.tabTitle.orEmpty()

            // Pozisyon 0 ise null gönder, değilse 1 ekle
            val trackingPos = if (position != 0) position + 1 else null

            // Spor seçili değilse "All" gönder
            val trackingSport = viewModel.sportType ?: "All"

            trackEvent(marketStatusText, "FilterClick", timeText, trackingSport, trackingPos)
        }

        eventAdapter.setListener { data ->

            val isDeleted = CouponManager.getInstance().isSameOutcomeSelected(data.event.id.orDefault(), data.event.market.id.orDefault(), data.event.market.outcome.no.orDefault())
            // True when this exact outcome is already on the coupon. The same value picks the
            // route and the add or remove analytics name.
            viewModel.routeCouponEvent(isDeleted, data.event)
            AnalyticsTracker.trackListingItem(
                eventName = "${data.event.id}",
                marketType = data.event.bettingPhase ?: 0,
                sportName = data.event.competition?.name,
                sport = data.event.sportType,
                oddValue = data.event.market.outcome.odd.valueOrDefault().toFloat(),
                matchName = data.event.name,
                selection = data.event.market.name,
                betSendingType = "${data.event.market.minCombinationCount}",
                eventOperation = if (isDeleted) "remove_from_cart" else "add_to_cart",
                listName = if (viewModel.bettingPhase == BroadcastPhase.LIVE) "MostPlayedLiveOdds" else "MostPlayedPreMatchOdds"
            )
        }
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(
            this,
            ::onEventsResult
        )
        viewModel.previewLiveData.observe(
            this,
            ::onSavedBetsResult
        )
        // Drop any observer this activity added earlier, so each change runs the handler only
        // once.
        viewModel.changeResultLiveData.removeObservers(this)
        viewModel.changeResultLiveData.observe(
           this
        ) {
            // Coupon changes can switch betting on or off and alter which rows are selected, so
            // the whole list is redrawn.
            binding.corner.isActive = viewModel.betManager.isBettingEnabled()
            eventAdapter.notifyDataSetChanged()
        }


    }

    /** EVENTLER GELDİĞİNDE BURASI ÇALIŞIR **/

    private fun onEventsResult(result: Resource<EventPlayTopResponse>){

        result.onSuccess { response ->

            if (response != null) {
                // Eğer sayfa Canlı ise ve görünür durumdaysa, otomatik seçim mantığını çalıştır
                if (viewModel.bettingPhase == BroadcastPhase.LIVE && viewModel.isVisible) {
                    selectDefaultTimeBucket(response)
                } else {
                    // Normal veri güncelleme akışı
                    val changes = viewModel.computeOddsChanges(response.tops ?: emptyList())
                    showTimeTabs(response.timeBuckets)
                    showEvents(response, changes)
                }
            }


        }
    }


    private fun onSavedBetsResult(result: Resource<ArrayList<CartResponse>>){
        result.onSuccess { response ->
            saveBetSlip(response)
        }
    }

    private fun saveBetSlip(list: ArrayList<CartResponse>?) {
        list?.let {
            VeldeRioManager.getInstance().updateEvents(it)
        }
    }

    fun showEvents(
        response: EventPlayTopResponse,
        oddChanges: Map<Long, OddChangeState>
    ){
        // An empty or null list hides the RecyclerView and shows the empty view instead.
        if (response.tops.isNullOrEmpty()) {
            // Şu anki duruma göre "veri yok" mesajı göster
            binding.rcMostEvent.visibility = View.GONE

            binding.lyEmptyView.visibility = View.VISIBLE



        } else {
            binding.rcMostEvent.visibility = View.VISIBLE

            binding.lyEmptyView.visibility = View.GONE

            // 1. RecyclerView için LayoutManager oluşturma/güncelleme
            val layoutManager = (binding.rcMostEvent.layoutManager as? LinearLayoutManager)
                ?: LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false).also { newManager ->
                    binding.rcMostEvent.layoutManager = newManager
                }

            // 2. Adapter'ı gelen listeyle güncelle
            eventAdapter.updateItems(
                items = response.tops,
                selectedSport = viewModel.sportType,
                dateGroups = response.score,
                llm = layoutManager,
                bettingPhase = viewModel.bettingPhase,
                oddChanges = oddChanges
            )

            // 3. Adapter'ı RecyclerView'e bağla
            if (binding.rcMostEvent.adapter == null) {
                binding.rcMostEvent.adapter = eventAdapter
            }
        }
    }

    fun showTimeTabs(timeBucketsMap: Map<String, List<Long>>?) {
        // No buckets hides the tabs and returns before any sport or time state is touched.
        if (timeBucketsMap.isNullOrEmpty()) {
            timeTabAdapter.submitList(emptyList())
            binding.innerBinding.filterTabs.isVisible = false
            return
        }

        // The selected sport is missing from the new data, so go back to "All" and reload. The
        // rest of this method still builds the tabs, now with a null sport.
        if (viewModel.sportType != null && !timeBucketsMap.containsKey(viewModel.sportType)) {
            // Veri değişmiş, kullanıcı hala spesifik sporda ama o spor listede yokmuş
            // Bu yüzden state'i reset'leyip "All" moduna geçiyoruz
            viewModel.sportType = null
            viewModel.timeBucket = null
            tabInitialized = false

            viewModel.reloadEvents()


        } else {
            // The sport is still present, so only the chosen time bucket is checked against the
            // new data.
            viewModel.dropInvalidTimeBucket()
        }

        viewModel.buildSportTabs(timeBucketsMap)

        // Eğer spesifik spor gemediysen, All modundasın demektir.
        val isAllSelected = viewModel.sportType == null

        timeTabAdapter.submitList(viewModel.sportTabs, isAllSelected)
        binding.innerBinding.filterTabs.isVisible = true

        isUCurrentlyUpdatingTabs = true

        val timeBucketsMap = viewModel.getEventsForSport(viewModel.sportType)

        binding.innerBinding.filterTabs.setTabs(
            timeBuckets = timeBucketsMap,
            marketStatus = viewModel.bettingPhase == BroadcastPhase.PRE,
            bettingPhase = viewModel.bettingPhase
        )

        // Runs once after each phase or sport change, because both reset tabInitialized. Later
        // refreshes keep the user's selection.
        if (!tabInitialized){
            binding.innerBinding.filterTabs.clearSelection()

            tabInitialized = true

            isInitialLoadDone = false
        }

        // Runs while the updating flag is set, so the listener ignores this selection.
        binding.innerBinding.filterTabs.selectTab(viewModel.bettingPhase.index)

        isUCurrentlyUpdatingTabs = false
    }
    fun refreshEvents() {
        eventAdapter.setTab(viewModel.bettingPhase)
        viewModel.clearPreviousOdds()
    }

    // Analytics olayını gönderir
    fun trackEvent(screenName: String, operationType: String, market: String, sport: String? = null, matchCount: Int? = null) {
        AnalyticsTracker.trackDetailedEvent(
            screenName = screenName,
            operationType = operationType,
            market = market,
            sport = sport,
            matchCount = matchCount
        )
    }

    fun updateTabUi(status: BroadcastPhase) {
        when (status) {
            BroadcastPhase.PRE -> {
                trackEvent(
                    screenName = "MatchList",
                    operationType = "MatchTypeClick",
                    market = "PreMatch"
                )


                binding.corner.isLive = false

                binding.titleView.text = getString(R.string.pre_match_label)

                binding.corner.setBackgroundColor(
                    ColorUtils.getColor(
                        this,
                        R.color.green
                    )
                )

                binding.innerBinding.preButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.unselected_tab_background
                        )
                    )

                binding.innerBinding.liveButton.backgroundTintList =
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

                binding.titleView.text = getString(R.string.live_match_label)

                binding.corner.isLive = true

                binding.innerBinding.preButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.transparentColor
                        )
                    )
                binding.innerBinding.liveButton.backgroundTintList =
                    ColorStateList.valueOf(
                        ColorUtils.getColor(
                            this,
                            R.color.unselected_tab_background
                        )
                    )
            }
        }

    }

    fun selectDefaultTimeBucket(response: EventPlayTopResponse) {
        // A null or empty map gives a null sport and a null time, so the fetch asks for all sports
        // with no time filter.
        val timeBuckets = response.timeBuckets ?: emptyMap()

        // 1. İlk spor türünü bulur
        val firstSport = timeBuckets.keys.firstOrNull()

        // 2. Bu spora ait listenin ilk saatini alır
        val firstTime = timeBuckets[firstSport]?.firstOrNull()

        // 3. ViewModel'e veriyi gönderir
        viewModel.sportType = firstSport
        viewModel.timeBucket = firstTime
        viewModel.isVisible = false

        // 4. İlk verileri çek
        viewModel.fetchEvents(
            bettingPhase = 1,
           sportSlug = firstSport,
            timeBucket = firstTime
        )
    }

    fun changeMatchType(targetPhase: BroadcastPhase) {
        // Choosing the current phase again does nothing: no tracking, reset or fetch.
        if (viewModel.bettingPhase == targetPhase) return

        // Faz değişiyor (Pre <-> Live)
        viewModel.bettingPhase = targetPhase

        // State'leri sıfırla
        viewModel.timeBucket = null
        viewModel.sportType = null

        // UI güncellemeleri
        updateTabUi(targetPhase)

        // Stop first, then start again, so the refresh runs for the new phase.
        viewModel.stopAutoRefresh()
        viewModel.startAutoRefresh()
        tabInitialized = false

        timeTabAdapter.clearSelection()
        refreshEvents()

        viewModel.fetchEvents(
            bettingPhase = if (targetPhase == BroadcastPhase.LIVE) 1 else 0,
            timeBucket = null,
            sportSlug = null
        )

        // Set after the fetch so that response goes through selectDefaultTimeBucket. PRE leaves
        // the flag as it was.
        if (targetPhase == BroadcastPhase.LIVE) {
            viewModel.isVisible = true
        }
    }

}
