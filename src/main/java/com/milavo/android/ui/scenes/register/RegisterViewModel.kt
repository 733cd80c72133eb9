/*
 * Holds registration screen state and passes requests to the register, profile and content data
 * sources, which answer through LiveData. The register result and notification preference LiveData
 * are created lazily by their getters. register and fetchNotificationPrefs dereference them with
 * !!, so the matching getter must run first or the call throws NullPointerException. register also
 * stores the params that toBundle later reads. Register-screen banners are collected from a flow
 * in viewModelScope and republished on bannerLiveData.
 */
package com.milavo.android.ui.scenes.register

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.Banner
import com.milavo.android.models.RegisterParams
import com.milavo.android.network.responses.BannerResponse
import com.milavo.android.network.responses.NotificationPrefResponse
import f.l.i
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import shared.core.base.data.common.Resource
import shared.core.base.data.source.content.ContentRemoteDataSource
import shared.core.base.data.source.profile.ProfileRemoteDataSource
import shared.core.base.data.source.register.RegisterRemoteDataSource

class RegisterViewModel(
    private val registerRemoteDataSource: RegisterRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val contentRemoteDataSource: ContentRemoteDataSource
) : ViewModel() {

    var registerParams: RegisterParams? = null
    /**
     * Copied from the params on each register call, and written into the bundle by toBundle.
     */
    var shareMyPersonalData: Boolean = false

    val bannerLiveData: MutableLiveData<Resource<BannerResponse>> = MutableLiveData()
    private val registerLiveData: i<Resource<Int>> = i()
    private var booleanLiveData: MutableLiveData<Resource<Boolean>>? = null
    private var notificationPrefLiveData: MutableLiveData<Resource<NotificationPrefResponse>>? =
        null

    // Created on first access
    fun getNotificationPrefs(): MutableLiveData<Resource<NotificationPrefResponse>> {
        if (notificationPrefLiveData == null) {
            notificationPrefLiveData = MutableLiveData()
        }
        return notificationPrefLiveData!!
    }

    // Created on first access
    fun getRegisterResult(): MutableLiveData<Resource<Boolean>> {
        if (booleanLiveData == null) {
            booleanLiveData = MutableLiveData()
        }
        return booleanLiveData!!
    }

    /**
     * Requires register to have run at least once; otherwise registerParams is null and the first
     * !! throws.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("first_name", this.registerParams!!.firstName)
        bundle.putString("last_name", this.registerParams!!.lastName)
        bundle.putString("phone_number", this.registerParams!!.mobileNumber)
        bundle.putBoolean("isCheckPersonalDataProtectionContract", this.shareMyPersonalData)
        return bundle
    }

    fun register(registerParams: RegisterParams) {
        this.registerParams = registerParams
        this.shareMyPersonalData = registerParams.shareMyPersonalData
        // Loading is published before the request, so observers see it before the data source
        // writes its result into the same LiveData.
        booleanLiveData!!.value = Resource.loading(null)
        registerRemoteDataSource.register(registerParams, booleanLiveData!!)
    }

    fun fetchNotificationPrefs() {

        profileRemoteDataSource.getNotificationPreferences(notificationPrefLiveData!!)
    }

    fun fetchBanners(bannerType: String) {
        // Only "ANDROID_REGISTER" maps to a LiveData; any other banner type returns without
        // publishing anything.
        val liveData = if (bannerType == "ANDROID_REGISTER") bannerLiveData else null
        if (liveData == null) {
            return
        }

        viewModelScope.launch {
            try {
                val flow = contentRemoteDataSource.getBanners(bannerType)
                // Each emission is handled by BannerFlowCollector, and collection lasts until the
                // flow completes or viewModelScope is cancelled.
                flow.collect(BannerFlowCollector(liveData))
            } catch (e: Exception) {
                // Any exception from getBanners or from collecting is published as an error with
                // code "-1" and no data, then logged.
                liveData.value = Resource.error("-1", null)
                Log.e("BannerResult", e.toString())
            }
        }
    }

    private class BannerFlowCollector(
        private val liveData: MutableLiveData<Resource<BannerResponse>>
    ) : FlowCollector<Resource<ArrayList<Banner>>> {
        override suspend fun emit(value: Resource<ArrayList<Banner>>) {
            onBannersReceived(value)
        }

        private suspend fun onBannersReceived(resource: Resource<ArrayList<Banner>>) {
            // Each emission gets a new BannerResponse whose data is the emitted list, and that
            // response is then published as success.
            val response = BannerResponse().let {
                it.data = resource.data
                it
            }

            liveData.value = Resource.success(response)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
