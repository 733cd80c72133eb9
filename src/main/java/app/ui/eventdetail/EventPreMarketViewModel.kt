/*
 * Backs an event's market list. It holds the event, the expanded group ids, the selected position
 * and the play ratios, and updateAdapter passes them through a PhoneDateHelper builder that is
 * bound to adapter. Row clicks from adapter come back to onItemClick, which routes them by view
 * id: a group toggle rebuilds the list, the info icon shows a popup, and the two favorite buttons
 * require a login and then call FavoriteMarketHelper. Play ratios are requested from CouponService
 * into playRatiosLiveData, and assigning playRatios rebuilds the list. setEvent must run before
 * updateAdapter, because a null event builds nothing.
 */
package app.ui.eventdetail

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon3.CouponService
import app.list.ListItem
import app.list.MRecycleAdapter
import app.ui.listeners.RowClickListener
import app.push.SessionManager
import app.resources3.ResourceIds
import app.util.PhoneDateHelper
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.MarketRowViewModel
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailMarketGroupRow
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.FavoriteMarketHelper
import com.milavo.android.utils.helpers.SingletonFlagHolder
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventPreMarketViewModel @Inject constructor(private val veldeRioRemoteDataSource: CouponService): BaseViewModel() {

    /**
     * Set only through setEvent; while it is null, updateAdapter records the position but loads
     * nothing.
     */
    var event: Event? = null
        private set
    private var rows = ArrayList<ListItem>()
    val listRefresh = MutableLiveData<String>()
    /**
     * Used as a set of group ids, since toggleGroupExpanded adds an id only when it is absent, so
     * each id appears at most once.
     */
    private var expandedGroupIds = ArrayList<Int>()
    /**
     * Both positions are overwritten together on every updateAdapter call, so after the first call
     * they always hold the last position passed in.
     */
    private var selectedPosition = -1
    private var lastPosition= 1
    private val clickListener = RowClickListener { view, model, position ->
        onItemClick(view, model, position)
    }

    val adapter = MRecycleAdapter(clickListener)

    private fun toggleGroupExpanded(groupId: Int) {
        if (expandedGroupIds.contains(groupId)) {
            expandedGroupIds.remove(groupId)
        } else {
            expandedGroupIds.add(groupId)
        }
    }

    private val _unfavoriteResult = MutableLiveData<Boolean>()
    val unfavoriteResult: LiveData<Boolean> get() = _unfavoriteResult
    private val _favoriteResult = MutableLiveData<Boolean>()
    val favoriteResult: LiveData<Boolean> get() = _favoriteResult
    private val _playRatiosLiveData = MutableLiveData<Resource<out Any>>()
    val playRatiosLiveData: LiveData<Resource<out Any>> get() = _playRatiosLiveData

    /**
     * Dispatches on the clicked child view's id, and any exception, including a failed cast, is
     * logged and swallowed.
     */
    private fun onItemClick(view: View, model: ListItem, position: Int) {
        try {
            when (view.id) {
                ResourceIds.summaryItemLayout -> {
                    // Assigning a value notifies observers of listRefresh, and nothing else
                    // changes here.
                    listRefresh.value = ""
                }

                ResourceIds.expandCollapseGroupIconLayout -> {
                    // This is a hard cast, so a row that is not a group row throws
                    // ClassCastException, which the catch below logs.
                    val groupRow = model as EventDetailMarketGroupRow
                    toggleGroupExpanded(groupRow.groupId)
                    // Rebuilds with lastPosition so that expanding or collapsing keeps the current
                    // selection.
                    updateAdapter(lastPosition)
                }

                ResourceIds.infoIconLayout -> {
                    if (model is MarketRowViewModel) {
                        val marketInfo = model.marketInfo
                        if (marketInfo.isNotEmpty()) {
                            PopupDisplay.showSimplePopup(
                                MyApplication.getContext(),
                                model.marketName,
                                marketInfo
                            )
                        }
                    }
                }

                ResourceIds.favoriteAddedButton -> {
                    // A logged-out user is sent to LoginActivity and the click ends with no change
                    // to favorites.
                    if (!SessionManager.isLoggedIn()) {
                        Utils.startActivity(LoginActivity::class.java, null)
                        return
                    }
                    if (model is MarketRowViewModel) {
                        // The row's expanded flag decides whether the market is added or removed,
                        // and the flag flips only after the helper call succeeds.
                        setFavorite(model.isExpanded(), model.marketRowData.favoriteMarketRequest) {
                            toggleFavorite(model)
                        }
                    }
                }

                // This takes the same path as the add button, since the choice comes from
                // isExpanded and not from which button was tapped.
                ResourceIds.favoriteDeleteButton -> {
                    if (!SessionManager.isLoggedIn()) {
                        Utils.startActivity(LoginActivity::class.java, null)
                        return
                    }
                    if (model is MarketRowViewModel) {
                        setFavorite(model.isExpanded(), model.marketRowData.favoriteMarketRequest) {
                            toggleFavorite(model)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("EventPreMarketContentViewModel", "Error in item click listener", e)
        }
    }

    private fun toggleFavorite(model: ListItem) {
        val marketRowViewModel = model as MarketRowViewModel
        marketRowViewModel.setExpanded(!marketRowViewModel.isExpanded())
    }

    /**
     * When b is false it adds the market and posts true to _unfavoriteResult; when b is true it
     * removes the market and posts to _favoriteResult. On an exception it posts false to that same
     * LiveData and skips callback, so the row's flag is left unchanged.
     */
    private fun setFavorite(b: Boolean, eventRequest: Pair<Int?, Int?>, callback: () -> Unit) {
        try {
            if (!b) {
                FavoriteMarketHelper.addFavoriteMarket(eventRequest.first, eventRequest.second)
                _unfavoriteResult.value = true
            } else {
                FavoriteMarketHelper.removeFavoriteMarket(eventRequest.first, eventRequest.second)
                _favoriteResult.value = true
            }
            callback()
        } catch (e: Exception) {
            if (!b) _unfavoriteResult.value = false
            else _favoriteResult.value = false
        }
    }

    /**
     * A null assignment is replaced by an empty response with an empty list, so after any
     * assignment the field is non-null and updateAdapter does not request ratios again.
     */
    var playRatios: PlayRatioResponse? = null
        set(value) {
            try {
                field = value
                if (value == null) {
                    field = PlayRatioResponse()
                    field?.list = ArrayList()
                }
                updateAdapter(selectedPosition)
            } catch (e: Exception) {
                Log.e("EventPreMarketContentViewModel", "Error setting play ratios", e)
            }
        }

    /**
     * Passes eventId and _playRatiosLiveData to CouponService.deleteCoupon, and this method sets
     * no state itself.
     */
    fun loadPlayRatios(eventId : Int){
        try {
            veldeRioRemoteDataSource.deleteCoupon(eventId,_playRatiosLiveData)
        } catch (e: Exception) {
            Log.e("EventPreMarketContentViewModel", "Error fetching play ratios", e)
        }
    }

    /**
     * Requests play ratios only when the flag is enabled, none are held and an event is set. The
     * ratios are passed to the builder only while the flag is enabled, and null otherwise.
     */
    fun updateAdapter(position: Int) {
        try {
            if (SingletonFlagHolder.INSTANCE.isEnabled()){
                if (playRatios == null && event != null){
                    loadPlayRatios(event!!.id)
                }
            }
            selectedPosition = position
            lastPosition = position
            event?.let {
                val phoneDateHelper =  PhoneDateHelper()
                    .withAdapter(adapter)
                    .withEvent(it)
                    .withSelected(selectedPosition)
                    .withExpanded(expandedGroupIds)
                    .withPlayRatios(if (SingletonFlagHolder.INSTANCE.isEnabled()) playRatios else null)

                phoneDateHelper.load(null, this,null)
            }
        } catch (e: Exception) {
            Log.e("EventPreMarketContentViewModel", "Error setting adapter", e)
        }
    }

    /**
     * Stores the event without rebuilding the list, so a call to updateAdapter must follow before
     * anything is shown.
     */
    fun setEvent(event: Event?) {
        this.event = event
    }

}
