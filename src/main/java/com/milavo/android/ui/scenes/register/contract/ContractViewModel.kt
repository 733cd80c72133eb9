/*
 * Loads the personal, user and chat contracts, records contract acceptance and logs out, exposing
 * each result through its own LiveData. Each request runs in a viewModelScope coroutine on
 * AppDispatchers.dispatcher, and the suspend data source's Resource is assigned directly to the
 * LiveData value. logout instead hands its LiveData to the data source to fill. The two contract
 * results and the put result are exposed read-only over private backing fields. The chat and
 * logout LiveData are public and mutable.
 */
package com.milavo.android.ui.scenes.register.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.ChatContractResponse
import com.milavo.android.network.responses.ContractResponse
import com.milavo.android.network.responses.SimpleResponse
import kotlinx.coroutines.launch
import shared.core.base.data.common.Resource
import shared.core.base.data.source.contract.ContractRemoteDataSource
import shared.core.base.data.source.livechat.LiveChatRemoteDataSource
import shared.core.base.data.source.login.LoginRemoteDataSource
import shared.core.base.util.coroutines.AppDispatchers

class ContractViewModel(
    private val contractRemoteDataSource: ContractRemoteDataSource,
    private val liveChatRemoteDataSource: LiveChatRemoteDataSource,
    private val loginRemoteDataSource: LoginRemoteDataSource
) : ViewModel() {

    private val _personalContractLiveData: MutableLiveData<Resource<ContractResponse>> = MutableLiveData()
    val personalContractLiveData: LiveData<Resource<ContractResponse>>
        get() = _personalContractLiveData
    private val _userContractLiveData: MutableLiveData<Resource<ContractResponse>> = MutableLiveData()
    val userContractLiveData: LiveData<Resource<ContractResponse>>
        get() = _userContractLiveData
    private val _contractPutLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData()
    val contractPutLiveData: LiveData<Resource<SimpleResponse>>
        get() = _contractPutLiveData
    val chatContractLiveData: MutableLiveData<Resource<ChatContractResponse>> = MutableLiveData()
    val chatUserContractLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    val logoutLiveData: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData()
    fun logout() {
        loginRemoteDataSource.logout(logoutLiveData)
    }

    /**
     * personal defaults to true, so a call with no argument loads the personal contract; false
     * loads the user contract instead.
     */
    fun fetchData(personal : Boolean = true) {
        viewModelScope.launch(AppDispatchers.dispatcher) {
                // The chosen fetch launches a separate coroutine in viewModelScope, so this outer
                // coroutine ends as soon as that launch is made.
                if (personal){
                    fetchPersonalContract()
                }else{
                    fetchUserContract()
                }
        }
    }

    private fun fetchPersonalContract(){
        viewModelScope.launch(AppDispatchers.dispatcher) {
            val personalContractResponse = contractRemoteDataSource.getPersonalContract()
            _personalContractLiveData.value = personalContractResponse
        }
    }

    private fun fetchUserContract(){
        viewModelScope.launch(AppDispatchers.dispatcher) {
            val userContractResponse = contractRemoteDataSource.getUserContract()
            _userContractLiveData.value = userContractResponse
        }
    }

    fun fetchChatContract() {
        viewModelScope.launch(AppDispatchers.dispatcher) {
            val chatContractResponse = liveChatRemoteDataSource.getChatContract()
            chatContractLiveData.value = chatContractResponse
        }
    }

    /**
     * Sends no arguments; whatever Resource<Boolean> the data source returns is published
     * unchanged on chatUserContractLiveData.
     */
    fun putChatUserContract() {
        viewModelScope.launch(AppDispatchers.dispatcher) {
            val chatUserContractResponse = liveChatRemoteDataSource.putChatUserContract()
            chatUserContractLiveData.value = chatUserContractResponse
        }

    }

    /**
     * Only non-null versions go into the body, so a null argument leaves its key out. If both are
     * null, an empty map is still sent.
     */
    fun putContract(userContractVersion: String?, personalContractVersion: String?) {
        val params = HashMap<String, Any>()

        if (userContractVersion != null) {
            params["userContractVersion"] = userContractVersion
        }

        if (personalContractVersion != null) {
            params["personalContractVersion"] = personalContractVersion
        }

        viewModelScope.launch(AppDispatchers.dispatcher) {
            val putContractObj = contractRemoteDataSource.putContract(params)
            // The returned Resource is published as is, so observers tell success from failure by
            // its status, not by whether a value arrived.
            _contractPutLiveData.value = putContractObj
        }

    }
}
