/*
 * Backs a screen with observable state: an announcement count, a balance and five banner lists,
 * each held in its own MutableLiveData that the screen reads through the getters. Profile data is
 * loaded by handing the LiveData to ProfileRemoteDataSource. Banners are fetched in viewModelScope
 * coroutines and written when each request finishes, so results arrive after the fetch call
 * returns. refresh reloads tickets, the announcement count and the balance for a logged-in user;
 * banners are reloaded only through fetchBanners.
 */
package com.milavo.android.ui.scenes.jalsano

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.ZenneRexGame
import com.milavo.android.network.responses.AnnouncementCount
import core.app.common.data.model.Resource
import core.app.common.data.remote.profile.ProfileRemoteDataSource
import core.app.common.data.remote.virtualgames.VirtualGamesRemoteDataSource
import core.app.common.manager.betting.ticket.LocalSession
import kotlinx.coroutines.launch

class JalsaNoMainViewModel(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val jalsaNoRemoteDataSource: VirtualGamesRemoteDataSource
) : ViewModel() {

    /**
     * Built once per ViewModel and returned by getTicketManager, so the screen and refresh act on
     * the same LocalSession instance.
     */
    private val ticketManager: LocalSession = LocalSession().build()

    private val announcements = MutableLiveData<Resource<AnnouncementCount>>()
    private val balance = MutableLiveData<Resource<Balance>>()
    private val sliderBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val topBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val footballBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val otherBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val racesBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private var refreshCounter: MutableLiveData<Int> = MutableLiveData(-1)
    private var onReload: MutableLiveData<Boolean> = MutableLiveData(false)

    fun fetchAnnouncementCount() {
        profileRemoteDataSource.getAnnouncementCount(announcements)
    }

    /**
     * Maps a banner type key to the LiveData that receives its result; for example
     * "ANDROID_VI_FUTBOL" lands in footballBanners, and an unknown key returns before any request
     * is made.
     */
    fun fetchBanners(bannerType: String) {
        val mutableLiveData =
            when (bannerType) {
                "ANDROID_VI_SLIDER" -> {
                    sliderBanners
                }
                "ANDROID_VI_ONE_CIKANLAR" -> {
                    topBanners
                }
                "ANDROID_VI_FUTBOL" -> {
                    footballBanners
                }
                "ANDROID_VI_DIGER" -> {
                    otherBanners
                }
                "ANDROID_VI_YARISLAR" -> {
                    racesBanners
                }
                else -> null
            }
        if (mutableLiveData == null)
            return
        // Runs in viewModelScope, so the launched work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val response = jalsaNoRemoteDataSource.getBanners(bannerType)
                mutableLiveData.value = response
            } catch (exception: Exception) {
                mutableLiveData.value = Resource.error("-1", null)
            }
        }
    }

    fun fetchBalance() {
        profileRemoteDataSource.getBalance(balance)
    }

    fun getAnnouncements(): MutableLiveData<Resource<AnnouncementCount>> {
        return announcements
    }

    fun getBalance(): MutableLiveData<Resource<Balance>> {
        return balance
    }

    fun getFootballBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return footballBanners
    }

    fun getTopBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return topBanners
    }

    fun getSliderBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return sliderBanners
    }

    fun getOtherBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return otherBanners
    }

    fun getRacesBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return racesBanners
    }

    fun getTicketManager(): LocalSession {
        return ticketManager
    }

    /**
     * Does nothing unless MyApplication reports a logged-in user; otherwise it refreshes tickets
     * and requests the announcement count and balance into their LiveData.
     */
    fun refresh() {
        if (MyApplication.isLoggedIn()) {
            ticketManager.refreshTickets()
            fetchAnnouncementCount()
            fetchBalance()
        }
    }

}
