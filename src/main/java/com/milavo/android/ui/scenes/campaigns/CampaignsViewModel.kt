/*
 * Loads the campaign list into a LiveData of Resource values by collecting a flow from the data
 * source inside viewModelScope, and each emitted Resource replaces the current value. A failure
 * thrown while collecting becomes a Resource.error with a fixed message, one for IOException and a
 * generic one for anything else, so observers see errors through the same LiveData.
 */
package com.milavo.android.ui.scenes.campaigns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.CampaignData
import app.shared.core.data.model.ApiError
import app.shared.core.data.model.Resource
import app.shared.core.data.source.campaign.CampaignsDataSource
import app.shared.core.ui.common.state.RequestState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.IOException

class CampaignsViewModel(private val dataSource: CampaignsDataSource): ViewModel() {
    val requestState = RequestState()
    private val campaignData = MutableLiveData<Resource<List<CampaignData>>>()

    val campaignDataLiveData: LiveData<Resource<List<CampaignData>>>
        get() = campaignData

    fun getAllCampaigns(){
        viewModelScope.launch(exceptionHandler)  {
            dataSource.getCampaigns().collect {
                // Setting value directly is allowed here because viewModelScope runs on the main
                // dispatcher.
                campaignData.value = it
            }
        }
    }

    /**
     * Runs for an exception that escapes the launched collection, so the flow ends and the last
     * value seen by observers is this error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        when(throwable){
            is IOException -> campaignData.value = Resource.error(
                ApiError("İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz.")
            )
            else -> campaignData.value =
                Resource.error(ApiError("Naməlum xəta baş verib."))
        }
    }
}
