/*
 * Backs the member's coupons screen. It asks remote data sources for sports coupons, saved, lost
 * and pool coupons, virtual and digital game history, lottery and keno tickets, and coupon status
 * counts. Results reach the screen either through LiveData fields or by refilling the RecyclerView
 * adapters this class owns. Paged history and ticket lists are held in memory across pages, and
 * the filter methods rebuild their adapter from them by a day cutoff and, where they take one, a
 * WON, LOST or MIXED tab. Rows share one click listener that opens a detail activity or flags a
 * ticket for cancelling. The lazily built session supplies the tab that most requests read and
 * receives each filter's empty flag.
 */
package com.milavo.android.ui.scenes.coupons

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.milavo.android.R
import com.milavo.android.models.IddaaCouponItem
import com.milavo.android.network.requests.IddaaCouponsListRequest
import com.milavo.android.network.requests.SavedCouponsListRequest
import com.milavo.android.network.requests.SuperKenoCancelRequest
import com.milavo.android.network.requests.WelbeZoCouponsListRequest
import com.milavo.android.network.responses.WelbeZoCouponsListResponse
import com.milavo.android.network.responses.DigitalHistoryResponse
import com.milavo.android.network.responses.IddaaCouponsListResponse
import com.milavo.android.network.responses.KenoEkspresUserTicketResponse
import com.milavo.android.network.responses.KenoUserTicket
import com.milavo.android.network.responses.SavedCouponListResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.VirtualHistoryResponse
import com.milavo.android.ui.scenes.coupons.cybemex.CybeMexCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.einstantdetail.EInstantCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.kenodetail.KenoCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.lotereyadetail.IxnozoCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.megadetail.MegaCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftCouponDetailActivity

import com.google.gson.Gson
import com.milavo.android.MyApplication
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.presentation.remote.mapper.toCouponUiModel
import app.mapper2.toKenoUserTicketModel

import app.coupon.period.TimePeriod
import app.coupon2.CouponsRemoteDataSource
import app.list.ListItem
import app.list.MRecycleAdapter
import app.shared.core.data.remote.ixnozo.IxnozoRemoteDataSource
import app.shared.core.data.remote.keno.KenoRemoteDataSource
import app.shared.core.enums.TicketGameType
import app.ui.listeners.RowClickListener
import app.shared.core.utils.DateFormatter
import app.user.remote.ProfileRemoteDataSource
import app.util.FormatUtils
import com.milavo.android.network.responses.CouponStatus
import com.milavo.android.models.VirtualIdmanHistory
import com.milavo.android.network.responses.VirtualIdmanHistoryResponse
import com.milavo.android.ui.views.list.models.CybeMexRow
import com.milavo.android.ui.views.list.models.KenoEkspresUserTicketRow
import com.milavo.android.ui.views.list.models.virtual.JalsaNoHistoryRow
import com.milavo.android.ui.views.list.models.virtual.VirtualHistoryRow
import com.milavo.android.utils.Utils
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

import java.util.ArrayList

import kotlinx.coroutines.launch

/**
 * Hilt injects the four data sources. couponsRemoteDataSource and profileRemoteDataSource stay
 * private, while the keno and ixnozo sources are public vals.
 */
