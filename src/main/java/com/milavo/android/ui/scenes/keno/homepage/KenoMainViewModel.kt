/*
 * Holds the state behind a Keno home screen: banners, game config, balance and announcement count
 * are observable Resource holders that the remote data sources fill. Config is fetched on an IO
 * dispatcher, then applied through a second viewModelScope launch that stores the hot and cold
 * number lists and fills their adapters. Both number adapters are created on first read and share
 * one click listener. The refresh functions only fill an adapter that already exists, so config
 * that arrives before the screen reads an adapter leaves it empty until another refresh call.
 * refresh() reloads the ticket cart and, only for a logged-in user, the balance and announcement
 * count.
 */
package com.milavo.android.ui.scenes.keno.homepage

import android.view.View
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.EkspresKenoBannerResponse
import com.milavo.android.network.responses.KenoExpressConfigResponse
import com.milavo.android.ui.scenes.keno.ekspress.newticket.KenoNewTicketActivity
import f.i.k.bundleOf
import f.r.MutableLiveData
import f.r.ViewModel
import f.r.viewModelScope
import h.a.a.p.ItemClickListener
import h.a.a.r.a.Resource
import h.a.a.r.c.a0.ProfileRemoteDataSource
import h.a.a.r.c.s.KenoRemoteDataSource
import h.a.a.s.c.t.LocalSession
import h.a.a.s.d.e2.a.ItemAdapter
import h.a.a.s.d.e2.a.ListItem
import h.a.a.s.d.e2.b.KenoNumberItem
import h.a.a.t.ActivityNavigator
import h.a.a.t.f0.AppDispatchers
import h.a.a.t.f0.KenoTicketStore
import n.a.launch

