/*
 * Backs a new-ticket screen: it loads the game balance and the Mega536 configuration, fills a
 * number-grid adapter and a variant-list adapter, and sends a wager request. Each network result
 * is placed in balanceLiveData, configLiveData or newTicketLiveData for the screen to observe. The
 * adapters are created on first use and cached in the view model, and every get call also clears
 * and refills them. The peek calls return the cached adapter without creating or refilling it. The
 * variant list is read from the static Mega536Config at the moment it is built.
 */
package com.milavo.android.ui.scenes.ixnozo.mega.newticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.MyApplication
import com.milavo.android.models.GameBalance
import com.milavo.android.models.Mega536VariantData
import com.milavo.android.network.requests.Mega536NewTicketRequest
import com.milavo.android.network.responses.KenoNewTicketResponse
import com.milavo.android.network.responses.Mega536ConfigResponse
import app.lotto.core.enums.GameType
import app.lotto.core.data.model.Resource
import app.lotto.core.data.remote.profile.ProfileRemoteDataSource
import app.lotto.core.data.remote.lottery.LotteryRemoteDataSource
import app.lotto.core.ui.scenes.lottery.mega.adapters.NumberAdapter
import app.lotto.core.ui.scenes.lottery.mega.adapters.VariantAdapter
import app.lotto.core.ui.common.numbers.base.ListItem
import app.lotto.core.ui.common.numbers.items.NumberItem
import app.lotto.core.util.helpers.AppDispatchers
import app.lotto.core.util.helpers.Mega536Config
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class Mega536NewTicketViewModel(
    private val dataSource: LotteryRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : ViewModel() {

    private var numberAdapter: NumberAdapter? = null
    /**
     * A weak reference, so the cached adapter does not keep a finished screen alive; the activity
     * is compared by identity to spot a new screen instance.
     */
    private var numberAdapterActivity: WeakReference<Mega536NewTicketActivity>? = null
    private var variantAdapter: VariantAdapter? = null

    val balanceLiveData =
        MutableLiveData<Resource<GameBalance>>()

    val configLiveData =
        MutableLiveData<Resource<Mega536ConfigResponse>>()

    val newTicketLiveData =
        MutableLiveData<Resource<KenoNewTicketResponse>>()

    fun fetchGameBalance() {
        profileRemoteDataSource.fetchBalance(GameType.MEGA_FIVE_THIRTY_SIX.type, balanceLiveData)
    }

    fun fetchMega536Config() {
        // The request runs in a coroutine on the io dispatcher, so the result is delivered with
        // postValue, which hands it to observers on the main thread.
        viewModelScope.launch(AppDispatchers.io()) {
            configLiveData.postValue(dataSource.getMega536Config())
        }
    }

    fun getNumberAdapter(): NumberAdapter? {
        val current = MyApplication.currentActivity as? Mega536NewTicketActivity
        // A new adapter is built when none exists, or when the current activity is a ticket screen
        // other than the cached one. If the current activity is some other type, the existing
        // adapter is kept.
        if (numberAdapter == null || (current != null && numberAdapterActivity?.get() !== current)) {
            // The adapter needs the hosting ticket screen, taken from the app's current activity;
            // a recreated screen gets an adapter of its own
            val activity = current ?: MyApplication.currentActivity as Mega536NewTicketActivity
            numberAdapter = NumberAdapter(activity)
            numberAdapterActivity = WeakReference(activity)
        }

        // Every call replaces the adapter's items with a fresh 1 to 36 list, discarding whatever
        // items it held before.
        updateNumberAdapter()

        return numberAdapter
    }

    fun getVariantAdapter(): VariantAdapter? {
        if (variantAdapter == null) {
            variantAdapter = VariantAdapter()
        }

        updateVariantAdapter()

        return variantAdapter
    }

    fun createTicketList(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        // This gives 36 new NumberItem objects numbered 1 through 36, in a new list on each call.
        for (i in 1..36) {
            items.add(NumberItem(i))
        }

        return items
    }

    fun peekNumberAdapter(): NumberAdapter? {
        return numberAdapter
    }

    fun peekVariantAdapter(): VariantAdapter? {
        return variantAdapter
    }

    fun updateNumberAdapter() {
        val items = createTicketList()

        numberAdapter?.apply {
            clear()
            setItems(items)
        }
    }

    fun updateVariantAdapter() {
        val items = ArrayList<Mega536VariantData>()

        // With variants, indices run 0..maxIndex inclusive: maxIndex 2 gives entries 0, 1 and 2,
        // and a negative maxIndex gives none. Without variants, variantCount entries are made,
        // each with an empty list: a count of 3 gives 0, 1 and 2, and a count of 0 gives none.
        if (Mega536Config.hasVariants()) {
            val maxIndex = Mega536Config.maxIndex()
            if (maxIndex >= 0) {
                for (i in 0..maxIndex) {
                    items.add(Mega536VariantData(i, Mega536Config.variantOf(i)))
                }
            }
        } else {
            val maxIndex = Mega536Config.variantCount()

            for (i in 0 until maxIndex) {
                items.add(Mega536VariantData(i, emptyList()))
            }
        }

        // If the adapter has not been created yet, the list is built and then dropped.
        variantAdapter?.apply {
            clear()
            setItems(items)
        }
    }

    fun postWager(request: Mega536NewTicketRequest) {
        // The wager is sent only after getNumberAdapter has created the adapter. Before that the
        // call does nothing and newTicketLiveData stays unchanged.
        if (numberAdapter != null) {
            viewModelScope.launch(AppDispatchers.io()) {
                newTicketLiveData.postValue(dataSource.postMega536Wager(request))
            }
        }
    }
}
