/*
 * Backs the authors screen: it keeps the selected author and comment, derives that author's
 * display name and image, and turns a chosen comment into a bet-slip entry. Each author fetch
 * launches a coroutine on the main dispatcher and stores either the returned Resource or
 * Resource.error("-1", null) in its LiveData. Balance, announcement count and event loads instead
 * hand their LiveData to the data source to fill. authorName needs updateAuthorNames to have run
 * on a non-empty list first. authorImgUrl needs a non-empty authors list.
 */
package com.milavo.android.ui.scenes.authors.screen

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.data.common.Resource
import app.base.core.data.remote.author.AuthorRemoteDataSource
import app.base.core.data.remote.profile.ProfileRemoteDataSource
import app.base.core.data.remote.velderio.VeldeRioRemoteDataSource
import app.base.core.feature.common.betslip.BetSlipManager
import app.base.core.feature.common.session.LocalSession
import app.base.core.util.coroutines.AppDispatchers
import app.base.core.util.extensions.floatOrDefault
import app.base.core.util.extensions.intOrDefault
import app.base.core.util.extensions.stringOrDefault
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.Bet
import com.milavo.android.network.responses.MisliAuthorCommentsResponse
import com.milavo.android.network.responses.MisliAuthorsCouponResponse
import com.milavo.android.network.responses.MisliAuthorsInputResponse
import com.milavo.android.network.responses.MisliAuthorsResponse
import kotlinx.coroutines.launch

