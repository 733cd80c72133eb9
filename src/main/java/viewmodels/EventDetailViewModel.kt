package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon3.CouponService
import app.velderio.tabs.SportsTabTextItem
import com.milavo.android.models.Event
import com.milavo.android.models.EventDetailHeaderItem
import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content.CommentFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content.PreStatisticsFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market.EventPreMarketsFragment
import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.mostplayed.PreMostPlayedFragment
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import eventdetail.EventDetailHeaderModel
import java.util.Vector
import javax.inject.Inject

/**
 * Pre-match event detail (EventDetailActivity): loads the event and its play ratios, and builds the
 * tab pages with their titles and the header the binding shows.
 */
@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val veldeRioRemoteDataSource: CouponService
) : BaseViewModel() {

    private var eventId = 0
    private var sportType: String? = null
    private var authorIcon = false

    val eventLiveData = MutableLiveData<Resource<out Any>>()
    val playRatiosLiveData = MutableLiveData<Resource<out Any>>()
    /** The coupon's changes, on which the activity redraws its coupon button (as the event list's view model hands them on). */
    val selectFirstTabLiveData: LiveData<*> get() = CouponManager.getInstance().getCouponChangedLiveData()
    /** Posted by the header's quick event change button (EventDetailHeaderItem). */
    val showQuickEventChangeLiveData = MutableLiveData<Any>()

    /** Header item and tab config that EventDetailHeaderBinding binds; the activity attaches the tabs to it. */
    val headerModel = EventDetailHeaderModel()
    val tabController: EventDetailHeaderModel get() = headerModel

    val tabFragments = Vector<Fragment>()
    val tabTitles = ArrayList<String>()
    val tabItems = ArrayList<SportsTabTextItem>()

    /** The loaded event as the sportsbook store holds it, or null before it has loaded. */
    val event: Event?
        get() {
            val loaded = eventLiveData.value?.data as? Event ?: return null
            return VeldeRioManager.getInstance().getEvent(loaded.id, loaded.sportType) ?: loaded
        }

    fun setEventId(id: Int) {
        eventId = id
    }

    fun setSportType(type: String?) {
        sportType = type
    }

    fun setAuthorIcon(show: Boolean) {
        authorIcon = show
    }

    /** Builds the tab pages for the loaded event; without one there are none. */
    fun initialize() {
        val current = event ?: return
        tabFragments.clear()
        tabTitles.clear()
        tabItems.clear()
        addTab(EventPreMarketsFragment.newInstance(current), "\u018fmsallar")
        // The statistics tab, for the sports that have statistics.
        when (current.sportType) {
            "SOCCER", "HANDBALL", "TENNIS", "BASKETBALL", "ICE_HOCKEY", "TABLE_TENNIS", "VOLLEYBALL" ->
                addTab(PreStatisticsFragment.newInstance(current.id, current.sportType, current.betRadarId), "Statistika")
        }
        // The most played tab, whose fragment the activity reloads when it is selected.
        addTab(PreMostPlayedFragment.newInstance(current), "\u018fn \u00e7ox oynanan")
        // The experts' comments on the event, when the event says it has some.
        if (authorIcon) addTab(CommentFragment.newInstance(current.betRadarId), "Ekspertl\u0259r")
    }

    private fun addTab(fragment: Fragment, title: String) {
        tabFragments.add(fragment)
        tabTitles.add(title)
        tabItems.add(SportsTabTextItem(title))
    }

    /** (Re)loads the event each time the screen comes back. */
    fun navigateBack() {
        veldeRioRemoteDataSource.getOddsById(eventId, eventLiveData)
    }

    /** Shows the event's league, name and start in the header once the tabs stand. */
    fun onTabsReady() {
        val current = event ?: return
        headerModel.headerItem = EventDetailHeaderItem(
            VeldeRioManager.getInstance().getLeague(current.leagueId).name, current.name, current.info,
            current.tvChannel, current.liveStream, current.closeDate, showQuickEventChangeLiveData
        )
    }

    fun loadPlayRatios(id: Int) {
        veldeRioRemoteDataSource.deleteCoupon(id, playRatiosLiveData)
    }

    fun updatePlayRatios(response: PlayRatioResponse) {
        tabFragments.filterIsInstance<EventPreMarketsFragment>().forEach { it.setPlayRatios(response) }
    }

    fun getMostPlayedFragment(): PreMostPlayedFragment? =
        tabFragments.filterIsInstance<PreMostPlayedFragment>().firstOrNull()
}
