/*
 * Backs the Express Keno new-ticket screen: it loads the player's game balance and the express
 * config into LiveData, fills the number grid and the four Mega 536 variant rows into controllers
 * it keeps across calls, and submits the finished ticket. The grid controller is tied to the
 * current KenoNewTicketActivity and is rebuilt when that activity changes. The variant controller
 * is built once for the view model's lifetime. Every get call refills its controller, so a caller
 * receives the controller and fresh data together. A ticket is sent only after getTicketAdapter
 * has created the grid controller.
 */
package com.milavo.android.ui.scenes.keno.ekspress.newticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.MyApplication
import com.milavo.android.models.GameBalance
import com.milavo.android.models.Mega536VariantData
import com.milavo.android.network.requests.KenoNewTicketRequest
import com.milavo.android.network.responses.KenoExpressConfigResponse
import com.milavo.android.network.responses.KenoNewTicketResponse
import app.core.shared.enums.GameType
import app.core.shared.data.wrapper.Resource
import app.core.shared.data.source.profile.ProfileRemoteDataSource
import app.core.shared.data.source.keno.KenoRemoteDataSource
import app.core.shared.ui.scenes.keno.express.newticket.DrawStateController
import app.core.shared.ui.scenes.keno.express.newticket.TicketSelectionController
import app.core.shared.ui.views.grid.base.ListItem
import app.core.shared.ui.views.grid.cells.EmptyCell
import app.core.shared.ui.views.grid.cells.NumberCell
import app.core.shared.utils.helpers.AppDispatchers
import app.core.shared.utils.helpers.KenoTicketStore
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.ArrayList

class KenoNewTicketViewModel(
    private val kenoRemoteDataSource: KenoRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : ViewModel() {

    val gameBalance = MutableLiveData<Resource<GameBalance?>?>()
    fun fetchGameBalance() {
        // The data source is handed the LiveData itself to fill, so observers of gameBalance get
        // the outcome and nothing is returned here.
        profileRemoteDataSource.loadGameBalance(GameType.EXPRESS_KENO.type, gameBalance)
    }


    /**
     * =======================================================
     *  Express Config
     * =======================================================
     */
    
    val expressConfig = MutableLiveData<Resource<KenoExpressConfigResponse>>()

    fun fetchKenoEkspresConfig() {
        viewModelScope.launch(AppDispatchers.instance()) {
            // The finished Resource replaces the previous value in one step; no loading state is
            // set before the call, unlike the ticket submission below.
            expressConfig.value = kenoRemoteDataSource.getExpressConfig()
        }
    }


    /**
     * =======================================================
     *  Create New Ticket
     * =======================================================
     */

    var currentTicketAdapter: TicketSelectionController? = null
        private set

    /**
     * Held weakly so the view model, which can outlive the activity, does not keep it alive; it is
     * only compared by identity to detect that the activity has changed.
     */
    private var ticketAdapterActivity: WeakReference<KenoNewTicketActivity>? = null

    /**
     * Expects the current activity to be KenoNewTicketActivity. The controller is built once per
     * activity, kept across calls and refilled with a fresh grid on every call.
     */
    fun getTicketAdapter(): TicketSelectionController? {
        val current = MyApplication.currentActivity as? KenoNewTicketActivity
        // Rebuilds when no controller exists yet, or when a different KenoNewTicketActivity is now
        // current; if the current activity is of another type, an existing controller is kept.
        if (currentTicketAdapter == null ||
            (current != null && ticketAdapterActivity?.get() !== current)
        ) {
            // Reached with current null only when no controller exists, and then the plain cast
            // fails unless the current activity is a KenoNewTicketActivity, as the precondition
            // above requires.
            val activity = current ?: MyApplication.currentActivity as KenoNewTicketActivity
            currentTicketAdapter = TicketSelectionController(activity)
            ticketAdapterActivity = WeakReference(activity)
        }
        // Runs even when the controller is reused, so every call resets the grid to all 90 cells.
        refreshTickets()
        return currentTicketAdapter
    }

    /**
     * Müxtəlif görünüşlə ListItem siyahısı yaradır:
     * Section1: 1..40
     * Section2: 10 empty cell
     * Section3: 41..80
     */
    fun buildTicketItems(): ArrayList<ListItem> {
        // Yields 90 cells: indexes 0–39 hold 1..40, indexes 40–49 are blanks, and indexes 50–89
        // hold 41..80, so a number n above 40 sits at index n + 9, e.g. 41 at index 50.
        val items = ArrayList<ListItem>()
        // Section, 1..40
        for (i in 1..40) {
            items.add(NumberCell(i))
        }
        // Section, 10 boş cell
        for (i in 1..10) {
            items.add(EmptyCell())
        }
        // Section, 41..80
        for (i in 41..80) {
            items.add(NumberCell(i))
        }
        return items
    }

    fun refreshTickets() {
        val items = buildTicketItems()
        // Does nothing before getTicketAdapter has created the controller; clear is called before
        // setItems so the new grid starts from an emptied controller.
        currentTicketAdapter?.let {
            it.clear()
            it.setItems(items)
        }
    }

    /**
     * ---------------------------------------------------------------------------------------
     *  Variant adapter — Mega 536
     * ---------------------------------------------------------------------------------------
     */
    var currentVariantAdapter: DrawStateController? = null
        private set

    fun getVariantAdapter(): DrawStateController? {
        // Unlike the ticket controller, this one is not tied to an activity, so it is never
        // rebuilt once created.
        if (currentVariantAdapter == null) {
            currentVariantAdapter = DrawStateController()
        }
        refreshVariants()
        return currentVariantAdapter
    }

    fun refreshVariants() {
        val variantsData = mutableListOf<Mega536VariantData>()
        // Always produces four entries, variants 0 to 3; when the store is not ready, each variant
        // carries an empty number list rather than being left out.
        for (variantNo in 0 until 4) {
            // Variantın nömrələrini oxu (KenoTicketStore)
            val pickedNumbers = if (KenoTicketStore.isReady) {
                KenoTicketStore.getVariant(variantNo)
            } else {
                emptyList()
            }
            val data = Mega536VariantData(variantNo, pickedNumbers)
            variantsData.add(data)
        }
        currentVariantAdapter?.let {
            it.clear()
            it.setVariants(variantsData)
        }
    }
    
    
    /**
     * =======================================================
     *  Submit Ticket
     * =======================================================
     */

    val newTicketResult = MutableLiveData<Resource<KenoNewTicketResponse>>()

    fun newKenoEkspresTicket(ticket: KenoNewTicketRequest) {
        // Observers get the loading state at once, before the controller check and before any
        // request.
        newTicketResult.value = Resource.loading(null)

        // The request is sent only when a grid controller exists, that is after getTicketAdapter
        // has been called.
        currentTicketAdapter?.let {
            viewModelScope.launch(AppDispatchers.instance()) {
                val result = kenoRemoteDataSource.submitExpressTicket(ticket)
                newTicketResult.value = result
            }
        }
    }
}