class AuthorsMainPageViewModel
    (
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val authorRemoteDataSource: AuthorRemoteDataSource,
    private val veldeRioRemoteDataSource: VeldeRioRemoteDataSource
    ) : ViewModel() {

    // Read only by authorImgUrl, where null yields "" but an empty list makes get(0) throw.
    var authors: List<MisliAuthorsResponse>? = listOf()

    // Initialized once at construction; refresh() re-refreshes this same session.
    val session = LocalSession().initialize()

    val balanceLiveData = MutableLiveData<Resource<Balance>>()

    private val announcementCountLiveData = MutableLiveData<Resource<AnnouncementCount>>()

    var authorsLiveData = MutableLiveData<Resource<List<MisliAuthorsResponse>>>()
        private set

    var authorCommentsLiveData = MutableLiveData<Resource<List<MisliAuthorCommentsResponse>>>()
        private set

    val eventLiveData = MutableLiveData<Resource<Event>>()

    var authorCouponsLiveData = MutableLiveData<Resource<List<MisliAuthorsCouponResponse>>>()
        private set

    var authorLostCouponsLiveData = MutableLiveData<Resource<List<MisliAuthorsCouponResponse>>>()
        private set

    var authorWonCouponsLiveData = MutableLiveData<Resource<List<MisliAuthorsCouponResponse>>>()
        private set

    var authorInputLiveData = MutableLiveData<Resource<List<MisliAuthorsInputResponse>>>()
        private set

    // Source for addCommentToBetSlip; while null, that call does nothing.
    var authorComments: MisliAuthorCommentsResponse? = null

    var authorCoupon: MisliAuthorsCouponResponse? = null

    // Reused for each addCommentToBetSlip call and cleared first, so it holds at most one Bet; the
    // same list instance goes to BetSlipManager.
    var bets = mutableListOf<Bet>()
        private set

    // Null odd or no fall back to the floatOrDefault/intOrDefault defaults, and previous is set to
    // the same odd, so a fresh outcome starts with no recorded odd change and status 0.
    fun createOutcome(odd:Float?, no: Int?):Outcome{
        val outcome = Outcome()
        outcome.odd = odd.floatOrDefault()
        outcome.no = no.intOrDefault()
        outcome.previous = odd.floatOrDefault()
        outcome.status = 0

        return outcome
    }

    var authorNames = mutableListOf<String>()
        private set

    var authorId: String? = null

    // Name of the selected author when known, otherwise the first name in the list
    val authorName:String
        get() {
            // Example: with authorId "12" and authorNameRaw "Ada Lee", the result is "Ada Lee". If
            // authorId is null or the raw name is null or empty, the first entry of authorNames is
            // used, which throws when that list is empty.
            return authorId
                ?.takeIf { authorNameRaw?.isNotEmpty() ?: false }
                ?.let { authorNameRaw.toString() }
                ?: authorNames[0]
        }

    private var authorNameRaw:String? = null

    // Image of the selected author (or of the first author when none matches)
    val authorImgUrl:String
        get() {
            // Looks up the author whose authorId matches and falls back to the first author when
            // none does. If the match has no imgUrl, or authors is null, the result is "".
            return if (authorId != null) {
                authorId?.let { id ->
                    (authors?.firstOrNull { it.authorId == id } ?: authors?.get(0))
                        ?.imgUrl
                } ?: ""
            } else {
                authors?.get(0)?.imgUrl ?: ""
            }
        }

    fun updateAuthorNames(list:List<MisliAuthorsResponse>){
        // Builds "name surname" per author; Kotlin templates render a null part as "null", so a
        // missing surname gives "Ada null".
        authorNames = list.map { "${it.name} ${it.surname}" }.toMutableList()

        // The raw name is only refreshed when an author is selected, falling back to list[0] when
        // the id is absent from the list. With no selection, authorNameRaw keeps whatever it held
        // before.
        authorId?.let { id ->
            val author = list.find { it.authorId == id } ?: list[0]
            authorNameRaw = "${author.name} ${author.surname}"
        }
    }

    var isSelected = false

    fun addCommentToBetSlip(){
        authorComments?.let { item ->
            bets.clear()
            // Bet arguments are positional. The comment's market id and version are widened to
            // Long, and the slots the comment has no data for are passed as null.
            bets.add(
                Bet(
                    item.eventId,
                    null,
                    item.eventName,
                    null,
                    null,
                    item.marketId?.toLong(),
                    item.marketVersion?.toLong(),
                    item.marketName,
                    item.marketType,
                    item.marketSubType,
                    item.outcomeNo,
                    item.outcomeName,
                    item.outcomeOdd,
                    null,
                    null,
                    item.startDate,
                    item.mbc,
                    item.sportType,
                    null,
                    null,
                )
            )
            // The bet list is pushed before the comment id, so the manager gets both the single
            // bet and the id of the comment it came from.
            BetSlipManager.setBets(bets)
            BetSlipManager.setCommentId(item.id.toString())
        }
    }

    fun refresh() {
        session.refresh()
        // The session is refreshed even for guests, but balance and announcement count are only
        // requested once logged in.
        if(!MyApplication.isLoggedIn()) return
        fetchAnnouncementCount()
        fetchBalance()
    }

    fun observeEvent(id:Int){
        // The data source posts results straight into eventLiveData, so observers of that field
        // receive each event update.
        veldeRioRemoteDataSource.getEvent(id, eventLiveData)
    }

    fun fetchAnnouncementCount() {
        profileRemoteDataSource.getAnnouncementCount(announcementCountLiveData)
    }

    fun fetchAuthorComments(authorId:String) {

        // Running on the main dispatcher allows LiveData.value to be assigned directly. Any
        // exception becomes Resource.error("-1", null) and is logged under the "AuthorService"
        // tag. Overlapping calls run independently, and whichever finishes last sets the value.
        viewModelScope.launch(AppDispatchers.main()) {
            try {
                val response = authorRemoteDataSource.getAuthorComments(authorId)
                authorCommentsLiveData.value = response
            } catch (e: Exception) {
                authorCommentsLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun fetchAuthorCoupons(authorId:String) {

        viewModelScope.launch(AppDispatchers.main()) {
            try {
                val response = authorRemoteDataSource.getAuthorCoupons(authorId)
                authorCouponsLiveData.value = response
            } catch (e: Exception) {
                authorCouponsLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun fetchAuthorInput(authorId:String?) {

        viewModelScope.launch(AppDispatchers.main()) {
            try {
                // A null id is replaced with the stringOrDefault default before the request, so
                // the call still proceeds.
                val nId = authorId.stringOrDefault()
                val response = authorRemoteDataSource.getAuthorInput(nId)
                authorInputLiveData.value = response
            } catch (e: Exception) {
                authorInputLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun fetchAuthorLostCoupons(authorId:String) {

        viewModelScope.launch(AppDispatchers.main()) {
            try {
                // Follows the same success/error pattern as fetchAuthorComments; lost and won
                // coupons fill separate LiveData so both lists can be shown side by side.
                val response = authorRemoteDataSource.getAuthorLostCoupons(authorId)
                authorLostCouponsLiveData.value = response
            } catch (e: Exception) {
                authorLostCouponsLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun fetchAuthorWonCoupons(authorId:String) {

        viewModelScope.launch(AppDispatchers.main()) {
            try {
                val response = authorRemoteDataSource.getAuthorWonCoupons(authorId)
                authorWonCouponsLiveData.value = response
            } catch (e: Exception) {
                authorWonCouponsLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun fetchAuthors() {

        viewModelScope.launch(AppDispatchers.main()) {
            try {
                // The result only reaches authorsLiveData; the authors field and authorNames are
                // not updated here.
                val response = authorRemoteDataSource.getAuthors()
                authorsLiveData.value = response
            } catch (e: Exception) {
                authorsLiveData.value = Resource.error("-1", null)
                Log.e("AuthorService", e.toString())
            }
        }
    }

    fun fetchBalance() {
        // Writes into balanceLiveData, which refresh() triggers only for logged-in users.
        profileRemoteDataSource.getBalance(balanceLiveData)
    }
}
