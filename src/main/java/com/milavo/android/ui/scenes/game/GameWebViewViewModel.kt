/*
 * Holds the state behind a game web view screen and feeds observers through LiveData. Announcement
 * counts and balance are handed to the profile data source together with the target LiveData.
 * Banners are collected from a flow inside viewModelScope, so collection stops when the ViewModel
 * is cleared. refresh() resets the session-backed config and then re-requests the counts and
 * balance, but only for a logged-in user.
 */
package com.milavo.android.ui.scenes.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.data.remote.content.ContentRemoteDataSource
import app.core.base.data.remote.einstant.EInstantRemoteDataSource
import app.core.base.data.remote.profile.ProfileRemoteDataSource
import app.core.base.data.resource.Resource
import app.core.base.model.GameModel
import app.core.base.ui.common.session.LocalSession
import app.core.base.util.ActivityNavigator
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.BannerResponse
import com.milavo.android.network.responses.PrepareWebViewResponse
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameWebViewViewModel(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val contentRemoteDataSource: ContentRemoteDataSource,
    private val eInstantRemoteDataSource: EInstantRemoteDataSource,
) : ViewModel() {

    var gameModel: GameModel? = null
    var gameUrl: String? = null
    var gameTitle: String? = null
    var gameName: String? = null
    var needsRefresh = false

    val balanceLiveData = MutableLiveData<Resource<Balance>>()
    val announcementLiveData = MutableLiveData<Resource<AnnouncementCount>>()
    val bannerLiveData = MutableLiveData<Resource<BannerResponse>>()
    val prepareWebViewLiveData = MutableLiveData<Resource<PrepareWebViewResponse>>()
    /**
     * Loaded once, when the ViewModel is constructed; refresh() resets this same object rather
     * than loading a new one.
     */
    val webViewConfig = LocalSession().load()
    var firstLoad = true
    fun fetchAnnouncements() {
        profileRemoteDataSource.getAnnouncementCount(announcementLiveData)
    }

    fun fetchBanners(bannerType: String) {
        // Banners are fetched only for the all-games banner type
        if (bannerType != "ANDROID_DIGITAL_GAMES_ALL") return

        viewModelScope.launch {
            try {
                // Each emission replaces the banner value with a new BannerResponse that carries
                // only the emitted data list, so a later emission overwrites an earlier one.
                contentRemoteDataSource.getBanners(bannerType).collect { banners ->
                    bannerLiveData.value = Resource.success(
                        BannerResponse().apply {
                            data = banners.data
                        }
                    )
                }
            } catch (e: Exception) {
                // Any exception from the request or from collection is logged under this class
                // name. Observers then get an error resource with code "-1" and no data, not just
                // silence.
                ActivityNavigator.logError(GameWebViewViewModel::class.java.name, e.message)
                bannerLiveData.value = Resource.error("-1", null)
            }
        }
    }

    fun fetchBalance() {
        profileRemoteDataSource.getBalance(balanceLiveData)
    }

    fun refresh() {
        // The reset runs whether or not the user is logged in; only the two fetches depend on
        // login.
        webViewConfig.reset()
        if (MyApplication.isLoggedIn()) {
            fetchAnnouncements()
            fetchBalance()
        }
    }
}
