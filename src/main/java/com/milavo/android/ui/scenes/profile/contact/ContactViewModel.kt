/*
 * Fetches a support-chat token on an IO dispatcher and exposes the result as read-only LiveData
 * backed by a private mutable one.
 */
package com.milavo.android.ui.scenes.profile.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.SupportChatTokenResponse
import app.core.base.data.resource.Resource
import app.core.base.data.source.help.HelpRemoteDataSource
import app.core.base.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class ContactViewModel(private val helpRemoteDataSource: HelpRemoteDataSource) : ViewModel() {

    fun getSupportChatToken() {
        // postValue is needed because this coroutine runs off the main thread; observers get the
        // value later on the main thread, and no exception is caught here.
        viewModelScope.launch(AppDispatchers.io) {
            _supportChatTokenLiveData.postValue(helpRemoteDataSource.getSupportChatToken())
        }
    }

    private val _supportChatTokenLiveData = MutableLiveData<Resource<SupportChatTokenResponse?>>()

    val supportChatTokenLiveData: LiveData<Resource<SupportChatTokenResponse?>>
        get() = _supportChatTokenLiveData
}