@HiltViewModel
class MyCouponsViewModel @Inject constructor(
    private val couponsRemoteDataSource: CouponsRemoteDataSource,
    val kenoRemoteDataSource: KenoRemoteDataSource,
    val ixnozoRemoteDataSource: IxnozoRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    /**
     * The member's coupon counts by status over the date range the screen sets; the screen builds its
     * status tabs from them.
     */
    val couponStatusResult = MutableLiveData<Resource<CouponStatus>>()

    /**
     * Held in the ViewModel, so it outlives a screen that is recreated on a configuration change;
     * the screen reads it through isTabsSetUp and changes it through setTabsSetUp.
     */
    private var tabsSetUp = false

    fun isTabsSetUp() = tabsSetUp

    fun setTabsSetUp(setUp: Boolean) {
        tabsSetUp = setUp
    }

    /**
     * The range is not stored. The profile data source is handed couponStatusResult to fill with
     * the counts for startDate to endDate, so only observers of that LiveData see the answer.
     */
    fun setDateRange(startDate: Long, endDate: Long) {
        profileRemoteDataSource.getCouponStatusAsync(startDate, endDate, couponStatusResult)
    }

    /**
     * The page size for virtual, digital and ixnozo history requests.
     */
    private val pageSize = 20

    /**
     * Page numbers to request, starting at 0. fetchDigitalHistory overwrites digitalPage with the
     * server's pageNumber, and fetchIxnozoTickets puts ixnozoPage back to 0 on a fresh load.
     * Nothing in this class advances virtualHistoryPage or ixnozoPage; callers do.
     */
    var virtualHistoryPage = 0
    var ixnozoPage = 0
    var digitalPage = 0

    /**
     * Start at 1 and take each successful answer's totalPages, or 1 when it is missing. Callers
     * can compare them with the page counters above before asking for more.
     */
    var virtualTotalPages = 1
    var ixnozoTotalPages = 1
    var digitalTotalPages = 1

    /**
     * Row models that filterVirtualHistoryByTab clears and refills; the same list object is handed
     * to virtualHistoryAdapter on every rebuild.
     */
    private val virtualHistoryItems = ArrayList<ListItem>()
    /**
     * Assigned only in updateJalsaNo, so it must not be read before the first virtual games
     * response.
     */
    private lateinit var jalsaNoModelList: ArrayList<ListItem>
    /**
     * Created on first access and filled only by updateJalsaNo, one row per virtual sports history
     * entry.
     */
    val jalsaNoAdapter: MRecycleAdapter by lazy {
        MRecycleAdapter()
    }
    /**
     * Rows for kenoAdapter, built from kenoUserTickets by fetchKenoExpressTickets.
     */
    private val kenoItems = ArrayList<ListItem>()
    /**
     * Rows for ixnozoAdapter; filterKenoTicketsByDays and updateKenoTickets clear and refill it.
     */
    private val kenoKenoEkspresUserTicketRows = ArrayList<ListItem>()
    /**
     * Rows for digitalAdapter, rebuilt by filterDigitalHistoryByTab.
     */
    private val digitalItems = ArrayList<ListItem>()

    /**
     * Lazy because title is declared further down. A plain initializer here would run before title
     * is set and pass null. The session's couponType and sportName steer the coupon requests, and
     * setEmptyState writes into it.
     */
    val session: CouponFilterViewModel by lazy {
        CouponFilterViewModel(title)
    }

    /**
     * The current tab's coupons and the LOST tab's coupons are held in separate LiveData.
     * getIddaaCouponItems and getIddaaLostCouponItems each return the data their own one holds, or
     * start a fetch when it has none.
     */
    private val iddaaCouponsLiveData = MutableLiveData<Resource<IddaaCouponsListResponse?>>()
    private val iddaaLostLiveData = MutableLiveData<Resource<IddaaCouponsListResponse?>>()
    val savedCouponsLiveData = MutableLiveData<Resource<SavedCouponListResponse?>>()
    private val title = MutableLiveData<String>()
    /**
     * Starts with a loading Resource when cancelSuperKenoTicket is called, then holds the answer;
     * the screen reads it through getCancelResult.
     */
    private val cancelResult = MutableLiveData<Resource<SimpleResponse?>>()
    /**
     * Filled by fetchIxnozoTickets with the loading state and then each ticket answer, failures
     * included.
     */
    private val kenoEkspresLiveData = MutableLiveData<Resource<KenoEkspresUserTicketResponse?>>()
    val kenoEkspresHistoryLiveData =
        MutableLiveData<Resource<KenoEkspresUserTicketResponse?>>()
    /**
     * Gets the loading state and every answer of fetchJalsaNo.
     */
    private val jalsaNoHistoryLiveData = MutableLiveData<Resource<VirtualIdmanHistoryResponse?>>()
    /**
     * Gets the loading state and every answer of fetchVirtualHistory.
     */
    private val virtualHistoryLiveData = MutableLiveData<Resource<VirtualHistoryResponse?>>()

    /**
     * Every page of virtual or digital history fetched since the last fresh load, before the day
     * and tab filters run. The filter methods read these lists.
     */
    val virtualHistoryList: ArrayList<VirtualHistoryResponse.VirtualHistory> = ArrayList()
    val digitalHistoryList: ArrayList<DigitalHistoryResponse.VirtualHistory> = ArrayList()

    private val kenoTickets = ArrayList<KenoUserTicket>()
    /**
     * All Ixnozo tickets fetched since the last fresh load. fetchIxnozoTickets fills it, and
     * fetchKenoExpressTickets and filterKenoTicketsByDays filter it by wager date.
     */
    private val kenoUserTickets = ArrayList<KenoUserTicket>()

    /**
     * The first value says a cancel was asked for, the second names the ticket. It starts as
     * (false, null), and the cancel button sets (true, ticket) for the screen observing it.
     */
    val cancelLiveData = MutableLiveData(Pair(false, null as KenoUserTicket?))

    /**
     * One listener shared by kenoAdapter, ixnozoAdapter, digitalAdapter and virtualHistoryAdapter.
     * It picks the action by the clicked view's id and casts model to the row type tied to that
     * id. Each id must stay paired with its row type, or the cast throws ClassCastException.
     */
    private val itemClickListener = object : RowClickListener {
        override fun onRowClick(v: View, model: ListItem, position: Int) {
            when (v.id) {
                R.id.item_virtual_history_row -> {
                    val itemViewClicked = (model as VirtualHistoryRow)
                    openEInstantDetail(itemViewClicked)
                }

                // A non-empty gameType is matched against TicketGameType names. FOUR_PLUS_FOUR
                // opens the Ixnozo detail, both MEGA types open the Mega detail, and SUPER_KENO
                // and EXPRESS_KENO open the Keno detail; any other type opens nothing. Without a
                // gameType, the Nsoft detail opens only when the ticket names a provider.
                R.id.item_ixnozo_row -> {
                    val itemClicked = (model as KenoEkspresUserTicketRow)
                    when (itemClicked.ticket.gameType.isNullOrEmpty().not()) {
                        true -> {
                            if(itemClicked.ticket.gameType == TicketGameType.FOUR_PLUS_FOUR.name) {
                                openIxnozoDetail(itemClicked)
                            } else if (itemClicked.ticket.gameType == TicketGameType.MEGA_FIVE_THIRTY_SIX.name || itemClicked.ticket.gameType == TicketGameType.MEGA_FIVE.name) {
                                openMegaDetail(itemClicked)
                            } else if (itemClicked.ticket.gameType == TicketGameType.SUPER_KENO.name) {
                                openKenoDetail(null, itemClicked)
                            } else if(itemClicked.ticket.gameType == TicketGameType.EXPRESS_KENO.name) {
                                openKenoDetail(itemClicked, null)
                            }
                        }
                        false -> {
                            when (itemClicked.ticket.provider.isNullOrEmpty().not()) {
                                true -> {
                                    openNsoftDetail(itemClicked)
                                }
                                false -> {}
                            }
                        }
                    }


                }

                R.id.item_keno_row -> {
                    // Keno rows open no detail screen
                    val itemClicked = (model as KenoEkspresUserTicketRow)
                }

                // Opens nothing itself. It only sets cancelLiveData, and the ticket reaches the
                // screen through that LiveData's observer.
                R.id.textview_cancel -> {
                    val itemClicked = (model as KenoEkspresUserTicketRow)
                    cancelLiveData.value = Pair(true, itemClicked.ticket)
                }

                // Digital game rows carry a CybeMexRow and open the CybeMex detail built from its
                // history entry.
                R.id.item_digital_game__row -> {
                    val itemViewClicked = (model as CybeMexRow)
                    openCybeMexDetail(itemViewClicked)
                }

                else -> {}
            }
        }
    }

    /**
     * Both arguments write the same "ticket" key, so if both were given, superKenoEkspresUserTicketRow would win.
     * The caller passes exactly one of them.
     */
    private fun openKenoDetail(expressKenoEkspresUserTicketRow: KenoEkspresUserTicketRow?, superKenoEkspresUserTicketRow: KenoEkspresUserTicketRow?) {
        Utils.startActivityWithFlags(KenoCouponDetailActivity::class.java, Bundle().apply {
            expressKenoEkspresUserTicketRow?.let {
                putParcelable("ticket", it.ticket.toCouponUiModel().kenoCouponDetailUiModel)
            }
            superKenoEkspresUserTicketRow?.let {
                putParcelable("ticket", it.ticket.toCouponUiModel().kenoCouponDetailUiModel)
            }
        }, false)
    }

    /**
     * A null item starts the activity with an empty bundle. The click listener passes a non-null
     * row.
     */
    private fun openNsoftDetail(item: KenoEkspresUserTicketRow?) {
        Utils.startActivityWithFlags(NsoftCouponDetailActivity::class.java, Bundle().apply {
            item?.let {
                putParcelable("ticket", it.ticket.toCouponUiModel().nsoftCouponDetailUiModel)
            }
        }, false)
    }

    /**
     * Builds the detail screen's extras from the row. netWinnings and stake become 0 when null
     * before they are formatted, and the date joins the row's date and time with one space.
     */
    private fun openCybeMexDetail(item: CybeMexRow) {
        val args = Bundle().apply {
            putString("description", item.history.getGameDescriptionV2())
            putString("date", item.date + " " + item.time)
            putString(
                "earning_amount",
                FormatUtils.formatFloatWithCurrency(item.history.netWinnings ?: 0f, "AZN")
            )
            putString("coupon_amount", FormatUtils.formatFloatWithCurrency(item.history.stake ?: 0f, ""))
            putString("betId", item.history.operatorBetId)
            putString("gameId", item.history.gameId)
            putString("gameName", item.history.gameName)
            putString("gameType", item.history.gameType)
            putBoolean("isWon", item.isWon)
            putString("provider", item.history.provider.orEmpty())
        }
        Utils.startActivityWithFlags(CybeMexCouponDetailActivity::class.java, args, false)
    }

    /**
     * Keeps the tickets in kenoUserTickets wagered after the cutoff that getTimeBeforeDays(days)
     * returns and shows one row per ticket in kenoAdapter. Each ticket must carry a wagerDate,
     * because the !! throws NullPointerException on null.
     */
    fun fetchKenoExpressTickets(days: Int) {
        val timeInDayAsMs = DateFormatter.getTimeBeforeDays(days)
        kenoAdapter.clearList()
        val dayFiltered = kenoUserTickets.filter { it.wagerDate!! > timeInDayAsMs }
        dayFiltered.forEach {
            kenoItems.add(KenoEkspresUserTicketRow(it))
        }
        setEmptyState(dayFiltered.isEmpty())
        kenoAdapter.setList(kenoItems)
    }

    /**
     * The whole history entry goes across as a Gson JSON string under historyItem. The detail
     * screen has to parse it back with Gson into the same class.
     */
    private fun openEInstantDetail(item: VirtualHistoryRow) {
        val serializedHistoryItem = Gson().toJson(item.history)
        val args = Bundle().apply {
            putString("historyItem", serializedHistoryItem)
            putString("date", item.date + " " + item.time)
            putString(
                "earning_amount",
                FormatUtils.formatFloatWithCurrency(item.history.netWinnings ?: 0f, "AZN")
            )
            putBoolean("isWon", item.isWon)
        }
        Utils.startActivityWithFlags(EInstantCouponDetailActivity::class.java, args, false)
    }

    /**
     * The Ixnozo and Mega screens both read the ticket under the key ticket, each as its own part
     * of the coupon UI model that toCouponUiModel builds.
     */
    private fun openIxnozoDetail(itemViewClicked: KenoEkspresUserTicketRow) {
        Utils.startActivityWithFlags(IxnozoCouponDetailActivity::class.java, bundleOf("ticket" to itemViewClicked.ticket.toCouponUiModel().couponDetailUiModel), false)
    }

    private fun openMegaDetail(itemViewClicked: KenoEkspresUserTicketRow) {
        Utils.startActivityWithFlags(MegaCouponDetailActivity::class.java, bundleOf("ticket" to  itemViewClicked.ticket.toCouponUiModel().megaCouponDetailUiModel), false)
    }

    /**
     * The detail screens read the ticket as the presentation layer's model: the list's ticket is the
     * same server answer as the data layer's KenoUserTicketResponseModel (same keys), read again as that.
     */
    private fun KenoUserTicket.toCouponUiModel() =
        Gson().fromJson(Gson().toJson(this), KenoUserTicketResponseModel::class.java).toKenoUserTicketModel()
            .toCouponUiModel(MyApplication.appContext)

    /**
     * Built eagerly after itemClickListener, which is declared above. Moving these lines above it
     * would hand the adapters a listener that is still null, since properties initialize in source
     * order.
     */
    val kenoAdapter = MRecycleAdapter(itemClickListener)
    val ixnozoAdapter: MRecycleAdapter = MRecycleAdapter(itemClickListener)

    val digitalAdapter: MRecycleAdapter = MRecycleAdapter(itemClickListener)
    val virtualHistoryAdapter: MRecycleAdapter = MRecycleAdapter(itemClickListener)

    fun getTitle(): LiveData<String> {
        return title
    }

    /**
     * Sets loading at once, then on the main dispatcher calls the cancel endpoint that matches
     * gameType. SUPER_KENO goes to the keno source, FOUR_PLUS_FOUR to cancelRendaTec, and both
     * MEGA types to cancelMegaFive. Any other or null gameType sets cancelResult to null after the
     * loading value, so observers must accept a null value.
     */
    fun cancelSuperKenoTicket(ticketId: Long?, gameType: String?) {
        cancelResult.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.Main) {
            cancelResult.value = when (gameType) {
                TicketGameType.SUPER_KENO.name -> {
                    kenoRemoteDataSource.cancelSuperKeno(SuperKenoCancelRequest(ticketId))
                }
                TicketGameType.FOUR_PLUS_FOUR.name -> {
                    ixnozoRemoteDataSource.cancelRendaTec(SuperKenoCancelRequest(ticketId))
                }
                TicketGameType.MEGA_FIVE_THIRTY_SIX.name -> {
                    ixnozoRemoteDataSource.cancelMegaFive(SuperKenoCancelRequest(ticketId))
                }
                TicketGameType.MEGA_FIVE.name -> {
                    ixnozoRemoteDataSource.cancelMegaFive(SuperKenoCancelRequest(ticketId))
                }
                else -> null
            }
        }
    }

    /**
     * Returns the LOST list held from the last answer when it has data. Otherwise it starts a
     * fetch and returns null, and the list arrives later through getIddaaLostLiveData. page is
     * used only when a fetch starts.
     */
    fun getIddaaLostCouponItems(page: Int): ArrayList<IddaaCouponItem>? {
        val items = iddaaLostLiveData.value?.data?.data
        return items ?: run {
            fetchIddaaLostCoupons(page)
            null
        }
    }

    /**
     * Sends the held response again as a new success, so observers redraw without a request. With
     * nothing held, it fetches page.
     */
    fun loadSavedCoupons(page: Int) {
        val items = savedCouponsLiveData.value?.data
        if (items != null) {
            savedCouponsLiveData.value = Resource.success(items)
        } else {
            fetchSavedCoupons(page)
        }
    }

    /**
     * SAVED returns null in every case, because saved coupons arrive through savedCouponsLiveData.
     * LOST and all other tabs return their held list, or null while a fetch runs.
     */
    fun getIddaaCouponsForTab(page: Int): ArrayList<IddaaCouponItem>? {
        return when (session.couponType) {
            "SAVED" -> {
                loadSavedCoupons(page)
                null
            }
            "LOST" -> {
                getIddaaLostCouponItems(page)
            }
            else -> {
                getIddaaCouponItems(page)
            }
        }
    }

    fun getIddaaCouponItems(page: Int): ArrayList<IddaaCouponItem>? {
        val items = iddaaCouponsLiveData.value?.data?.data
        return items ?: run {
            fetchIddaaCoupons(page)
            null
        }
    }

    fun reloadCoupons(page: Int) {
        if (session.sportName == "İdman") {
            fetchCouponsByTab(page)
        } else {
            fetchCouponsByTab(page)
        }
    }

    /**
     * Starts the tab's sports coupon request and, in every case, the pool coupon request for the
     * same couponType, so both lists refresh together.
     */
    fun fetchCouponsByTab(page: Int) {
        when (session.couponType) {
            "SAVED" -> fetchSavedCoupons(page)
            "LOST" -> fetchIddaaLostCoupons(page)
            else -> fetchIddaaCoupons(page)
        }
        fetchWelbeZoCoupons()
    }

    /**
     * ignore true means a next page, whose content is added to digitalHistoryList; false means a
     * fresh load. Unlike fetchVirtualHistory, it sets no loading state and publishes no LiveData.
     * The screen sees the result only through digitalAdapter and the session's empty flag, and a
     * failed answer changes nothing.
     */
    fun fetchDigitalHistory(days: TimePeriod, tabType: String, ignore: Boolean) {
        val query = hashMapOf<String, Any?>().apply {
            put("page", digitalPage.toString())
            put("size", pageSize)
        }
        // digitalPage is set from the server's pageNumber (0 if missing), not incremented here.
        // A fresh load's content replaces what an earlier answer added (the screen loads on start
        // and again on resume); a next page's is appended. The tab's filter runs over every page
        // fetched so far.
        couponsRemoteDataSource.getDigitalHistory({ result ->
            @Suppress("UNCHECKED_CAST")
            val resource = result as Resource<DigitalHistoryResponse?>
            // A successful answer without content marks the list empty but leaves digitalAdapter's
            // rows as they are.
            if (resource.status == Resource.Status.SUCCESS) {
                val response = resource.data
                // For example, an answer with totalPages 3 and pageNumber 1 leaves
                // digitalTotalPages at 3 and digitalPage at 1.
                digitalTotalPages = response?.totalPages ?: 1
                digitalPage = response?.pageNumber ?: 0

                val content = response?.content
                if (content != null) {
                    if (ignore.not()) digitalHistoryList.clear()
                    digitalHistoryList.addAll(content)
                    filterDigitalHistoryByTab(days.value, tabType)
                } else {
                    setEmptyState(true)
                }
            }
        },
            query
        )
    }

    fun getCancelResult() = cancelResult

    /**
     * OUTRIGHT is requested as the MIXED tab with the second request argument true; every other
     * tab is sent as named with that argument false. The cast is unchecked because of erasure, so
     * the data source must fill the LiveData with an IddaaCouponsListResponse, or observers fail
     * when they read data.
     */
    fun fetchIddaaCoupons(page: Int) {
        iddaaCouponsLiveData.value = Resource.loading(null)

        val requestTab = when (session.couponType) {
            "OUTRIGHT" -> "MIXED"
            else -> session.couponType
        }

        val request = IddaaCouponsListRequest(requestTab, session.couponType == "OUTRIGHT", page)
        @Suppress("UNCHECKED_CAST")
        couponsRemoteDataSource.getIddaaCoupons(request, iddaaCouponsLiveData as MutableLiveData<Resource<Any>>)
    }

    /**
     * The member's pool (spor-toto) coupons of the tab's status, listed under the sports coupons.
     */
    val welbeZoCouponsLiveData = MutableLiveData<Resource<WelbeZoCouponsListResponse?>>()

    /**
     * Sends couponType as it is, OUTRIGHT included, and sets no loading state before the data
     * source fills welbeZoCouponsLiveData.
     */
    fun fetchWelbeZoCoupons() {
        @Suppress("UNCHECKED_CAST")
        couponsRemoteDataSource.getWelbeZoCoupons(WelbeZoCouponsListRequest(session.couponType), welbeZoCouponsLiveData as MutableLiveData<Resource<Any>>)
    }

    /**
     * Sends couponType with the second argument false, so from the LOST tab it asks for LOST
     * coupons. Results land in iddaaLostLiveData, apart from the other tabs' coupons.
     */
    fun fetchIddaaLostCoupons(page: Int) {
        iddaaLostLiveData.value = Resource.loading(null)
        val request = IddaaCouponsListRequest(session.couponType, false, page)
        @Suppress("UNCHECKED_CAST")
        couponsRemoteDataSource.getIddaaCoupons(request, iddaaLostLiveData as MutableLiveData<Resource<Any>>)
    }

    fun getIddaaCouponsLiveData(): LiveData<Resource<IddaaCouponsListResponse?>> {
        return iddaaCouponsLiveData
    }

    fun getIddaaLostLiveData(): LiveData<Resource<IddaaCouponsListResponse?>> {
        return iddaaLostLiveData
    }

    /**
     * These getters return the MutableLiveData itself, so the screen can also set values on it.
     */
    fun getKenoEkspresLiveData(): MutableLiveData<Resource<KenoEkspresUserTicketResponse?>> =
        kenoEkspresLiveData

    fun getVirtualHistoryLiveData(): MutableLiveData<Resource<VirtualHistoryResponse?>> =
        virtualHistoryLiveData

    fun getJalsaNoHistoryLiveData(): MutableLiveData<Resource<VirtualIdmanHistoryResponse?>> =
        jalsaNoHistoryLiveData

    /**
     * Sets loading, then lets the data source fill savedCouponsLiveData; loadSavedCoupons only
     * gets here when no response is held.
     */
    fun fetchSavedCoupons(page: Int) {
        savedCouponsLiveData.value = Resource.loading(null)
        couponsRemoteDataSource.getSavedCoupons(
            SavedCouponsListRequest(page),
            @Suppress("UNCHECKED_CAST")
            (savedCouponsLiveData as MutableLiveData<Resource<Any>>)
        )
    }

    /**
     * Asks for page virtualHistoryPage with 20 entries per page and publishes every answer,
     * failures included, before touching the lists. On success, totalPages updates
     * virtualTotalPages. An answer without content clears the adapter and marks it empty on a
     * fresh load, but keeps the shown rows for a next page.
     */
    fun fetchVirtualHistory(days: TimePeriod, tabType: String, ignore: Boolean) {
        virtualHistoryLiveData.value = Resource.loading(null)
        val query = hashMapOf<String, Any?>().apply {
            put("page", virtualHistoryPage.toString())
            put("size", pageSize)
        }

        couponsRemoteDataSource.getVirtualHistory({ result ->
            @Suppress("UNCHECKED_CAST")
            val resource = result as Resource<VirtualHistoryResponse?>
            virtualHistoryLiveData.value = resource
            if(resource.status == Resource.Status.SUCCESS) {
                resource.data?.let {
                    virtualTotalPages = it.totalPages ?: 1
                }
                val content = resource.data?.content
                if (content != null) {
                    // A fresh load's content replaces what an earlier answer added; a next page's is
                    // appended, and the tab's filter runs over every page fetched so far.
                    if (ignore.not()) virtualHistoryList.clear()
                    virtualHistoryList.addAll(content)
                    filterVirtualHistoryByTab(days.value, tabType)
                } else {
                    when (ignore.not()) {
                        true -> {
                            virtualHistoryAdapter.clearList()
                            setEmptyState(true)
                        }
                        false -> {}
                    }
                }
            }
        },
            query
        )
    }

    /**
     * Rebuilds virtualHistoryAdapter from every fetched entry created after
     * getTimeBeforeDays(range). WON keeps entries with netWinnings, LOST those without, and MIXED
     * keeps all. With three entries in range whose netWinnings are 5, null and 2, WON shows two
     * rows, LOST one and MIXED three. Any other tabType leaves the adapter empty and does not
     * touch the empty flag. Each entry needs a createdDate, or the !! throws.
     */
    fun filterVirtualHistoryByTab(range: Int, tabType: String) {
        val timeInDayAsMs = DateFormatter.getTimeBeforeDays(range)
        virtualHistoryAdapter.clearList()
        virtualHistoryItems.clear()
        val dayFiltered = virtualHistoryList.filter { it.createdDate!! > timeInDayAsMs }
        when (tabType) {

            "WON" -> {
                val filtered = dayFiltered.filter { it.netWinnings != null }
                filtered.forEach {
                    virtualHistoryItems.add(VirtualHistoryRow(it))
                }
                setEmptyState(filtered.isEmpty())
            }

            "LOST" -> {
                val filtered = dayFiltered.filter { it.netWinnings == null }
                filtered.forEach {
                    virtualHistoryItems.add(VirtualHistoryRow(it))
                }
                setEmptyState(filtered.isEmpty())
            }

            "MIXED" -> {
                dayFiltered.forEach {
                    virtualHistoryItems.add(VirtualHistoryRow(it))
                }
                setEmptyState(dayFiltered.isEmpty())
            }
        }
        virtualHistoryAdapter.setList(virtualHistoryItems)
    }

    /**
     * Works like filterVirtualHistoryByTab, except that a netWinnings of zero counts as lost. With
     * netWinnings 0, null and 4, WON shows only the 4 and LOST shows the other two.
     */
    fun filterDigitalHistoryByTab(range: Int, tabType: String) {
        val timeInDayAsMs = DateFormatter.getTimeBeforeDays(range)
        digitalAdapter.clearList()
        digitalItems.clear()
        val dayFiltered = digitalHistoryList.filter { it.createdDate!! > timeInDayAsMs }
        when (tabType) {

            "WON" -> {
                val filtered = dayFiltered.filter { it.netWinnings != null && it.netWinnings!!.toFloat() != 0f }
                filtered.forEach {
                    digitalItems.add(CybeMexRow(it))
                }
                setEmptyState(filtered.isEmpty())
            }

            "LOST" -> {
                val filtered = dayFiltered.filter { it.netWinnings == null || it.netWinnings!!.toFloat() == 0f  }
                filtered.forEach {
                    digitalItems.add(CybeMexRow(it))
                }
                setEmptyState(filtered.isEmpty())
            }

            "MIXED" -> {
                dayFiltered.forEach {
                    digitalItems.add(CybeMexRow(it))
                }
                setEmptyState(dayFiltered.isEmpty())
            }
        }
        digitalAdapter.setList(digitalItems)
    }

    /**
     * Hands the flag straight to session.setEnabled; true means the list just built has no rows.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        session.setEnabled(isEmpty)
    }

    /**
     * Asks by date rather than by page: fromDate is getTimeBeforeDays(days.value), toDate is
     * getTimeBeforeDays(0), and there is no size, so each answer replaces the whole list. Every
     * answer goes to jalsaNoHistoryLiveData, but only a success with a history list rebuilds
     * jalsaNoAdapter.
     */
    fun fetchJalsaNo(days: TimePeriod) {
        val query = hashMapOf<String, Any?>().apply {
            put("fromDate", DateFormatter.getTimeBeforeDays(days.value))
            put("toDate", DateFormatter.getTimeBeforeDays(0))
        }

        jalsaNoHistoryLiveData.value = Resource.loading(null)
        couponsRemoteDataSource.getVirtualIdmanHistory({ result ->
            @Suppress("UNCHECKED_CAST")
            val resource = result as Resource<VirtualIdmanHistoryResponse?>
            jalsaNoHistoryLiveData.value = resource
            if(resource.status == Resource.Status.SUCCESS) {
                resource.data?.let {
                    it.virtualIdmanHistoryList?.let { historyList ->
                        updateJalsaNo(historyList)
                    }
                }
            }
        },
            query
        )
    }

    /**
     * Assigns the lateinit list before anything reads it; rows keep the order in which the server
     * sent the entries.
     */
    private fun updateJalsaNo(content: ArrayList<VirtualIdmanHistory>) {
        jalsaNoModelList = ArrayList()
        jalsaNoAdapter.clearList()
        content.forEach {
            jalsaNoModelList.add(JalsaNoHistoryRow(it))
        }
        jalsaNoAdapter.setList(jalsaNoModelList)
    }

    /**
     * Filters the tickets already held, with no request, so a new day range shows at once. Every
     * ticket must carry a wagerDate.
     */
    fun filterKenoTicketsByDays(days: Int) {
        val timeInDayAsMs = DateFormatter.getTimeBeforeDays(days)
        ixnozoAdapter.clearList()
        kenoKenoEkspresUserTicketRows.clear()
        val dayFiltered = kenoUserTickets.filter { it.wagerDate!! > timeInDayAsMs }
        dayFiltered.forEach {
            kenoKenoEkspresUserTicketRows.add(KenoEkspresUserTicketRow(it))
        }
        setEmptyState(dayFiltered.isEmpty())
        ixnozoAdapter.setList(kenoKenoEkspresUserTicketRows)
    }

    /**
     * ignore false is a fresh load: the held tickets and page counters reset before the query is
     * built, so the request asks for page 0. The tab goes to the server as status, while the day
     * range is applied here after the answer.
     */
    fun fetchIxnozoTickets(days: TimePeriod, tabType: String, ignore: Boolean) {
        // Ixnozo tickets report through the same LiveData as Keno Ekspres.
        kenoEkspresLiveData.value = Resource.loading(null)
        if(ignore.not()) {
            kenoUserTickets.clear()
            ixnozoPage = 0
            ixnozoTotalPages = 1
        }
        val timeInDayAsMs = DateFormatter.getTimeBeforeDays(days.value)
        val query = hashMapOf<String, Any?>().apply {
            put("page", ixnozoPage.toString())
            put("size", pageSize)
            put("status", tabType)
        }
        // Runs on the main dispatcher, so the LiveData value setter and the adapters are used on
        // the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val response = kenoRemoteDataSource.getKenoTickets(query)
            kenoEkspresLiveData.value = response
            if(response.status == Resource.Status.SUCCESS) {
                val eresponse = response.data as KenoEkspresUserTicketResponse?
                eresponse?.let {
                    it.tickets?.let { kenoResponse ->
                        ixnozoTotalPages = kenoResponse.totalPages ?: 1
                        val content = kenoResponse.content
                        if (content != null) {
                            // A fresh load's page replaces what the answer of an earlier fresh load,
                            // still on its way when this one was asked for, added (the screen loads on
                            // start and again on resume).
                            if (ignore.not()) kenoUserTickets.clear()
                            kenoUserTickets.addAll(content)
                            // The cutoff was taken when the request was made, so the filter uses
                            // the day range from that moment over every page fetched so far.
                            val dayFiltered = kenoUserTickets.filter { ticket -> ticket.wagerDate!! > timeInDayAsMs }
                            updateKenoTickets(ArrayList(dayFiltered))
                        } else {
                            // An answer without content empties the list only on a fresh load; a
                            // next page with no content keeps the rows already shown.
                            when (ignore.not()) {
                                true -> {
                                    ixnozoAdapter.clearList()
                                    setEmptyState(true)
                                }
                                false -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the ixnozo rows with one row per given ticket, in the given order, and marks the
     * list empty when no ticket passed the day filter.
     */
    private fun updateKenoTickets(content: java.util.ArrayList<KenoUserTicket>) {
        kenoKenoEkspresUserTicketRows.clear()
        content.forEach {
            kenoKenoEkspresUserTicketRows.add(KenoEkspresUserTicketRow(it))
        }
        ixnozoAdapter.setList(kenoKenoEkspresUserTicketRows)
        setEmptyState(content.isEmpty())
    }
}
