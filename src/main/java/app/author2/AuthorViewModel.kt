/*
 * Holds the state of an author screen (the author list and selected id, the last comments
 * response, a bet list) and fetches author data into separate MutableLiveData fields. Most loaders
 * launch a coroutine in viewModelScope, await one AuthorDataSource call and post its Resource, or
 * Resource.error("-1", null) if it throws. The other loaders hand a LiveData to the profile,
 * coupon or odds data source to fill. updateAuthorNames must run with a non-empty list before
 * getDisplayAuthorName is called with no selection, because that call reads authorNames[0].
 * buildBetFromComments turns authorComments into one Bet and writes it into BetSlipCache.
 */
package app.author2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.author.AuthorDataSource
import app.cache2.BetSlipCache
import app.coupon2.CouponsRemoteDataSource
import app.coupon3.CouponService
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.home.lists.MainBettingViewModel
import app.push.SessionManager
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.models.Outcome
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.Bet
import com.milavo.android.network.responses.MisliAuthorCommentsResponse
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import com.milavo.android.network.responses.MisliAuthorsResponse
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt passes the four data sources through the constructor, while sessionManager is taken from
 * CouponManager.getInstance() in init.
 */
@HiltViewModel
class AuthorViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val authorRemoteDataSource: AuthorDataSource,
    private val veldeRioRemoteDataSource: CouponService,
    private val couponsRemoteDataSource: CouponsRemoteDataSource,
) : BaseViewModel() {

    /**
     * Nullable and starting empty; getSelectedAuthorImageUrl reads element 0, so it throws
     * IndexOutOfBoundsException if called while the list is still empty.
     */
    var authors: List<MisliAuthorsResponse>? = emptyList()
    var authorCoupon: MisliAuthorsCouponResponse? = null
    var authorComments: MisliAuthorCommentsResponse? = null
    /**
     * refresh calls initHeader on this copy before any loading starts.
     */
    val couponBuilder = MainBettingViewModel().createCopy()
    var selectedAuthorId: String? = null
    /**
     * Written only by updateAuthorNames, so it stays null until that has run with a selected id.
     */
    private var selectedAuthorName: String? = null
    var selected: Boolean = false

    fun getDisplayAuthorName(): String {
        // Example: with selectedAuthorId "7" and a cached name "Ana Demir", that name is returned;
        // with no id, authorNames[0] is used and throws if the list is empty.
        val name = if (selectedAuthorId != null && !selectedAuthorName.isNullOrEmpty()) {
            selectedAuthorName.toString()
        } else {
            authorNames[0]
        }
        return name
    }

    fun getSelectedAuthorImageUrl(): String {
        // Falls back to the first author when none is selected or the selected one is not listed
        val filteredAuthors = if (selectedAuthorId != null) {
            authors?.firstOrNull { it.authorId == selectedAuthorId } ?: authors?.get(0)
        } else {
            authors?.get(0)
        }
        // A null authors list and an author with a null imgUrl both end here and return "".
        return filteredAuthors?.imgUrl ?: ""
    }

    /**
     * A null odd or number is replaced by the valueOrDefault/orDefault defaults, and the previous
     * odd is set to the same value as the current one.
     */
    fun createOutcome(odd: Float?, no: Int?): Outcome {
        return Outcome().apply {
            this.odd = odd.valueOrDefault()
            this.no = no.orDefault()
            setPrevious(odd.valueOrDefault())
        }
    }

    /**
     * Declared as Resource<*> so that one type fits every field; loadComments and
     * loadCouponsFromSource cast theirs to a concrete Resource type before handing them over.
     */
    val authorDetailLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorCommentsLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorProfileLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorsLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val outcomeLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorCouponLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorFollowersLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorRatingLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val resultLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val authorSearchLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    /**
     * Reused on every buildBetFromComments call, and the list object itself is assigned to
     * BetSlipCache.bets.
     */
    private var bets: MutableList<Bet> = mutableListOf()

    /**
     * Readable from outside but replaced only by updateAuthorNames.
     */
    var authorNames: List<String> = mutableListOf()
        private set

    fun loadCoupons() {
        // BetSlipCache.history is copied into a new ArrayList before the call, and the callback
        // value is cast to Resource<*> before it is posted.
        couponsRemoteDataSource.getEventsMarkets(ArrayList(BetSlipCache.history)) { resultLiveData.value = it as Resource<*> }
    }

    private val sessionManager: CouponManager

    init {
        sessionManager = CouponManager.getInstance()
    }

    fun updateAuthorNames(list: List<MisliAuthorsResponse>) {
        // Each entry is "name surname", for example "Ana" and "Demir" give "Ana Demir", in the
        // same order as the list.
        authorNames = list.map { "${it.name} ${it.surname}" }.toMutableList()

        // If the selected id is missing from the list, the first author's name is cached, and
        // list[0] throws on an empty list.
        selectedAuthorId?.let { selectedId ->
            val selectedAuthor =
                list.firstOrNull { it.authorId == selectedId } ?: list[0]
            selectedAuthorName = "${selectedAuthor.name} ${selectedAuthor.surname}"
        }
    }

    fun buildBetFromComments() {
        // Does nothing while authorComments is null.
        authorComments?.let { comments ->
            bets.clear()
            bets.add(
                with(comments) {
                    // marketId and marketVersion are converted to Long, and a null value stays
                    // null.
                    Bet(
                        eventId = eventId,
                        eventName = eventName,
                        marketId = marketId?.toLong(),
                        marketVersion = marketVersion?.toLong(),
                        marketName = marketName,
                        marketType = marketType,
                        marketSubType = marketSubType,
                        outcomeNo = outcomeNo,
                        outcomeName = outcomeName,
                        odd = outcomeOdd,
                        date = startDate,
                        mbc = mbc,
                        sportType = sportType,
                    )
                }
            )
            BetSlipCache.run {
                // The qualified this is needed because, inside run, a bare this.bets refers to the
                // cache's own property.
                this.bets = this@AuthorViewModel.bets
                couponId = comments.id.toString()
            }
        }
    }

    fun refresh() {
        // The header is set up even when logged out, but the two loads run only for a logged-in
        // session.
        couponBuilder.initHeader()

        if (SessionManager.isLoggedIn()) {
            loadComments()
            loadCouponsFromSource()
        }
    }

    fun setOutcomeValue(outcomeId: Int) {
        // The odds source fills outcomeLiveData directly instead of returning a value.
        veldeRioRemoteDataSource.getOddsById(outcomeId, outcomeLiveData)
    }

    fun loadComments() {
        // The unchecked cast lets the announcement-count request post into authorCommentsLiveData.
        @Suppress("UNCHECKED_CAST")
        profileRemoteDataSource.getAnnouncementCount(authorCommentsLiveData as MutableLiveData<Resource<AnnouncementCount>>)
    }

    fun loadAuthorDetails(authorId: String) {
        // A failure thrown inside try is caught here, which posts the error Resource and logs it.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            try {
                val result = authorRemoteDataSource.getAuthorComments(authorId)
                // The getAuthorComments result is posted to authorsLiveData.
                authorsLiveData.value = result
            } catch (e: Exception) {
                authorsLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun loadAuthorCoupon(authorId: String) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            try {
                // Not-started coupons for the author go to authorCouponLiveData.
                val result = authorRemoteDataSource.getNotStartedCoupons(authorId)
                authorCouponLiveData.value = result
            } catch (e: Exception) {
                authorCouponLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun loadAuthorSearch(authorId: String?) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            try {
                // A null authorId is sent as an empty string.
                val result = authorRemoteDataSource.getAuthorInput(authorId.orEmpty())
                authorSearchLiveData.value = result
            } catch (e: Exception) {
                authorSearchLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun loadAuthorFollowers(authorId: String) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            try {
                // The getLastTenLostCoupons result is posted to authorFollowersLiveData.
                val result = authorRemoteDataSource.getLastTenLostCoupons(authorId)
                authorFollowersLiveData.value = result
            } catch (e: Exception) {
                authorFollowersLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun loadAuthorRating(authorId: String) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            try {
                // The getLastTenWonCoupons result is posted to authorRatingLiveData.
                val result = authorRemoteDataSource.getLastTenWonCoupons(authorId)
                authorRatingLiveData.value = result
            } catch (e: Exception) {
                authorRatingLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }
    fun loadAuthorProfile() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            try {
                // Takes no author id; the getAuthors result goes to authorProfileLiveData.
                val result = authorRemoteDataSource.getAuthors()
                authorProfileLiveData.value = result
            } catch (e: Exception) {
                authorProfileLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }
    fun loadCouponsFromSource() {
        @Suppress("UNCHECKED_CAST")
        profileRemoteDataSource.getUserBalance(authorDetailLiveData as MutableLiveData<Resource<Balance>>)
    }

}
