/*
 * Backs the e-instant home screen: it loads balance, announcements, latest winners and several
 * banner groups into LiveData, and keeps a numbered filter list shown through one lazily created
 * adapter. Slider banner fetches rebuild selectedFilters with one entry per banner and push them
 * into the adapter, so the items only appear if getAdapter was called first. Clicks on a number
 * item publish their position through selectedPositionLiveData. The game filter dialog's open or
 * closed state lives in the filter button's tag.
 */
package com.milavo.android.ui.scenes.einstant.homepage

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.shared.data.remote.einstant.EInstantRemoteDataSource
import app.core.shared.data.remote.profile.ProfileRemoteDataSource
import app.core.shared.data.resource.Resource
import app.core.shared.databinding.EInstantMainBinding
import app.core.shared.listeners.ItemClickListener
import app.core.shared.ui.common.session.LocalSession
import app.core.shared.ui.scenes.filter.adapter.ItemAdapter
import app.core.shared.ui.scenes.filter.adapter.ListItem
import app.core.shared.ui.scenes.filter.items.NumberFilterItem
import app.core.shared.utils.coroutines.AppDispatchers
import app.core.shared.utils.socket.SocketUpdatesManager
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.models.socket.SocketTopWinner
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.EInstantBannerResponse
import kotlinx.coroutines.launch

class EInstantMainViewModel(private val profileRemoteDataSource: ProfileRemoteDataSource, private val eInstantRemoteDataSource: EInstantRemoteDataSource) : ViewModel() {

    /**
     * Created once, when the view model is built; onScreenResumed calls onResume on it each time
     * the screen resumes.
     */
    val socketManager = LocalSession().initialize()

    var banners = emptyList<EInstantBannerResponse>()
    var sliderBanners = emptyList<EInstantBannerResponse>()
    var currentFilter: String? = null
    var topWinners: List<SocketTopWinner> = arrayListOf()
    private var adapterField: ItemAdapter<ListItem>? = null
    /**
     * Each pair holds a filter number and whether it is selected. It stays null until applyFilters
     * or a slider banner fetch sets it.
     */
    var selectedFilters: ArrayList<Pair<Int, Boolean>>? = null

    val dialogCloseTag = "dialog_close"
    val dialogOpenTag = "dialog_open"

    // Livedata
    val balanceLiveData = MutableLiveData<Resource<Balance>>()
    private val announcementLiveData = MutableLiveData<Resource<AnnouncementCount>>()
    val topWinnersLiveData = MutableLiveData<Resource<List<SocketTopWinner>>>()
    val eqhSliderBannersLiveData = MutableLiveData<Resource<List<EInstantBannerResponse>>>()
    val eqSliderBannersLiveData = MutableLiveData<Resource<List<EInstantBannerResponse>>>()
    val digitalBannersLiveData = MutableLiveData<Resource<List<EInstantBannerResponse>>>()
    val gamesBannersLiveData = MutableLiveData<Resource<List<EInstantBannerResponse>>>()

    val selectedPositionLiveData = MutableLiveData<Int>()

    /**
     * The getter reads the shared SocketUpdatesManager instance on every access, so observers get
     * that shared stream and not a per-view-model copy.
     */
    val sportBookUpdatesLiveData: LiveData<SocketTopWinner>
        get() = SocketUpdatesManager.getInstance().sportBookUpdatesLiveData

