/*
 * Holds the favourites screen state. loadFavourites rebuilds the whole item list from the
 * favourite helper's events and publishes it on a StateFlow. Each user action (favourite toggle,
 * outcome tap, live-notification toggle) changes the shared managers or prefs, then reloads.
 * refreshEvents fires only on favourite toggles. The managers are fetched via getInstance at
 * construction, so changes made through them elsewhere show up on the next load.
 */
package eventlist.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.render.EventListItem
import app.coupon.render.EventUiModel
import app.coupon.render.findEventForUi
import app.coupon.render.withPayloadSelection
import app.outcome.OutcomeButtonClickPayload
import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.ReminderWorker
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FavouritesViewModel @Inject constructor() : BaseViewModel() {

    private val veldeRioManager: VeldeRioManager = VeldeRioManager.getInstance()
    private val couponManager: CouponManager = CouponManager.getInstance()

    private val refreshTrigger = MutableLiveData<Unit>()
    val refreshEvents: LiveData<Unit> = refreshTrigger

    private val mutableFavourites =
        MutableStateFlow<List<EventListItem>>(emptyList())
    val favourites = mutableFavourites.asStateFlow()

    fun loadFavourites() {
        val favouriteEvents = FavouriteHelper.getInstance().favouriteEvents
        // The cast only retypes the list; the !! throws if the helper returns null.
        val list = FavouritesListBuilder.buildEventItems((favouriteEvents as List<Event>?)!!, veldeRioManager, couponManager)
        mutableFavourites.value = list
    }

    fun toggleFavourite(eventUi: EventUiModel) {
        val event = veldeRioManager.findEventForUi(eventUi) ?: return
        FavouriteHelper.getInstance().toggleEventFavourite(event)
        // Observers are signalled before the list is rebuilt.
        refreshTrigger.value = Unit
        loadFavourites()
    }

    fun applyBetUpdate(payload: OutcomeButtonClickPayload) {
        // The compare-and-set loop applies the selection to the current list at once, so the tap
        // shows before the coupon changes. It retries if another writer replaced the value in
        // between.
        while (true) {
            val current = mutableFavourites.value
            val next = withPayloadSelection(current, payload)
            if (mutableFavourites.compareAndSet(current, next)) {
                break
            }
        }
        // A tap on an already selected outcome removes it, otherwise the outcome is added. Both
        // paths mark the coupon dirty and reload, replacing the early list with one built from the
        // coupon.
        if (couponManager.isSameOutcomeSelected(payload.eventId, payload.marketId, payload.outcomeNo)) {
            couponManager.removeOutcome(payload.eventId, payload.marketId, payload.outcomeNo)
            couponManager.setDirty(true)
            loadFavourites()
            return
        }
        // An unknown event returns here with only the early list change applied.
        val event = veldeRioManager.getEvent(payload.eventId, payload.sportType) ?: return
        couponManager.addOutcomeByMarketId(event, payload.marketId, Outcome(payload.outcomeNo))
        couponManager.setDirty(true)
        loadFavourites()
    }

    fun toggleLiveNotification(eventUi: EventUiModel) {
        val event = veldeRioManager.findEventForUi(eventUi) ?: return
        val prefs = Prefs.getInstance()
        val key = "LIVE_EVENT_NOTIFICATIONS"
        // Reminder event ids are kept as an int list under this key. Removal goes through
        // removeFromIntList, while adding writes the whole list back.
        val list: ArrayList<Int> = prefs.getIntList(key)

        if (list.contains(event.id)) {
            ReminderWorker.cancelReminder(event)
            prefs.removeFromIntList(key, event.id)
        } else {
            ReminderWorker.scheduleReminder(event)
            list.add(event.id)
            prefs.putIntList(key, list)
        }
        loadFavourites()
    }
}
