/*
 * Holds the menu screen's state. It fetches banners of one supported type and the user's campaign
 * count from two remote data sources, and publishes the results through LiveData that the screen
 * observes. Both fetches run in viewModelScope and write with value, so results land on the main
 * thread. A banner failure becomes an error resource, while a count failure reaches a shared
 * exception handler that posts a failure resource.
 */
package com.milavo.android.ui.scenes.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.MenuItemModel
import com.milavo.android.network.responses.EInstantBannerResponse
import com.milavo.android.network.responses.UserCampaignCountResponse
import app.core.base.data.resource.ApiError
import app.core.base.data.resource.Resource
import app.core.base.data.source.campaigns.CampaignsRemoteDataSource
import app.core.base.data.source.einstant.EInstantRemoteDataSource
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MenuViewModel(
        private val campaignsRemoteDataSource: CampaignsRemoteDataSource,
        private val eInstantRemoteDataSource: EInstantRemoteDataSource
) : ViewModel() {

    val eInstantBannersLiveData = MutableLiveData<Resource<List<EInstantBannerResponse>>>()
    val userCampaignCountLiveData = MutableLiveData<Resource<UserCampaignCountResponse>>()
    var menuItems: List<MenuItemModel> = listOf()

    fun fetchEInstantBanners(bannerType: String) {
        // Only the digital banner type has a target LiveData; other types are ignored.
        val liveData = when (bannerType) {
            "ANDROID_EQ_DIGITAL" -> eInstantBannersLiveData
            else -> null
        } ?: return

        viewModelScope.launch {
            try {
                // Any exception from the call becomes an error resource with code "-1" and no
                // data, written to the same LiveData.
                liveData.value = eInstantRemoteDataSource.getEInstantBanners(bannerType)
            } catch (e: Exception) {
                eInstantBannersLiveData.value = Resource.error("-1", null)
            }
        }
    }


    fun fetchUserCampaignCount() {
        // Exceptions from the flow are not caught inside; they reach coroutineExceptionHandler,
        // which is already set at construction even though it is declared further down.
        viewModelScope.launch(coroutineExceptionHandler) {
            // Each emitted resource replaces the previous value, so an observer sees the latest
            // state of the flow.
            campaignsRemoteDataSource.getUserCampaignCount().collect{
                userCampaignCountLiveData.value = it
            }
        }
    }

    /**
     * Sends IOException to one fixed message and any other uncaught error to another, both wrapped
     * as a failure resource on userCampaignCountLiveData.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IOException)
            userCampaignCountLiveData.value = Resource.failure(ApiError("İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz."))
        else
            userCampaignCountLiveData.value = Resource.failure(ApiError("Naməlum xəta baş verib."))
    }
}
