/*
 * Launches an instant game through the remote data source and exposes the outcome as LiveData. The
 * caller sets gameId, provider and playMode, then calls launchGame. launchGame picks the request
 * type by which provider list contains provider, and posts the response to the matching LiveData
 * from an IO coroutine. logout hands logoutResponse to the login data source to fill.
 */
package com.milavo.android.ui.scenes.einstant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.UserDeviceEntity
import com.milavo.android.network.requests.EInstantGameLaunchRequest
import com.milavo.android.network.requests.QuadSevenGameLaunchRequest
import com.milavo.android.network.responses.EInstantGameLaunchResponse
import com.milavo.android.network.responses.QuadSevenGameLaunchResponse
import com.milavo.android.network.responses.SimpleResponse
import h.a.a.n.EInstantProvider
import h.a.a.n.PlayMode
import h.a.a.r.a.Resource
import h.a.a.r.c.n.EInstantRemoteDataSource
import h.a.a.r.c.v.LoginRemoteDataSource
import h.a.a.t.f0.AppDispatchers
import kotlinx.coroutines.launch

class EInstantWebViewModel(
    private val dataSource: EInstantRemoteDataSource,
    private val loginRemoteDataSource: LoginRemoteDataSource
) : ViewModel() {

    // Value Members
    var gameId = 0
    var provider = ""
    /**
     * This is compared with PlayMode.FUN.name, so it must hold that enum constant's name exactly
     * to count as fun play.
     */
    var playMode = ""

    // Response Objects
    val eInstantGameResponse = MutableLiveData<Resource<EInstantGameLaunchResponse>>()
    val quadSevenGameResponse = MutableLiveData<Resource<QuadSevenGameLaunchResponse>>()
    val logoutResponse = MutableLiveData<Resource<SimpleResponse>>()

    fun launchGame() {
        viewModelScope.launch(AppDispatchers.io()) {
            // A provider in neither list sends no request and posts nothing, so both launch
            // LiveData objects stay unchanged.
            if (EInstantProvider.SIDEPLAY.providerList.contains(provider)) {
                val request = EInstantGameLaunchRequest(gameId, playMode)
                eInstantGameResponse.postValue(dataSource.launchEInstantGame(request))
            } else if (EInstantProvider.QUAD_SEVEN.providerList.contains(provider)) {
                // Only fun play sends a generated user agent, and any other play mode sends null.
                val userAgent = if (playMode == PlayMode.FUN.name) {
                    UserDeviceEntity().generateUserAgent()
                } else null
                val request = QuadSevenGameLaunchRequest(gameId, playMode, userAgent)
                quadSevenGameResponse.postValue(dataSource.launchQuadSevenGame(request))
            }
        }
    }

    fun logout() {
        loginRemoteDataSource.logout(logoutResponse)
    }
}
