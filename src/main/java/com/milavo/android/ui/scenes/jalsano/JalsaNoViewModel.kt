/*
 * Holds the state for a single game screen: the selected game code, plus LiveData for the balance,
 * web view links, highlight games and three banner lists. setGameCode has to run before
 * loadWebView or fetchNsoftGameLink, because both read the stored gameCode at the time of the
 * request. Banner, highlight and link requests run as viewModelScope coroutines that write their
 * result into the matching LiveData. Balance and web view preparation instead hand their LiveData
 * to ProfileRemoteDataSource. The screen observes all of these through the getters.
 */
package com.milavo.android.ui.scenes.jalsano

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.Balance
import com.milavo.android.models.ZenneRexGame
import com.milavo.android.models.ZenneRexHighlightRequest
import com.milavo.android.models.ZenneRexHighlightResponse
import com.milavo.android.network.responses.PrepareWebViewResponse
import core.app.common.data.model.Resource
import core.app.common.data.remote.einstant.EInstantRemoteDataSource
import core.app.common.data.remote.profile.ProfileRemoteDataSource
import core.app.common.data.remote.virtualgames.VirtualGamesRemoteDataSource
import core.app.common.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class JalsaNoViewModel(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val jalsaNoRemoteDataSource: VirtualGamesRemoteDataSource,
    private val eInstantRemoteDataSource: EInstantRemoteDataSource

) : ViewModel() {
    /**
     * Set only through setGameCode and read when requests are made, by loadWebView and
     * fetchNsoftGameLink.
     */
    private var gameCode: String = ""

    private val balance = MutableLiveData<Resource<Balance>>()
    private val webViewLink = MutableLiveData<Resource<PrepareWebViewResponse>>()
    private val highlightResponse =
        MutableLiveData<Resource<ZenneRexHighlightResponse>>()

    private val footballBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val otherBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val racesBanners = MutableLiveData<Resource<List<ZenneRexGame>>>()
    private val eInstantLink = MutableLiveData<Resource<PrepareWebViewResponse>>()


    /**
     * Only three keys are mapped here; any other key, including "ANDROID_VI_SLIDER", returns
     * without making a request.
     */
    fun fetchBanners(bannerType: String) {
        val mutableLiveData = when (bannerType) {
            "ANDROID_VI_YARISLAR" -> racesBanners
            "ANDROID_VI_FUTBOL" -> footballBanners
            "ANDROID_VI_DIGER" -> otherBanners
            else -> null
        }
        if (mutableLiveData == null) {
            return
        }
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

    fun getFootballBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return footballBanners
    }

    fun getGameCode(): String {
        return gameCode
    }

    fun getHighlightResponse(): MutableLiveData<Resource<ZenneRexHighlightResponse>> {
        return highlightResponse
    }

    fun fetchNsoftGameLink() {
        // Uses the dispatcher from AppDispatchers instead of the scope's default, and reads
        // gameCode when the coroutine runs, not when it is launched.
        viewModelScope.launch(AppDispatchers.dispatcher()) {
            try {
                val response = eInstantRemoteDataSource.getEInstantLink(gameCode)
                eInstantLink.value = response
            } catch (exception: Exception) {
                // On failure the observer gets an error Resource that carries a fixed message, and
                // the exception message is logged under the EInstantError tag.
                eInstantLink.value = Resource.error("Nam\u0259lum x\u0259ta ba\u015f verib.", null)
                Log.e("EInstantError", exception.message.toString())
            }
        }
    }


    fun getEInstantLink(): MutableLiveData<Resource<PrepareWebViewResponse>> {
        return eInstantLink
    }

    fun getOtherBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return otherBanners
    }

    fun getWebViewLink(): MutableLiveData<Resource<PrepareWebViewResponse>> {
        return webViewLink
    }

    fun getRacesBanners(): MutableLiveData<Resource<List<ZenneRexGame>>> {
        return racesBanners
    }

    fun getBalance(): MutableLiveData<Resource<Balance>> {
        return balance
    }

    fun notifyGameChanged(gameCode: String) {
    }

    /**
     * Forwards the request object unchanged and stores whatever Resource the data source returns
     * in highlightResponse.
     */
    fun prepareHighlightGames(zenneRexHighlightRequest: ZenneRexHighlightRequest) {
        viewModelScope.launch {
            val response =
                jalsaNoRemoteDataSource.getHighlightGames(zenneRexHighlightRequest)
            highlightResponse.value = response
        }
    }

    fun setGameCode(gameCode: String) {
        this.gameCode = gameCode
    }

    fun loadWebView() {
        // The code is uppercased with Locale.ROOT so the result does not depend on the device
        // locale; for example "abc" becomes "ABC" on any device.
        profileRemoteDataSource.prepareWebView(gameCode.uppercase(Locale.ROOT), webViewLink)
    }
}
