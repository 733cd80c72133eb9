/*
 * Serves the home screen by fetching data through several remote sources and publishing each
 * result into its own MutableLiveData for the UI to observe. Most fetch methods pass a LiveData to
 * a data source that fills it. The rest launch coroutines in viewModelScope and set the value
 * themselves, or collect a flow through one of the two private collectors. buildSportEventList
 * reads the latest value of sportEventCountsLiveData, so it yields nothing until
 * fetchSportEventCounts has delivered data. It then fills sportEventAdapter and writes totals and
 * the chosen sport into eventListState, which the row click listener also drives.
 */
package com.milavo.android.ui.scenes.main

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.models.ConfigSport
import com.milavo.android.models.Event
import com.milavo.android.models.SportEventCount
import com.milavo.android.network.requests.LoginRequest
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.BannerResponse
import com.milavo.android.network.responses.BulkEventsResponse
import com.milavo.android.network.responses.EventListResponse
import com.milavo.android.network.responses.ImportantAnnouncementResponse
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.VeldeRioConfigResponse
import com.milavo.android.models.Banner
import com.milavo.android.ui.views.list.models.JustViewRow
import com.milavo.android.ui.views.list.models.LiveUpcomingEventsRow
import com.milavo.android.ui.views.list.models.MainSportTypeRow
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.content.BannerModel
import com.milavo.domain.model.content.MostPlayedModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toMostPlayedUiListModel
import com.milavo.presentation.remote.model.content.MostPlayedUiModel
import app.auth.LoginRemoteDataSource
import app.author.AuthorDataSource
import app.coupon2.CouponsRemoteDataSource
import app.coupon3.CouponService
import app.data.api.CouponApi
import app.extensions.orDefault
import app.home.lists.MainBettingViewModel
import app.list.ListItem
import app.list.MRecycleAdapter
import app.resources3.LayoutIds
import app.shared.core.ui.common.session.LocalSession
import app.shared.core.utils.helpers.ChatVisibilityPrefs
import app.ui.listeners.RowClickListener
import app.user.remote.ProfileRemoteDataSource
import app.velderio.VeldeRioToggles
import auth.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Two constructor parameters share the AuthorDataSource type. getChatVisibilityStatus calls
 * getAuthors on issueRemoteDataSource, while fetchAuthorCouponRandom calls getAuthorCoupon on
 * authorRemoteDataSource.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
  private val loginRemoteDataSource: LoginRemoteDataSource,
  private val profileRemoteDataSource: ProfileRemoteDataSource,
  private val veldeRioRemoteDataSource: CouponService,
  private val couponsRemoteDataSource: CouponsRemoteDataSource,
  private val contentRemoteDataSource: CouponApi,
  private val registerRemoteDataSource: AccountRepository,
  private val issueRemoteDataSource: AuthorDataSource,
  private val authorRemoteDataSource: AuthorDataSource
) : BaseViewModel() {

  /**
   * Shared list state: buildSportEventList writes counts and the selected sport into it,
   * refreshAll refreshes it, and the click listener switches it between live and upcoming.
   */
  val eventListState = LocalSession().getInstance()

  /**
   * Only fetchEventListVersion writes to this, through checkEventListVersion; it is not exposed to
   * observers.
   */
  private val eventListVersionLiveData = MutableLiveData<Resource<EventListResponse?>?>()

  /**
   * Dispatches on the clicked view's id, and ids other than the two handled here do nothing.
   */
  private val sportEventListener = object : RowClickListener {
    override fun onRowClick(v: View, model: ListItem, position: Int) {
      when (v.getId()) {
        R.id.item_live_upcoming_events_row -> {
          // The cast assumes only a LiveUpcomingEventsRow uses this view id; any other model here
          // would throw ClassCastException.
          val item1 = model as LiveUpcomingEventsRow
          // Live takes precedence, so the upcoming view opens only when the row reports no live
          // event.
          if (item1.hasLiveEvent()) {
            eventListState.showLive()
          } else {
            eventListState.showUpcoming()
          }
        }
        R.id.item_main_sport_type_holder -> {
          val typeItem = model as MainSportTypeRow
          // Opens the sport with the row's own betting phase, which is 0 for pre-match rows and 2
          // for long-term rows as built in buildSportEventList.
          Utils.openVeldeRio(typeItem.getSportType(), typeItem.bettingPhase, false)
        }
      }
    }
  }

  /**
   * Filled by fetchSportEventCounts; buildSportEventList reads its current data rather than
   * observing it.
   */
  val sportEventCountsLiveData = MutableLiveData<Resource<ArrayList<SportEventCount>>?>()

  val bulkEventsLiveData = MutableLiveData<Resource<BulkEventsResponse>?>()

  /**
   * Target of fetchSportEventDetails.
   */
  val eventLiveData = MutableLiveData<Resource<Event>?>()

  val importantAnnouncementLiveData =
    MutableLiveData<Resource<ImportantAnnouncementResponse>?>()

  val balanceLiveData = MutableLiveData<Resource<Balance>?>()

  /**
   * One LiveData per banner type; fetchBanners picks which one receives a given request.
   */
  val epozQazanBannersLiveData = MutableLiveData<Resource<BannerResponse?>?>()

  val liveMatchBannersLiveData = MutableLiveData<Resource<BannerResponse?>?>()

  val otherGamesBannersLiveData = MutableLiveData<Resource<BannerResponse?>?>()

  val homepageBannersLiveData = MutableLiveData<Resource<BannerResponse?>?>()

  /**
   * Filled by fetchFeaturedEvents.
   */
  val featuredEventLiveData = MutableLiveData<Resource<Event>?>()

  val announcementCountLiveData = MutableLiveData<Resource<AnnouncementCount?>?>()

  val veldeRioConfigLiveData = MutableLiveData<Resource<VeldeRioConfigResponse?>?>()

  val mostPlayedLiveData = MutableLiveData<Resource<List<MostPlayedUiModel>?>?>()

  val simpleResponseLiveData = MutableLiveData<Resource<SimpleResponse>?>()

  /**
   * Filled by getChatVisibilityStatus, at most once per refresh window allowed by
   * ChatVisibilityPrefs.
   */
  var authorsListLiveData = MutableLiveData<Resource<Any?>?>()

  /**
   * Set to loading in login before the data source posts its result.
   */
  val loginResultLiveData = MutableLiveData<Resource<Any>>()

  val redirectUrlLiveData =
    MutableLiveData<Resource<ShortenerSharedUrlResponse>?>()

  /**
   * Its list is replaced wholesale by buildSportEventList, and clicks on its rows go to
   * sportEventListener.
   */
  val sportEventAdapter = MRecycleAdapter(sportEventListener)

  /** Header item, balance, announcement count and the featured event shown in the popular-event row. */
  val gameLauncher = MainBettingViewModel()

  var couponLoaded = false

  var authorsCoupon: MisliAuthorsCouponResponse? = null

  /**
   * Filled by fetchAuthorCouponRandom, which publishes an error with code "-1" when the call
   * throws.
   */
  var authorCouponLiveData = MutableLiveData<Resource<MisliAuthorsCouponResponse?>?>()

  fun createHorizontalLayoutManager(): LinearLayoutManager {
    // Horizontal, with items not reversed.
    return LinearLayoutManager(MyApplication.appContext, LinearLayoutManager.HORIZONTAL, false)
  }

  /**
   * Loading is published before the request so observers can show progress before any result
   * arrives.
   */
  fun login(userName: String, password: String) {
    loginResultLiveData.value = Resource.loading(null)
    val loginRequest = LoginRequest(userName, password)
    loginRemoteDataSource.login(loginRequest, loginResultLiveData)
  }

  /**
   * Throttled by ChatVisibilityPrefs. The refresh time is recorded only after getAuthors returns,
   * so a call that does not complete leaves the refresh due for the next attempt.
   */
  fun getChatVisibilityStatus() {
    viewModelScope.launch {
      if (!ChatVisibilityPrefs.shouldRefresh()) {
        return@launch
      }
      authorsListLiveData.value = issueRemoteDataSource.getAuthors()
      ChatVisibilityPrefs.markRefreshed(System.currentTimeMillis())
    }
  }

  /**
   * Does nothing when favourites were recently checked, and sends a request only when the joined
   * favourite id string is neither null nor empty.
   */
  fun fetchEventsByIds() {
    if (FavouriteHelper.getInstance().isRecentlyChecked()) {
      return
    }
    val ids = FavouriteHelper.getInstance().getFavouriteIdsJoined()
    if (!ids.isNullOrEmpty()) {
      veldeRioRemoteDataSource.getMarketsByEvent(ids, bulkEventsLiveData as MutableLiveData<Resource<out Any>>)
    }
  }

  /**
   * Null or empty counts return before any change, so the adapter and eventListState keep their
   * previous contents.
   */
  fun buildSportEventList() {
    val eventCounts = sportEventCountsLiveData.value?.data
    val actualCount = eventCounts?.size.orDefault()
    if (actualCount <= 0) {
      return
    }

    val itemList = ArrayList<ListItem>()
    // Defaults to the first count's sport type and is replaced only by a sport that has live
    // events.
    var selectedSportType = eventCounts?.get(0)?.sportType
    var selectedSport = ""

    // The toggle is checked after the count check, so a disabled feature shows a toast only when
    // counts exist, and it leaves the adapter and state untouched.
    if (!VeldeRioToggles.isVeldeRioEnabled()) {
      Utils.showToast(Utils.getResourceString(LayoutIds.veldeRioDisabledMessage))
      return
    }

    var preCount = 0
    var liveCount = 0
    var sportIndex = 0
    // Lowest priority wins; 99999 means nothing selected yet
    var minPreConfigId = 99999
    var minLiveConfigId = 99999

    var eventCount: SportEventCount
    var configSport: ConfigSport

    if (eventCounts != null) {
      for (i in eventCounts.indices) {
        eventCount = eventCounts.get(i)
        // Sports missing from the config are skipped entirely and add nothing to the live or
        // upcoming totals.
        configSport = VeldeRioManager.getInstance().getConfig().sports.get(eventCount.sportType.orEmpty())
          ?: continue

        val icon = configSport.preSelectedPath.orDefault()
        val sportName = configSport.sportName.orDefault()
        val prePriority = configSport.prePriority.orDefault()

        preCount += eventCount.upcomingCount
        liveCount += eventCount.liveCount

        // Both the upcoming and live choices rank by prePriority, and strict less-than keeps the
        // earlier sport on ties. For example, football (upcoming 3, priority 2) followed by
        // basketball (upcoming 1, live 2, priority 1) selects basketball for both, with preCount
        // 4, liveCount 2 and sportIndex 1.
        if (eventCount.upcomingCount > 0 && prePriority < minPreConfigId) {
          minPreConfigId = prePriority
          selectedSport = configSport.sport.orEmpty()
        }
        if (eventCount.liveCount > 0 && prePriority < minLiveConfigId) {
          minLiveConfigId = prePriority
          selectedSportType = configSport.sport
          // sportIndex ends as 1 if any configured sport has live events, and stays 0 otherwise.
          sportIndex = 1
        }

        // A sport can add two rows, phase 0 when its preCount is positive and phase 2 when its
        // longTermCount is positive, so one count object can back two rows.
        if (eventCount.preCount > 0) {
          itemList.add(
            MainSportTypeRow(
              icon,
              sportName,
              eventCount,
              prePriority,
              0
            )
          )
        }
        if (eventCount.longTermCount > 0) {
          itemList.add(
            MainSportTypeRow(
              icon,
              sportName,
              eventCount,
              prePriority,
              2
            )
          )
        }
      }
    }

    // The sort runs before the header and spacer items are inserted, because compareSportItems
    // casts every item to MainSportTypeRow. For example, (phase 2, priority 1), (phase 0, priority 5)
    // and (phase 0, priority 3) end up ordered as (0,3), (0,5), (2,1).
    itemList.sortWith(Comparator { o1, o2 -> compareSportItems(o1, o2) })

    // The header is inserted at index 0 before the spacers, so the final order is spacer, header,
    // sport rows, spacer.
    if (!eventListState.isLiveUpcomingHidden() && preCount > 0) {
      itemList.add(0, LiveUpcomingEventsRow(liveCount, preCount))
    }

    // Spacers are added only when something is shown, so an all-empty result gives the adapter an
    // empty list.
    if (itemList.size > 0) {
      itemList.add(
        0,
        JustViewRow(R.layout.view_horizontal_blank_5dp)
      )
      itemList.add(
        JustViewRow(R.layout.view_horizontal_blank_5dp)
      )
    }

    sportEventAdapter.setList(itemList)

    // The state is written after the adapter, with the totals and selection computed in the loop
    // above.
    eventListState.setUpcomingCount(preCount)
    eventListState.setLiveCount(liveCount)
    eventListState.setSportName(selectedSport)
    eventListState.setSportIndex(sportIndex)
    eventListState.setSportType(selectedSportType)
  }

  // Kind-of a comparator
  private fun compareSportItems(item1: ListItem, item2: ListItem): Int {
    val first = item1 as MainSportTypeRow
    val second = item2 as MainSportTypeRow
    var r = first.bettingPhase.compareTo(second.bettingPhase)
    if (r == 0) {
      // Same phase. Compare by priority
      r = first.priority.compareTo(second.priority)
    }

    return r
  }


  /**
   * Exposes CouponManager's coupon-changed LiveData, cast to Boolean values.
   */
  val changeResult: LiveData<Boolean>
    get() = CouponManager.getInstance().getCouponChangedLiveData() as LiveData<Boolean>

  /**
   * Refreshes the shared data. Announcement count and balance are requested only when logged in,
   * and the sport list itself is not rebuilt here.
   */
  fun refreshAll() {
    fetchSportEventCounts()
    eventListState.refresh()

    if (MyApplication.isLoggedIn()) {
      loadAnnouncementCount()
      fetchBalance()
    }

    fetchImportantAnnouncements()
    fetchEventListVersion()
    fetchFeaturedEvents()
  }

  /**
   * Exposes VeldeRioManager's LiveData, cast to Resource<Int>.
   */
  val sportBookUpdates: LiveData<Resource<Int>>
    get() = VeldeRioManager.getInstance().liveData as LiveData<Resource<Int>>

  fun fetchSportEventDetails(eventId: Int) {
    veldeRioRemoteDataSource.getOddsById(eventId, eventLiveData as MutableLiveData<Resource<out Any>>)
  }

  /**
   * The same list goes to both VeldeRioManager and FavouriteHelper.
   */
  fun saveEvents(events: ArrayList<Event>) {
    VeldeRioManager.getInstance().updateEvents(events)
    FavouriteHelper.getInstance().setFavouriteEvents(events)
  }

  fun loadAnnouncementCount() {
    profileRemoteDataSource.getAnnouncementCount(
      announcementCountLiveData as MutableLiveData<Resource<AnnouncementCount>>
    )
  }

  fun fetchAuthorCouponRandom() {
    // Exceptions from getAuthorCoupon are caught inside and published as an error with code "-1";
    // the handler covers anything thrown outside that try.
    viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
      try {
        authorCouponLiveData.value =
          authorRemoteDataSource.getAuthorCoupon()
      } catch (exc: Exception) {
        authorCouponLiveData.value = Resource.error("-1", null)
        Log.e("WriterAuthorRandomService", exc.toString())
      }
    }
  }

  /**
   * Maps the banner type string to its LiveData. For example, "ANDROID_HOMEPAGE" goes to
   * homepageBannersLiveData, and an unknown type returns without a request.
   */
  fun fetchBanners(bannerType: String) {
    val liveData: MutableLiveData<Resource<BannerResponse?>?>?
    when (bannerType) {
      "ANDROID_HOMEPAGE" -> {
        liveData = homepageBannersLiveData
      }

      "ANDROID_HOMEPAGE_OTHER_GAMES" -> {
        liveData = otherGamesBannersLiveData
      }

      "MOBILE_HOMEPAGE_LIVE_MATCH" -> {
        liveData = liveMatchBannersLiveData
      }

      "ANDROID_HOMEPAGE_EPOZ_QAZAN" -> {
        liveData = epozQazanBannersLiveData
      }

      else -> liveData = null
    }
    if (liveData == null) {
      return
    }
    viewModelScope.launch {
      try {
        // Each flow emission replaces the value through BannerCollector. A thrown exception stops
        // collection and publishes an error with code "-1".
        contentRemoteDataSource.placeCoupon(bannerType).collect(BannerCollector(liveData))
      } catch (exc: Exception) {
        liveData.setValue(Resource.error("-1", null as BannerResponse?))
        Log.e("BannerResult", exc.toString())
      }
    }
  }

  fun fetchVeldeRioConfig() {
    veldeRioRemoteDataSource.getConfig(veldeRioConfigLiveData as MutableLiveData<Resource<out Any>>)
  }

  fun fetchSportEventCounts() {
    veldeRioRemoteDataSource.getActiveCoupons(sportEventCountsLiveData as MutableLiveData<Resource<out Any>>)
  }

  fun fetchEventListVersion() {
    val manager = VeldeRioManager.getInstance()
    // Without filters there is no sport type or phase to look up, so the check is skipped and the
    // load state is left unchanged.
    if (manager.getFilters() == null) {
      return
    }

    // The load state is reset to 0 before the latest version for the current sport type and
    // betting phase is requested.
    manager.setLoadState(0)
    // Looks up the stored version for the filters' current sport type and betting phase.
    val eventListVersion = manager.getEventListVersion(
      manager.getFilters().sportType, manager.getFilters().bettingPhase
    )
    veldeRioRemoteDataSource.checkEventListVersion(eventListVersion, eventListVersionLiveData as MutableLiveData<Resource<out Any>>)
  }

  fun fetchGetRedirectUrl(url: String?) {
    // Loading is published before the coroutine starts, and a null url is replaced by orDefault
    // before the request.
    redirectUrlLiveData.value = Resource.loading(null)
    viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
      val params = url.orDefault()
      redirectUrlLiveData.value =
        couponsRemoteDataSource.getRedirectUrl(params)
    }
  }

  fun fetchImportantAnnouncements() {
    profileRemoteDataSource.getImportantAnnouncements(
      importantAnnouncementLiveData
    )
  }

  fun fetchVeldeRioSettings() {
    // Requests with a null target, so no LiveData here receives the result.
    veldeRioRemoteDataSource.getBetHistory(null)
  }

  fun fetchMostPlayed() {
    // Requests four most-played items of type "ALL".
    val parameters = HashMap<String, Any>()
    parameters.put("type", "ALL")
    parameters.put("limit", 4)
    viewModelScope.launch {
      contentRemoteDataSource.submitCoupon(parameters)
        .collect(MostPlayedCollector(this@MainViewModel))
    }
  }

  fun fetchFeaturedEvents() {
    // The featured event is requested through getBalance on the VeldeRio data source and lands in
    // featuredEventLiveData.
    veldeRioRemoteDataSource.getBalance(featuredEventLiveData as MutableLiveData<Resource<out Any>>)
  }

  fun fetchBalance() {
    profileRemoteDataSource.getUserBalance(balanceLiveData as MutableLiveData<Resource<Balance>>)
  }

  fun requestPhoneVerification(phoneNumber: String) {
    registerRemoteDataSource.checkActivation(phoneNumber, simpleResponseLiveData as MutableLiveData<Resource<SimpleResponse>>)
  }

  /**
   * Converts each emitted list of BannerModel into a BannerResponse and posts it as success, even
   * when the incoming Resource carries no data, in which case the response data is null.
   */
  private class BannerCollector(private val liveData: MutableLiveData<Resource<BannerResponse?>?>) :
    FlowCollector<Resource<List<BannerModel>>> {
    fun emitBanners(banners: Resource<List<BannerModel>>) {
      val bannerResponse = BannerResponse()
      bannerResponse.data = banners.data?.mapTo(ArrayList()) {
        // A missing priority becomes orDefault, and the other fields are copied as they are.
        Banner(link = it.link, priority = it.priority.orDefault(), bannerUrl = it.bannerUrl, title = it.title, onlinePlayer = it.onlinePlayer)
      }
      liveData.setValue(Resource.success(bannerResponse))
    }

    suspend override fun emit(banners: Resource<List<BannerModel>>) {
      emitBanners(banners)
    }
  }

  /**
   * Holds the view model to write mostPlayedLiveData. Each emission is posted as success, and a
   * null data list gives a null response.
   */
  private class MostPlayedCollector(private val model: MainViewModel) :
    FlowCollector<Resource<List<MostPlayedModel>>> {
    fun emitMostPlayed(items: Resource<List<MostPlayedModel>>) {
      val response = items.data?.toMostPlayedUiListModel()
      model.mostPlayedLiveData.setValue(Resource.success(response))
    }

    suspend override fun emit(items: Resource<List<MostPlayedModel>>) {
      emitMostPlayed(items)
    }
  }
}
