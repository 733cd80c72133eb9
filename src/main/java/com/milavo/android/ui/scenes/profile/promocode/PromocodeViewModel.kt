/*
 * Backs a promo-code screen. On creation it asks the profile source to reset balanceLiveData.
 * fetchPromocode then sends a code, together with the current one, to the content source on an IO
 * dispatcher and posts the result.
 */
package com.milavo.android.ui.scenes.profile.promocode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.PromocodeResponseModel
import app.core.base.data.resource.Resource
import app.core.base.data.source.profile.ProfileRemoteDataSource
import app.core.base.data.source.content.ContentRemoteDataSource
import app.core.base.util.extensions.StringUtils
import app.core.base.util.coroutines.AppDispatchers
import kotlinx.coroutines.launch

class PromocodeViewModel(
        private val profileRemoteDataSource: ProfileRemoteDataSource,
        private val contetRemoteDataSource: ContentRemoteDataSource
) : ViewModel() {

    val balanceLiveData = MutableLiveData<Resource<Balance?>>()
    val promocodeLiveData = MutableLiveData<Resource<PromocodeResponseModel>>()

    /**
     * Sent as the second argument to getPromocode; a null here is turned into an empty string
     * first.
     */
    var currentPromocode: String? = ""
    var pendingPromocode: String? = ""

    /**
     * Runs once per instance, so the balance reset starts as soon as the model is created.
     */
    init {
        resetBalance()
    }

    fun resetBalance() {
        profileRemoteDataSource.resetBalance(balanceLiveData)
    }

    fun fetchPromocode(promocode: String?) {
        viewModelScope.launch(AppDispatchers.io) {
            // Null or empty input posts nothing, so promocodeLiveData keeps its previous value.
            if (!promocode.isNullOrEmpty()) {
                val promocodeEmpty = StringUtils.nullToEmpty(currentPromocode)
                promocodeLiveData.postValue(contetRemoteDataSource.getPromocode(promocode, promocodeEmpty))
            }
        }
    }
}
