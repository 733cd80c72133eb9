/*
 * Drives the detail screen of a social coupon: openCoupon stores the id and starts two independent
 * fetches, one for the coupon and one for a page of comments. Their callbacks update shared flags
 * and the comment list, then rebuild the list rows. buildRows turns that state into an ordered
 * list of row models, and refreshAdapter pushes them into a lazily created ItemAdapter whose click
 * listener routes each view id to a like, comment, follow, betslip or navigation action. Actions
 * that need confirmation or an Activity are posted to LiveData channels for the screen to observe,
 * and the screen then calls back into methods such as reportComment, deleteComment or
 * unfollowUser. The progress signal is cleared only after both initial fetches have answered.
 */
package com.milavo.android.ui.scenes.social.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Event
import com.milavo.android.models.social.SocialComment
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.requests.SocialCommentRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SocialCommentsResponse
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import h.a.a.p.ItemClickListener
import h.a.a.r.a.Resource
import h.a.a.r.a.Resource.Status
import h.a.a.r.c.d0.SocialDataSource
import h.a.a.r.c.l.CouponsRemoteDataSource
import h.a.a.s.c.b0.a.ViewState
import h.a.a.s.d.e2.a.ItemAdapter
import h.a.a.s.d.e2.a.ListItem
import h.a.a.s.d.e2.b.LayoutItem
import h.a.a.s.d.e2.b.l1.ActionRow
import h.a.a.s.d.e2.b.l1.CommentInputRow
import h.a.a.s.d.e2.b.l1.CommentRow
import h.a.a.s.d.e2.b.l1.CouponRow
import h.a.a.s.d.e2.b.l1.EventRow
import h.a.a.s.d.e2.b.l1.FollowRow
import h.a.a.s.d.e2.b.l1.PlayNowRow
import h.a.a.t.DialogHelper
import h.a.a.t.e0.isZero
import h.a.a.t.e0.nonNegativeOr
import h.a.a.t.e0.onData
import h.a.a.t.e0.orFalse
import h.a.a.t.e0.orZero
import h.a.a.t.e0.toSafeString
import h.a.a.t.f0.AppDispatchers
import h.a.a.t.f0.CouponPlayer
import h.a.a.t.f0.EventDetailNavigator
import h.a.a.t.f0.SessionManager
import h.a.a.t.g0.AppContextHolder
import h.a.a.t.g0.BetslipManager
import h.a.a.t.openActivity
import h.a.a.t.showErrorToast
import h.a.a.t.showSuccessToast
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class SocialCouponDetailViewModel(
    private val socialRemoteDataSource: SocialDataSource,
    private val couponsRemoteDataSource: CouponsRemoteDataSource
) : ViewModel() {

    /**
     * Used only to find an outcome inside a fetched market when an odd is added to the betslip.
     */
    private val bettingManager = AppContextHolder.getInstance()

    private var couponId: String? = null
    private var coupon: SocialCoupon? = null
    /**
     * Accumulated comments across pages; reassigned to a fresh deduplicated list on each
     * successful page, so callers holding an older reference from getComments can see stale data.
     */
    private var comments: ArrayList<SocialComment> = arrayListOf()
    /**
     * Rows from the latest buildRows call; loadComments searches it for the ActionRow whose
     * comment count it updates.
     */
    private var rows: ArrayList<ListItem> = arrayListOf()
    private var showOnlyToFollowers: Boolean = false
    private var ownCoupon: Boolean = false
    private var commentsDisabled = false
    private var loading: Boolean = false
    private var allCommentsLoaded: Boolean = false
    private var followToSeeDetail: Boolean = false
    private var following: Boolean = false
    private var couponLoaded: Boolean = false

    /**
     * Together with couponLoaded, gates hideProgressIfLoaded; openCoupon resets both so the
     * progress stays until both new fetches answer.
     */
    private var commentsLoaded = false

    /**
     * Adapter position of the first CommentRow in the latest build, or null when none is shown.
     */
    private var firstCommentIndex: Int? = null

    /**
     * Page number sent with the next comment request, derived from how many distinct comments are
     * held.
     */
    private var page = 0

    /**
     * Stays null until getAdapter is first called, so refreshAdapter does nothing before then.
     */
    private var adapter: ItemAdapter<ListItem>? = null

    /**
     * Exposed as MutableLiveData so observers see every loading, success and error state of
     * comment pages.
     */
    private val commentsResource = MutableLiveData<Resource<SocialCommentsResponse>>()
    private val shortUrlResource = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()
    val viewState = ViewState()
    /**
     * One-shot signals and requests for the screen: share, report (coupon id, comment id), delete
     * (coupon id, row) and follow (owner id, row).
     */
    private val shareEvents = MutableLiveData<Unit>()
    private val reportRequests = MutableLiveData<Pair<String, String>>()
    private val deleteCommentRequests = MutableLiveData<Pair<String, CommentRow>>()
    private val followRequests = MutableLiveData<Pair<String, CouponRow>>()
    private val showProgress = MutableLiveData<Boolean>()


    /**
     * Exposes the betslip's own change stream rather than a copy held here.
     */
    fun getChangeResult(): LiveData<Boolean> {
        return BetslipManager.getInstance().changeResult
    }

    fun getCommentsResource(): MutableLiveData<Resource<SocialCommentsResponse>> {
        return commentsResource
    }

    fun getShortUrlResource(): MutableLiveData<Resource<ShortenerSharedUrlResponse>> {
        return shortUrlResource
    }

    fun getShareEvents(): MutableLiveData<Unit> {
        return shareEvents
    }

    fun getReportRequests(): MutableLiveData<Pair<String, String>> {
        return reportRequests
    }

    fun getDeleteCommentRequests(): MutableLiveData<Pair<String, CommentRow>> {
        return deleteCommentRequests
    }

    fun getFollowRequests(): MutableLiveData<Pair<String, CouponRow>> {
        return followRequests
    }

    fun getShowProgress(): MutableLiveData<Boolean> {
        return showProgress
    }

    init {
        BetslipManager.getInstance()
    }

    /**
     * Resets all paging and load flags before firing both fetches, so results of a previous coupon
     * do not leak into the new one; the two requests run side by side and either may answer first.
     */
    fun openCoupon(id: String) {
        couponId = id
        couponLoaded = false
        commentsLoaded = false
        comments = arrayListOf()
        page = 0
        allCommentsLoaded = false
        loadCouponDetails()
        loadComments()
    }

    /**
     * Does nothing when no coupon id is set. Each call requests the page derived from the current
     * comment count and appends the result.
     */
    fun loadComments() {
        couponId?.let { couponId ->
            commentsResource.value = Resource.loading(null)
            val params = HashMap<String, Any>()
            params["page"] = page

            socialRemoteDataSource.fetchComments(couponId, params) { resource ->
                commentsResource.value = resource
                commentsLoaded = true
                hideProgressIfLoaded()
                if (resource.status == Status.SUCCESS) {
                    resource.data?.data?.let {
                        // An empty page leaves the list and page unchanged but still rebuilds the
                        // rows.
                        if (it.isNotEmpty()) {
                            allCommentsLoaded = false
                            comments.addAll(it)
                            if (comments.isNotEmpty()) {
                                // distinct relies on SocialComment equality, so a page overlapping
                                // one already held does not double its comments.
                                comments = ArrayList(comments.distinct())
                                // Example: 40 distinct comments give page 2; 35 give page 1, so a
                                // short last page would be requested again.
                                page = comments.size / 20
                            }
                        }

                        refreshAdapter()
                    }
                }
                // Only acts once rows have been built. The count shown and stored is the coupon's
                // total, or the comments held when more have been loaded.
                val total = maxOf(coupon?.commentCount.orZero(), comments.size)
                // Runs for success and error alike, so the ActionRow count is refreshed even when
                // the page failed.
                rows.filterIsInstance<ActionRow>().firstOrNull()?.apply {
                    setCommentCount(total.toString())
                    this@SocialCouponDetailViewModel.coupon?.commentCount = total
                    refreshAdapter()
                }
            }
        }
    }


    /**
     * Copies the coupon's visibility, ownership and follow fields into the flags buildRows reads,
     * then rebuilds the rows; an error only shows the error state.
     */
    fun loadCouponDetails() {
        couponId?.let { id ->
            socialRemoteDataSource.fetchCoupon(id) {
                couponLoaded = true
                hideProgressIfLoaded()
                viewState.setErrorVisible(it.status == Status.ERROR)
                if (it.status == Status.SUCCESS) {
                    it.data?.let { coupon ->
                        this@SocialCouponDetailViewModel.coupon = coupon
                        // A missing session user gives a null id, so the coupon counts as not
                        // owned.
                        ownCoupon = coupon.user.id == SessionManager().getSocialUser()?.id
                        followToSeeDetail = coupon.followToSeeDetail
                        following = coupon.isFollowing
                        showOnlyToFollowers = !coupon.user.showCouponEveryone
                        commentsDisabled = !coupon.commendable
                        // The description area is shown for the owner even when the coupon has
                        // none, presumably so it can be added.
                        viewState.setDescriptionVisible(coupon.description != null || isOwnCoupon())
                        viewState.setCommentCountVisible(!coupon.commentCount.orZero().isZero())
                        viewState.setCommentCountText(coupon.commentCount.orZero().toString())
                        refreshAdapter()
                    }
                }
            }
        }
    }


    /**
     * Runs on the main dispatcher so the LiveData value can be set directly rather than posted.
     */
    fun fetchUrlShortener(url: String) {
        viewModelScope.launch(AppDispatchers.main()) {
            shortUrlResource.value =
                couponsRemoteDataSource.shortenUrl(
                    ShortenerSharedLinkRequest(
                        url
                    )
                )
        }
    }

    /**
     * Dispatches on the clicked view's id and casts the model to the row type that owns that view;
     * a view id matched to the wrong row type would throw a ClassCastException.
     */
    private val itemClickListener =
        object : ItemClickListener<ListItem> {
            override fun onItemClick(view: View, model: ListItem, position: Int) {
                when (view.id) {
                    R.id.image_view_social_coupon_send_comment_row -> {
                        postComment(model as CommentInputRow)
                    }
                    R.id.image_view_social_coupon_comment_row_complaint -> {
                        handleCommentAction(model as CommentRow)
                    }
                    R.id.text_view_social_coupon_event_row_odd -> {
                        handleOddClick(model as EventRow)
                    }
                    R.id.relative_layout_social_coupon_user_row_photo -> {
                        handleUserClick(model as CouponRow)
                    }
                    R.id.text_view_social_coupon_action_row_like -> {
                        toggleLike(model as ActionRow)
                    }
                    R.id.text_view_social_coupon_action_row_share -> {
                        shareEvents.value = Unit
                    }
                    R.id.button_social_coupon_private_row_follow -> {
                        followCouponOwner()
                    }
                    R.id.linear_layout_social_coupon_info_row_play_now -> {
                        playCoupon()
                    }
                    R.id.linear_layout_social_coupon_event_row_container -> {
                        EventDetailNavigator().openEventDetail((model as EventRow).getSocialCouponEvent())
                    }
                    R.id.text_view_social_coupon_user_row_name -> {
                        openProfile()
                    }
                }
            }
        }

    /**
     * Creates the adapter once, then rebuilds its rows on every call so a reattached screen gets
     * current data.
     */
    fun getAdapter(): ItemAdapter<ListItem> {
        if (adapter == null) {
            adapter = ItemAdapter(itemClickListener)
        }
        refreshAdapter()
        return adapter as ItemAdapter<ListItem>
    }

    /**
     * Only coupons whose status is exactly PLAYABLE_PRE or PLAYABLE_LIVE can be played; a null
     * status matches neither.
     */
    private fun playCoupon() {
        if (coupon?.status.equals("PLAYABLE_PRE") || coupon?.status.equals("PLAYABLE_LIVE")) {
            CouponPlayer().confirmPlay {
                loadCouponEvents()
            }
        }
    }

    /**
     * Sends one market request per coupon event in a single call and hands the result with the
     * coupon to CouponPlayer.
     */
    private fun loadCouponEvents() {
        val bundle = ArrayList<EventMarketsRequest>()

        coupon?.socialCouponEvents?.forEach { socialCouponEvent ->
            bundle.add(
                EventMarketsRequest(
                    socialCouponEvent.eventId,
                    socialCouponEvent.marketId
                )
            )
        }

        couponsRemoteDataSource.fetchEventMarkets(bundle) {
            it.onData {
                CouponPlayer().addToBetslip(it, coupon)
            }
        }
    }

    /**
     * Fetches the market of a single event row, then tries to put that row's outcome into the
     * betslip.
     */
    fun fetchEventsForRow(row: EventRow) {
        val bundle = ArrayList<EventMarketsRequest>()
        val event = row.getSocialCouponEvent()

        bundle.add(
            EventMarketsRequest(
                event.eventId,
                event.marketId
            )
        )
        couponsRemoteDataSource.fetchEventMarkets(bundle) {
            it.data?.apply {
                addSelectionToSlip(row, this)
            }
        }
    }


    /**
     * On success clears followToSeeDetail and marks the owner followed, so the rebuild reveals
     * events and comments in place of the follow row.
     */
    private fun followCouponOwner() {
        coupon?.user?.id?.let { id ->
            socialRemoteDataSource.follow(id) {
                if (it.status == Status.SUCCESS) {
                    loading = true
                    followToSeeDetail = false
                    following = true
                    coupon?.user?.isFollowing = true
                    refreshAdapter()
                }
            }
        }
    }

    /**
     * The pair holds the coupon id and the comment id, as posted by handleCommentAction.
     */
    fun reportComment(paths: Pair<String, String>) {
        viewState.setProgressVisible(true)
        socialRemoteDataSource.complainComment(paths.first, paths.second) {
            viewState.setProgressVisible(false)

            if (it.status == Status.SUCCESS) {
                "Şikayetiniz alınmıştır.".showSuccessToast()
            } else {
                it.message.showErrorToast()
            }
        }
    }

    /**
     * The input is cleared whether or not sending succeeded; on success the current comment page
     * is reloaded and merged into the list.
     */
    private fun postComment(row: CommentInputRow) {
        couponId?.let { couponId ->
            loading = true
            viewState.setProgressVisible(true)

            row.getMessage()?.let { message ->
                socialRemoteDataSource.sendComment(
                    couponId, SocialCommentRequest(
                        message
                    )
                ) {
                    viewState.setProgressVisible(false)
                    row.setMessage("")
                    if (it.status == Status.SUCCESS) {
                        loadComments()
                    } else {
                        it.message.showErrorToast()
                    }
                }
            }
        }
    }

    /**
     * The pair holds the coupon id and the row; the comment is removed locally by equality,
     * without refetching.
     */
    fun deleteComment(paths: Pair<String, CommentRow>) {
        viewState.setProgressVisible(true)
        socialRemoteDataSource.removeComment(
            paths.first,
            paths.second.getComment().id.toSafeString()
        ) {
            viewState.setProgressVisible(false)

            if (it.status == Status.SUCCESS) {
                "Yorumunuz silinmiştir.".showSuccessToast()
                comments.remove(paths.second.getComment())
                refreshAdapter()
            } else {
                it.message.showErrorToast()
            }
        }
    }

    // The user's own comments can be deleted, other comments can be reported.
    private fun handleCommentAction(row: CommentRow) {
        val couponId = this.couponId
        if (couponId != null) {
            val commentId = row.getComment().id.toSafeString()

            // Ownership is decided by comparing the comment's user id with the logged-in social
            // user.
            if (row.getComment().userId == SessionManager().getSocialUser()?.id) {
                deleteCommentRequests.value = couponId to row
            } else {
                reportRequests.value = couponId to commentId
            }
        }
    }

    /**
     * Ignored on the user's own coupon. When the row is already following, the choice is left to
     * the screen via followRequests; otherwise the owner is followed at once.
     */
    private fun handleUserClick(row: CouponRow) {
        if (!ownCoupon) {
            loading = true
            val id = row.getCoupon().user.id
            if (row.isFollowing().orFalse()) {
                followRequests.value = id to row
            } else {
                followCouponOwner()
            }
        }
    }

    /**
     * The like count is parsed from the row's text; if it is not a number, neither count nor liked
     * state changes even on success.
     */
    private fun toggleLike(row: ActionRow) {
        viewState.setProgressVisible(true)
        couponId?.let { couponId ->
            loading = !getLoading()
            if (row.isLiked()) {
                socialRemoteDataSource.unlikeCoupon(couponId) {
                    if (it.status == Status.SUCCESS) {
                        // Example: a count text of 5 becomes 4 and the row is marked unliked.
                        row.getLikeCount().toIntOrNull()?.let {
                            row.setLikeCount((it - 1).toString())
                            row.setLiked(false)
                        }
                    }
                    viewState.setProgressVisible(false)
                }
            } else {
                socialRemoteDataSource.likeCoupon(couponId) {
                    if (it.status == Status.SUCCESS) {
                        row.getLikeCount().toIntOrNull()?.let {
                            row.setLikeCount((it + 1).toString())
                            row.setLiked(true)
                        }
                    }
                    viewState.setProgressVisible(false)
                }
            }
        }
    }

    /**
     * An unselected odd needs its market fetched before it can be added; a selected one is removed
     * from the betslip directly.
     */
    private fun handleOddClick(row: EventRow) {
        if (row.isSelected().not()) {
            fetchEventsForRow(row)
        } else {
            addOrRemoveSelection(row)
        }
    }

    /**
     * Only the first returned event is used. An empty result, unknown market or missing outcome
     * all end in the not-found dialog.
     */
    private fun addSelectionToSlip(row: EventRow, events: ArrayList<Event>) {
        if (events.isNotEmpty()) {
            val event = events[0]

            val market = event.getMarketById(row.getSocialCouponEvent().marketId)
            val outcome = bettingManager.findOutcome(market, row.getSocialCouponEvent().outcomeNo.orZero())

            if (market != null && outcome != null) {
                BetslipManager.getInstance().addOutcome(event, market, outcome)
                // Syncs the row's selected state with the betslip after the outcome is added.
                updateOdds(row)
                return
            }
        }
        DialogHelper.showDialog(
            MyApplication.currentActivity,
            null,
            MyApplication.currentActivity.getString(R.string.msg_events_outcome_not_found)
        )
    }

    private fun addOrRemoveSelection(row: EventRow) {
        BetslipManager.getInstance().removeOutcome(
            row.getSocialCouponEvent().eventId,
            row.getSocialCouponEvent().marketId,
            row.getSocialCouponEvent().outcomeNo
        )
        updateOdds(row)
    }

    /**
     * Sets the row's selection from the betslip itself, so the row mirrors what is actually stored
     * there.
     */
    private fun updateOdds(row: EventRow) {
        row.setSelected(
            BetslipManager.getInstance().isOutcomeSelected(
                row.getSocialCouponEvent().eventId,
                row.getSocialCouponEvent().marketId,
                row.getSocialCouponEvent().outcomeNo
            )
        )
    }

    /**
     * Updates the row, local flag and coupon owner on success without rebuilding rows.
     */
    fun unfollowUser(id: String, row: CouponRow) {
        viewState.setProgressVisible(true)

        socialRemoteDataSource.unfollow(id) {
            viewState.setProgressVisible(false)

            if (it.status == Status.SUCCESS) {
                row.setFollowing(false)
                following = false
                coupon?.user?.isFollowing = false
            }
        }
    }

    /**
     * The profile screen reads the owner's id under the userId key; it may be null if no coupon is
     * loaded.
     */
    private fun openProfile() {
        val bundle = Bundle().apply {
            putString("userId", coupon?.user?.id)
        }

        openActivity(
            SocialProfileActivity::class.java,
            bundle,
            false
        )
    }

    /**
     * Order: coupon header, then either a follow row or every event plus a play row, then the
     * action row and comment title, then comments with an input or disabled row. Nothing is added
     * when no coupon is loaded.
     */
    fun buildRows(): ArrayList<ListItem> {
        rows = arrayListOf()

        // Events and comments stay hidden until the user follows the coupon owner.
        val needToFollow = followToSeeDetail && !following && !ownCoupon

        coupon?.let { coupon ->
            rows.add(CouponRow(coupon, isOwnCoupon()))

            if (needToFollow) {
                rows.add(FollowRow(coupon))
            } else {
                coupon.socialCouponEvents.forEach { socialCouponEvent ->
                    rows.add(
                        EventRow(
                            socialCouponEvent,
                            BetslipManager.getInstance()
                        )
                    )
                }

                rows.add(
                    PlayNowRow(
                        coupon
                    )
                )
            }

            rows.add(
                ActionRow(
                    coupon
                )
            )
            rows.add(LayoutItem(R.layout.item_social_coupon_comment_title_row))

            if (!needToFollow) {
                comments.forEach {
                    rows.add(
                        CommentRow(
                            it
                        )
                    )
                }

                // Reads commendable from the coupon itself, so setCommendable changes this row
                // while setCommentsDisabled alone does not.
                if (coupon.commendable.orFalse()) {
                    rows.add(
                        CommentInputRow(SessionManager().getSocialUser())
                    )
                } else {
                    rows.add(LayoutItem(R.layout.item_social_coupon_comment_disable_row))
                }
            }
        }

        // indexOfFirst yields -1 when no CommentRow exists; the stored value passes through
        // nonNegativeOr with null as fallback.
        firstCommentIndex = rows.indexOfFirst { it is CommentRow }.nonNegativeOr(null)

        return rows
    }

    fun setAllCommentsLoaded(value: Boolean) {
        allCommentsLoaded = value
    }

    fun setCommendable(commendable: Boolean) {
        commentsDisabled = !commendable
        coupon?.commendable = commendable
        refreshAdapter()
    }

    fun getLoading(): Boolean {
        return loading
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setCommentsDisabled(value: Boolean) {
        commentsDisabled = value
    }

    fun setOwnCoupon(value: Boolean) {
        ownCoupon = value
    }

    fun setShowOnlyToFollowers(value: Boolean) {
        showOnlyToFollowers = value
    }

    /**
     * Replaces the list reference; later pages are appended to this new list.
     */
    fun setComments(value: ArrayList<SocialComment>) {
        comments = value
    }

    /**
     * Called from both fetch callbacks; only the second to answer finds both flags set and hides
     * the progress.
     */
    private fun hideProgressIfLoaded() {
        if (couponLoaded && commentsLoaded) {
            showProgress.value = false
        }
    }

    fun setCouponLoaded(value: Boolean) {
        couponLoaded = value
    }



    /**
     * More pages are assumed only after a successful load with a non-empty count that is a
     * multiple of 20, the page size. Example: 40 comments allow another request, 35 or 0 do not.
     */
    fun canLoadMoreComments(): Boolean {
        return commentsResource.value?.status == Status.SUCCESS && comments.size.mod(20) == 0 && comments.size != 0 && !allCommentsLoaded
    }

    fun getCouponIdValue(): String? {
        return couponId
    }

    fun getRemoteDataSource(): CouponsRemoteDataSource {
        return couponsRemoteDataSource
    }

    fun getSocialRemoteDataSource(): SocialDataSource {
        return socialRemoteDataSource
    }

    fun isCommentsDisabled(): Boolean {
        return commentsDisabled
    }

    fun getFirstCommentIndexValue(): Int? {
        return firstCommentIndex
    }

    fun isShowOnlyToFollowers(): Boolean {
        return showOnlyToFollowers
    }

    fun isOwnCoupon(): Boolean {
        return ownCoupon
    }

    fun getComments(): ArrayList<SocialComment> {
        return comments
    }


    /**
     * Clears and refills the whole adapter from a fresh buildRows, so every row state not held in
     * the view model's fields is rebuilt from scratch.
     */
    fun refreshAdapter() {
        adapter?.let {
            it.clearItems()
            it.addItems(buildRows())
        }
    }
}