    /**
     * Only taps on R.id.layout_number are handled; clicks on any other view are ignored.
     */
    private val itemClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(v: View, model: ListItem, position: Int) {
            when (v.id) {
                R.id.layout_number -> {
                    selectedPositionLiveData.value = position
                }
            }
        }
    }


    /**
     * Created once and then reused, so this is the same adapter that refreshAdapter and
     * applyFilters later fill.
     */
    fun getAdapter(): ItemAdapter<*> {
        if (adapterField == null) adapterField = ItemAdapter(itemClickListener)
        return adapterField!!
    }

    private fun toAdapterItems(list: ArrayList<Pair<Int, Boolean>>): List<ListItem> {
        val result = arrayListOf<ListItem>()
        list.forEach {
            result.add(NumberFilterItem(it.first, it.second))
        }

        return result
    }

    /**
     * Does nothing if either the filters or the adapter is still null. The filters are copied
     * before being converted into items.
     */
    fun refreshAdapter() {
        selectedFilters?.let { selectedFilters ->
            adapterField?.let { adapter ->
                adapter.clearItems()

                val data = arrayListOf<ListItem>()
                data.addAll(toAdapterItems(ArrayList(selectedFilters)))
                adapter.setItems(data)
            }
        }
    }

    /**
     * Any tag other than dialogCloseTag, including a null tag, counts as open. So with a null tag
     * the first call hides the dialog and stores the close tag, and the next call shows it.
     */
    fun toggleGameFilterDialog(binding: EInstantMainBinding) {
        if (binding.gameFilterButton.tag == dialogCloseTag) {
            binding.gameFilterDialog.visibility = View.VISIBLE
            binding.gameFilterButton.tag = dialogOpenTag
        } else {
            binding.gameFilterDialog.visibility = View.GONE
            binding.gameFilterButton.tag = dialogCloseTag
        }
    }

    /**
     * The socket is resumed on every call, but balance and announcements are requested only for a
     * logged-in user.
     */
    fun onScreenResumed() {
        socketManager.onResume()
        if (MyApplication.isLoggedIn()) {
            fetchAnnouncements()
            fetchBalance()
        }
    }

    /**
     * The list reference itself is stored, not a copy. If the adapter does not exist yet, only the
     * stored filters change.
     */
    fun applyFilters(newList: ArrayList<Pair<Int, Boolean>>) {
        selectedFilters = newList
        adapterField?.let { adapter ->
            adapter.clearItems()

            val data = arrayListOf<ListItem>()
            data.addAll(toAdapterItems(newList))
            adapter.submitItems(data)
        }
    }

    fun fetchAnnouncements(){
        profileRemoteDataSource.getAnnouncements(announcementLiveData)
    }


    fun fetchBalance() {
        profileRemoteDataSource.getBalance(balanceLiveData)
    }

    fun fetchLatestWinners() {
        // The work runs on the IO dispatcher, so the result is published with postValue rather
        // than by setting value.
        viewModelScope.launch(AppDispatchers.Io) {
            topWinnersLiveData.postValue(eInstantRemoteDataSource.getLatestWinners())
        }
    }

    fun fetchEInstantBanners(bannerType: String) {
        // Any type not listed here returns early without a request, including ANDROID_EQH_GAMES,
        // which fetchTokenBanners handles instead.
        val liveData = when(bannerType) {
            "ANDROID_EQ_SLIDER" -> eqSliderBannersLiveData
            "ANDROID_EQH_SLIDER" -> eqhSliderBannersLiveData
            "ANDROID_EQ_DIGITAL" -> digitalBannersLiveData
            else -> null
        }

        if (liveData == null) return

        // viewModelScope runs on the main thread, which is why value can be set directly here.
        viewModelScope.launch {
            try {
                liveData.value = eInstantRemoteDataSource.getEInstantBanners(bannerType)

                if (bannerType == "ANDROID_EQ_SLIDER" || bannerType == "ANDROID_EQH_SLIDER") {
                    // One numbered filter per banner, the first one selected
                    val filters = arrayListOf<Pair<Int, Boolean>>()
                    // For example, three banners give (1, true), (2, false), (3, false). If the
                    // loaded data is null, the !! throws and the catch below replaces the result
                    // with an error.
                    repeat(liveData.value?.data?.size!!) {
                        filters.add(Pair(it + 1, if (it == 0) true else false))
                    }

                    selectedFilters = filters

                    refreshAdapter()
                }
            } catch (ex: Exception) {
                // Any exception, including one raised while building the filters, leaves an error
                // resource with code "-1" and no data.
                liveData.value = Resource.error("-1", null)
            }
        }
    }

    /**
     * Only ANDROID_EQH_GAMES is accepted. Any other type returns early and no request is made.
     */
    fun fetchTokenBanners(bannerType: String) {
        val liveData = when(bannerType) {
            "ANDROID_EQH_GAMES" -> gamesBannersLiveData
            else -> null
        }

        if (liveData == null) return

        viewModelScope.launch {
            try {
                liveData.value = eInstantRemoteDataSource.getTokenBanners(bannerType)
            } catch (ex: Exception) {
                liveData.value = Resource.error("-1", null)
            }
        }
    }
}