class KenoMainViewModel(private val kenoRemoteDataSource: KenoRemoteDataSource,
                        private val profileRemoteDataSource: ProfileRemoteDataSource) : ViewModel() {
    val categoryRightBanners = MutableLiveData<Resource<List<EkspresKenoBannerResponse>>>()
    val kenoConfig = MutableLiveData<Resource<KenoExpressConfigResponse>>()
    val ticketCart = LocalSession().initialize()
    val balance = MutableLiveData<Resource<Balance>>()
    val announcementCount = MutableLiveData<Resource<AnnouncementCount>>()
    /**
     * One instance serves both number adapters, so clicks from either list reach the same handler.
     */
    private val clickListener = KenoNumberClickListener()

    // Created on first access; refreshes only fill adapters that already exist.
    private var _hotNumbersAdapter: ItemAdapter<ListItem>? = null
    private var _coldNumbersAdapter: ItemAdapter<ListItem>? = null

    val hotNumbersAdapter: ItemAdapter<*>
        get() {
            if (_hotNumbersAdapter == null) {
                _hotNumbersAdapter = ItemAdapter<ListItem>(clickListener)
            }
            return _hotNumbersAdapter!!
        }
    val coldNumbersAdapter: ItemAdapter<*>
        get() {
            if (_coldNumbersAdapter == null) {
                _coldNumbersAdapter = ItemAdapter<ListItem>(clickListener)
            }
            return _coldNumbersAdapter!!
        }

    /**
     * Set from the last config that carried data; while a list is null, its refresh function
     * returns without touching the adapter.
     */
    var hotNumbers: List<Int>? = null
    var coldNumbers: List<Int>? = null;

    val sliderBanners = MutableLiveData<Resource<List<EkspresKenoBannerResponse>>>();
    val telnoLixBanners = MutableLiveData<Resource<List<EkspresKenoBannerResponse>>>()
    val youtubeBanners = MutableLiveData<Resource<List<EkspresKenoBannerResponse>>>()


    fun fetchAnnouncementCount() {
        profileRemoteDataSource.fetchAnnouncementCount(data = announcementCount)
    }

    fun fetchEkspresKenoBanners(
        bannerType: String
    ) {
        // An unrecognised banner type returns here, so no request is made and no LiveData changes.
        val kenoBannerData = when(bannerType){
            "MOBILE_KENO_EKSPRES_SLIDER" -> sliderBanners
            "MOBILE_KENO_EKSPRES_WINNER_CHECK" -> telnoLixBanners
            "MOBILE_KENO_CATEGORY_RIGHT" -> categoryRightBanners
            "MOBILE_KENO_YOUTUBE" -> youtubeBanners
            else -> null
        } ?: return
        viewModelScope.launch {
            try{
                kenoBannerData.value = kenoRemoteDataSource.fetchEkspresBanners(bannerType)
            }catch(e: Exception){
                kenoBannerData.value = Resource.error("-1", null)
            }
        }
    }

    fun fetchKenoConfig() {
        // The network call runs on the IO dispatcher; the inner launch on viewModelScope sets
        // LiveData and adapters outside that IO context.
        viewModelScope.launch(AppDispatchers.io()) {
            val response = kenoRemoteDataSource.fetchKenoConfig()
            viewModelScope.launch {
                kenoConfig.value = response
                // A response without data only updates kenoConfig and keeps the previous lists; if
                // latestDrawStatistics is null, both lists become null and the adapters keep their
                // old items.
                response.data?.let { data ->
                    val recentHotAndColdNumbers = data.latestDrawStatistics
                    hotNumbers = recentHotAndColdNumbers?.hotNumbers
                    coldNumbers = recentHotAndColdNumbers?.coldNumbers;
                    refreshHotNumbers()
                    refreshColdNumbers()
                }
            }
        }
    }

    fun fetchBalance() {
        profileRemoteDataSource.fetchBalance(balance)
    }

    /**
     * Keeps list order and tags every item the same way, e.g. [7, 42] with true gives cold items 7
     * then 42.
     */
    fun toBallItems(list: ArrayList<Int>, isColdNumber: Boolean): List<ListItem> {
        return ArrayList<ListItem>().apply {
            list.forEach { lotteryNumber ->
                add(KenoNumberItem(lotteryNumber, isColdNumber))
            }
        }
    }

    fun refreshColdNumbers() {
        // Copies the stored list, then clears the adapter before setting items, so a refresh
        // replaces rather than appends.
        val coldNumbersArray = ArrayList<Int>(coldNumbers ?: return)
        val coldAdapter = _coldNumbersAdapter ?: return
        coldAdapter.clear()
        coldAdapter.setItems(ArrayList<ListItem>().apply {
            addAll(toBallItems(coldNumbersArray, true))
        })
    }

    fun refreshHotNumbers() {
        // Same steps as the cold version, with every item marked not cold.
        val hotNumbersArray = ArrayList<Int>(hotNumbers ?: return)
        val hotAdapter = _hotNumbersAdapter ?: return
        hotAdapter.clear()
        hotAdapter.setItems(ArrayList<ListItem>().apply {
            addAll(toBallItems(hotNumbersArray, false))
        })
    }

    /**
     * The ticket cart is refreshed even for a logged-out user.
     */
    fun refresh() {
        ticketCart.refresh()
        if (MyApplication.isLoggedIn()) {
            fetchAnnouncementCount()
            fetchBalance()
        }
    }

    class KenoNumberClickListener : ItemClickListener<ListItem> {
        override fun onItemClick(v: View, model: ListItem, position: Int) {
            // Only clicks on this view id act; the store is cleared, then the new-ticket screen
            // opens with just the cold flag, not the clicked number, and the cast expects items
            // built by toBallItems.
            if (v.id == R.id.layout_keno_home_numbers) {
                KenoTicketStore.clear()
                val isColdNumber = (model as KenoNumberItem).isColdNumber()
                ActivityNavigator.openActivity(KenoNewTicketActivity::class.java, bundleOf(Pair("isColdNumber", isColdNumber)), false)
            }
        }
    }
}
