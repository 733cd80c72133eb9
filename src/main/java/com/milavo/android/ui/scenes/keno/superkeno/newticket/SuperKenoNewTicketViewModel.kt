/*
 * Backs the Super Keno new-ticket screen: it loads the game balance and the Super Keno config into
 * LiveData, builds a 70-cell number board and a five-row variant list for two renderers, and posts
 * a ticket request. The ensure methods create the renderers lazily and keep them in fields, so the
 * refresh methods and postTicket only act once the matching ensure call has run. The number
 * renderer is tied through a weak reference to the activity it was built with, and is rebuilt when
 * a different SuperKenoNewTicketActivity becomes current.
 */
package com.milavo.android.ui.scenes.keno.superkeno.newticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.base.data.model.Resource
import app.common.base.data.remote.keno.KenoRemoteDataSource
import app.common.base.data.remote.profile.ProfileRemoteDataSource
import app.common.base.enums.GameType
import app.common.base.ui.scenes.keno.superkeno.newticket.KenoDrawActions
import app.common.base.ui.scenes.keno.superkeno.newticket.KenoTicketRenderer
import app.common.base.ui.widgets.recycler.base.ListItem
import app.common.base.ui.widgets.recycler.items.NumberCell
import app.common.base.util.helpers.AppDispatchers
import app.common.base.util.helpers.KenoTicketStore2
import com.milavo.android.MyApplication
import com.milavo.android.models.GameBalance
import com.milavo.android.models.Mega536VariantData
import com.milavo.android.network.requests.KenoNewTicketRequest
import com.milavo.android.network.responses.KenoNewTicketResponse
import com.milavo.android.network.responses.SuperKenoConfigResponse
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SuperKenoNewTicketViewModel(
    private val kenoRemoteDataSource: KenoRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : ViewModel() {

    var numbersView: KenoTicketRenderer? = null
        private set
    /**
     * Weak, so the ViewModel does not hold on to an older activity; it is only compared by
     * identity to decide whether numbersView must be rebuilt.
     */
    private var numbersViewActivity: WeakReference<SuperKenoNewTicketActivity>? = null
    var variantsView: KenoDrawActions? = null
        private set
    var checkedFlag: Boolean? = null

    val gameBalanceLiveData = MutableLiveData<Resource<GameBalance>>()
    val configLiveData = MutableLiveData<Resource<SuperKenoConfigResponse>>()
    val ticketLiveData = MutableLiveData<Resource<KenoNewTicketResponse>>()

    fun fetchGameBalance() {
        // No coroutine is launched here; the LiveData itself is handed to the data source.
        profileRemoteDataSource.fetchGameBalance(GameType.SUPER_KENO.type, gameBalanceLiveData)
    }

    fun fetchSuperKenoConfig() {
        viewModelScope.launch(AppDispatchers.launchContext()) {
            configLiveData.value = kenoRemoteDataSource.getSuperKenoConfig()
        }
    }

    fun ensureNumbersView(): KenoTicketRenderer {
        var recyclerView = numbersView
        val current = MyApplication.currentActivity as? SuperKenoNewTicketActivity
        // Rebuild when there is no renderer yet, or when the current SuperKenoNewTicketActivity is
        // not the one the renderer was built for. If the current activity is of another type,
        // current is null and an existing renderer is kept.
        if (recyclerView == null || (current != null && numbersViewActivity?.get() !== current)) {
            // Throws ClassCastException if the current activity is not SuperKenoNewTicketActivity;
            // the renderer is created once per activity and reused on later calls.
            val activity = current ?: MyApplication.currentActivity as SuperKenoNewTicketActivity
            recyclerView = KenoTicketRenderer(activity)
            numbersView = recyclerView
            numbersViewActivity = WeakReference(activity)
        }
        // Runs on every call, so each call replaces the board with 70 fresh cells.
        refreshNumbersView()
        return recyclerView
    }

    // Keno board: numbers 1 to 70
    fun buildNumberList(): ArrayList<ListItem> =
        ArrayList<ListItem>().apply {
            for (number in 1 until 71) {
                add(NumberCell(number))
            }
        }

    fun ensureVariantsView(): KenoDrawActions {
        var recyclerView = variantsView
        if (recyclerView == null) {
            recyclerView = KenoDrawActions()
            variantsView = recyclerView
        }
        refreshVariantsView()
        return recyclerView
    }

    fun refreshNumbersView() {
        val items = buildNumberList()
        numbersView?.run {
            clear()
            addItems(items)
        }
    }

    fun refreshVariantsView() {
        val items = ArrayList<Mega536VariantData>().apply {
            // Always five rows, indices 0 to 4. With no variants configured, each row gets an
            // empty number list, so the view still shows five entries.
            for (index in 0 until 5) {
                val config = KenoTicketStore2.VariantConfigReader
                add(
                    Mega536VariantData(
                        index,
                        if (config.hasVariants()) config.variantNumbers(index) else emptyList()
                    )
                )
            }
        }
        // Items are built even when no renderer exists; the safe call then discards them.
        variantsView?.run {
            clear()
            addItems(items)
        }
    }

    fun postTicket(ticket: KenoNewTicketRequest) {
        ticketLiveData.value = Resource.loading(null)
        // The request is sent only after ensureNumbersView has created a renderer; without one,
        // setting the loading state above is all that happens.
        if (numbersView != null) {
            viewModelScope.launch(AppDispatchers.launchContext()) {
                ticketLiveData.value = kenoRemoteDataSource.postKenoNewTicket(ticket)
            }
        }
    }
}
