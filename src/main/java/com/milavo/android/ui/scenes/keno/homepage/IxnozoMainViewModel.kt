/*
 * Loads and holds the data for a keno home screen: banner groups, the Super Keno config, the last
 * resulted draws, the balance and the announcement count, each published as a Resource through its
 * own LiveData. The init block starts the config and draw requests on the IO dispatcher, which is
 * why those two use postValue. fetchBanners runs on viewModelScope's main dispatcher and sets
 * values directly. For slider and neticeler banners it also rebuilds one of two page-indicator
 * number lists and pushes them into adapters made by obtainFirstAdapter and obtainSecondAdapter.
 * Taps on those indicators publish the tapped position to firstSelection or secondSelection.
 */
package com.milavo.android.ui.scenes.keno.homepage

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.KenoEkspresLastResultedDrawResponse
import com.milavo.android.network.responses.IxnozoBannerResponse
import com.milavo.android.network.responses.SuperKenoConfigResponse
import core.app.base.listeners.ItemClickListener
import core.app.base.data.resource.Resource
import core.app.base.data.remote.profile.ProfileRemoteDataSource
import core.app.base.data.remote.einstant.EInstantRemoteDataSource
import core.app.base.data.remote.keno.KenoRemoteDataSource
import core.app.base.ui.common.session.LocalSession
import core.app.base.ui.adapter.list.base.ItemAdapter
import core.app.base.ui.adapter.list.base.ListItem
import core.app.base.ui.adapter.list.items.NumberSelectItem
import core.app.base.util.ext.orDefault
import core.app.base.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class IxnozoMainViewModel(
    private val kenoRemoteDataSource: KenoRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val eInstantRemoteDataSource: EInstantRemoteDataSource
) : ViewModel() {

    /**
     * Created lazily by the obtain methods and kept for the ViewModel's lifetime; while null,
     * number lists are stored but not shown.
     */
    var firstAdapter: ItemAdapter<ListItem>? = null
    var secondAdapter: ItemAdapter<ListItem>? = null
    /**
     * Each pair is a 1-based indicator number and a selected flag; only the flag reaches the list
     * item.
     */
    var firstNumbers: ArrayList<Pair<Int, Boolean>>? = null
    var secondNumbers: ArrayList<Pair<Int, Boolean>>? = null

    val sliderBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val basicSliderBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val categoryLeftBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val superKenoConfig = MutableLiveData<Resource<SuperKenoConfigResponse>>()
    val localSession = LocalSession().initialize()
    val balance = MutableLiveData<Resource<Balance>>()
    val announcementCount = MutableLiveData<Resource<AnnouncementCount>>()

    val youtubeBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val latestDraw = MutableLiveData<Resource<List<KenoEkspresLastResultedDrawResponse>>>()
    val neticelerBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val templateBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val oneBanner = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val gamesBanners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()
    val banners = MutableLiveData<Resource<List<IxnozoBannerResponse>>>()

    val countdown = MutableLiveData<Long>()
    /**
     * Position of the last tapped number in the first indicator; the selected flags in
     * firstNumbers are not changed here.
     */
    val firstSelection = MutableLiveData<Int>()
    val secondSelection = MutableLiveData<Int>()

    init {
        fetchKenoConfig()
        fetchLatestDraw()
    }

    /**
     * Only taps whose view id is layout_number are forwarded; any other view id is ignored.
     */
    private val firstItemClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(v: View, model: ListItem, position: Int) {
            when (v.id) {
                R.id.layout_number -> firstSelection.value = position
            }
        }
    }

    private val secondItemClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(v: View, model: ListItem, position: Int) {
            when (v.id) {
                R.id.layout_number -> secondSelection.value = position
            }
        }
    }

    /**
     * Clears the first adapter and refills it from firstNumbers, and does nothing while either one
     * is null.
     */
    private fun refreshFirstAdapter() {
        if (firstNumbers != null && firstAdapter != null) {
            firstAdapter?.clear()
            val items = mutableListOf<ListItem>()
            items.addAll(firstNumbers!!.toListItems())
            firstAdapter?.addItems(items)
        }
    }

    private fun refreshSecondAdapter() {
        if (secondNumbers != null && secondAdapter != null) {
            secondAdapter?.clear()
            val items = mutableListOf<ListItem>()
            items.addAll(secondNumbers!!.toListItems())
            secondAdapter?.addItems(items)
        }
    }

    /**
     * The session is reloaded first so that the login check and the calls after it see the current
     * user; logged-out users get neither request.
     */
    fun refresh() {
        localSession.reload()
        if (MyApplication.isUserLoggedIn()) {
            fetchAnnouncementCount()
            fetchBalance()
        }
    }

    /**
     * The list is stored even when no adapter exists yet; with an adapter, it is cleared and then
     * given the new items.
     */
    fun updateFirstNumbers(numbers: ArrayList<Pair<Int, Boolean>>) {
        firstNumbers = numbers
        firstAdapter?.apply {
            clear()
            val temp = mutableListOf<ListItem>()
            temp.addAll(numbers.toListItems())
            setItems(temp)
        }
    }

    fun updateSecondNumbers(numbers: ArrayList<Pair<Int, Boolean>>) {
        secondNumbers = numbers
        secondAdapter?.apply {
            clear()
            val temp = mutableListOf<ListItem>()
            temp.addAll(numbers.toListItems())
            setItems(temp)
        }
    }

    fun fetchAnnouncementCount() {
        profileRemoteDataSource.loadAnnouncementCount(announcementCount)
    }

    fun fetchBanners(type: String) {
        // Each known placement type has its own LiveData; an unknown type yields null, and the
        // method returns without making a request.
        val liveData = when (type) {
            "ANDROID_IXNOZO_SLIDER" -> sliderBanners
            "ANDROID_IXNOZO_BASIC_SLIDER" -> basicSliderBanners
            "ANDROID_IXNOZO_CATEGORY_LEFT" -> categoryLeftBanners
            "ANDROID_IXNOZO_BANNER" -> banners
            "ANDROID_IXNOZO_ONE_BANNER" -> oneBanner
            "ANDROID_IXNOZO_GAMES" -> gamesBanners
            "ANDROID_IXNOZO_TEMPLATE" -> templateBanners
            "ANDROID_IXNOZO_NETICELER" -> neticelerBanners
            "ANDROID_IXNOZO_YOUTUBE" -> youtubeBanners
            else -> null
        }

        liveData ?: return

        viewModelScope.launch {
            try {
                // The result is set directly because this coroutine runs on the main dispatcher.
                liveData.value = kenoRemoteDataSource.getBanners(type)

                // One page indicator per banner, numbered from 1, the first one selected
                if (type == "ANDROID_IXNOZO_SLIDER" || type == "ANDROID_IXNOZO_BASIC_SLIDER") {
                    firstNumbers = arrayListOf()
                    (1..liveData.value?.data?.size.orDefault(1)).forEach {
                        firstNumbers?.add(Pair(it, it == 1))
                    }
                    refreshFirstAdapter()
                } else if (type == "ANDROID_IXNOZO_NETICELER") {
                    secondNumbers = arrayListOf()
                    (1..liveData.value?.data?.size.orDefault(1)).forEach {
                        secondNumbers?.add(Pair(it, it == 1))
                    }
                    refreshSecondAdapter()
                }
            } catch (ex: Exception) {
                // Any exception from the request becomes an error Resource with code "-1" and no
                // data; the indicator lists keep their previous contents.
                liveData.value = Resource.error("-1", null)
            }
        }
    }

    fun fetchKenoConfig() {
        // Runs on the IO dispatcher, so postValue is needed to hand the result to observers on the
        // main thread.
        viewModelScope.launch(AppDispatchers.io()) {
            val response = kenoRemoteDataSource.getSuperKenoConfig()
            superKenoConfig.postValue(response)
        }
    }

    fun fetchLatestDraw() {
        viewModelScope.launch(AppDispatchers.io()) {
            val response = kenoRemoteDataSource.getLastResultedDraws()
            latestDraw.postValue(response)
        }
    }

    fun fetchBalance() {
        profileRemoteDataSource.loadBalance(balance)
    }

    /**
     * Creates the adapter with firstItemClickListener on the first call and returns the same
     * instance on every later call.
     */
    fun obtainFirstAdapter(): ItemAdapter<ListItem> {
        if (firstAdapter == null) {
            firstAdapter = ItemAdapter(firstItemClickListener)
            return firstAdapter!!
        }
        return firstAdapter!!
    }

    fun obtainSecondAdapter(): ItemAdapter<ListItem> {
        if (secondAdapter == null) {
            secondAdapter = ItemAdapter(secondItemClickListener)
            return secondAdapter!!
        }
        return secondAdapter!!
    }

    /**
     * Each pair becomes a NumberSelectItem that carries only its selected flag; the number itself
     * is dropped, so the order in the list gives each indicator its place.
     */
    fun ArrayList<Pair<Int, Boolean>>.toListItems(): List<ListItem> {
        return map {
            NumberSelectItem(selected = it.second)
        }
    }

}
