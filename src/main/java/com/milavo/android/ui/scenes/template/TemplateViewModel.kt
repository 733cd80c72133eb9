/*
 * Holds the results of wager-code and FAQ content requests in LiveData fields for the screen to
 * observe. Creating it starts the FAQ load for the template type. Each public call launches a
 * coroutine on the app's main dispatcher and assigns whatever Resource the data source returns.
 * Only the keno ticket check and the user wager-code list post a loading state first.
 * checkWagerCode sends the wagerCode property, so the caller sets that property before calling.
 */
package com.milavo.android.ui.scenes.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.network.responses.ContentFaqResponse
import com.milavo.android.network.responses.KenoUserTicket
import com.milavo.android.network.responses.UserWagerCodeResponse
import com.milavo.android.network.responses.WagerCodeCountResponse
import common.app.core.enums.TicketGameType
import common.app.core.enums.TemplateType
import common.app.core.data.model.Resource
import common.app.core.data.remote.wagercode.WagerCodeRemoteDataSource
import common.app.core.data.remote.content.ContentRemoteDataSource
import common.app.core.utils.async.AppDispatchers
import kotlinx.coroutines.launch

class TemplateViewModel(
        private val dataSource: WagerCodeRemoteDataSource,
        private val contentDataSource: ContentRemoteDataSource
) : ViewModel() {

    val kenoTicketResult = MutableLiveData<Resource<KenoUserTicket>>()

    val wagerCodeCountResult = MutableLiveData<Resource<List<WagerCodeCountResponse>>>()
    val userWagerCodeListResult = MutableLiveData<Resource<List<UserWagerCodeResponse>>>()
    val userWagerCodeResult = MutableLiveData<Resource<UserWagerCodeResponse>>()
    val contentFaqResult = MutableLiveData<Resource<List<ContentFaqResponse>>>()

    /**
     * These flags live in the ViewModel so they outlive the view, but this class itself never
     * reads or writes them.
     */
    var wagerCodeSubmitted = false
    var contentLoaded = false
    var wagerCode = ""

    /**
     * Runs at construction, before any observer attaches; LiveData keeps the last value, so an
     * observer that attaches later still receives it.
     */
    init {
        fetchContentFaq(TemplateType.TEMPLATE.value)
    }

    fun checkWagerCode() {
        // Set synchronously before launching, so observers see loading before the request result
        // replaces it.
        kenoTicketResult.value = Resource.loading(null)

        viewModelScope.launch(AppDispatchers.main()) {
            // Sends whatever wagerCode holds; it starts as an empty string.
            kenoTicketResult.value = dataSource.checkWagerCode(wagerCode)
        }
    }

    fun fetchContentFaq(id: String?) {
        viewModelScope.launch(AppDispatchers.main()) {
            contentFaqResult.value = contentDataSource.getContentFaq(id)
        }
    }

    fun fetchUserWagerCodeList(gameType: TicketGameType?) {
        // A null game type returns without posting anything, so the list keeps its previous value.
        if (gameType == null) return

        userWagerCodeListResult.value = Resource.loading(null)

        viewModelScope.launch(AppDispatchers.main()) {
            // The enum constant's name is what the request carries.
            userWagerCodeListResult.value = dataSource.getUserWagerCodes(gameType.name)
        }
    }

    fun fetchWagerCodeCount() {
        viewModelScope.launch(AppDispatchers.main()) {
            wagerCodeCountResult.value = dataSource.getWagerCodeCount()
        }
    }

    fun updateWagerCode(id: String, name: String) {
        viewModelScope.launch(AppDispatchers.main()) {
            userWagerCodeResult.value = dataSource.updateWagerCode(id, name)
        }
    }

}
