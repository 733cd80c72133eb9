/*
 * Runs a screen for one social coupon: the owner, the coupon's events, an info row, like and
 * comment actions, and a paged comment list, all drawn into an MRecycleAdapter. setCouponId starts
 * two remote loads. Their callbacks, onCouponResult and onCommentsResult, store the coupon and
 * gather comments, then rebuild every row through refreshAdapter and buildRows. Row clicks reach
 * rowClickListener, which sends each one by view id to a follow, like, comment, odd-selection or
 * add-to-slip handler; most handlers make a remote call and change row fields, flags or LiveData
 * when it returns. Actions that need confirmation are posted as LiveData pairs, and the screen
 * answers through unfollowUser, reportComment or deleteComment.
 */
package app.ui.binding2

import app.ui.listeners.RowClickListener
import app.coupon2.CouponsRemoteDataSource
import app.extensions.isZero
import app.extensions.nonNegativeOr
import app.extensions.onSuccess
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.list.ListItem
import app.list.MRecycleAdapter
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import app.social.SocialApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.models.social.SocialComment
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.domain.util.Resource
import com.milavo.domain.util.Resource.Status.ERROR
import com.milavo.domain.util.Resource.Status.SUCCESS
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.requests.SocialCommentRequest
import com.milavo.android.network.responses.SocialCommentsResponse
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.ui.views.list.models.JustViewRow
import com.milavo.android.ui.views.list.models.social.SocialCouponActionRow
import com.milavo.android.ui.views.list.models.social.SocialCouponCommentRow
import com.milavo.android.ui.views.list.models.social.SocialCouponEventRow
import com.milavo.android.ui.views.list.models.social.SocialCouponInfoRow
import com.milavo.android.ui.views.list.models.social.SocialCouponPrivateRow
import com.milavo.android.ui.views.list.models.social.SocialCouponSendCommentRow
import com.milavo.android.ui.views.list.models.social.SocialCouponUserRow
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.CouponEventHandler
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects both sources. Coupon, comment, follow and like calls go through
 * socialRemoteDataSource; market lookups and link shortening go through couponsRemoteDataSource.
 */
@HiltViewModel
class SocialCouponViewModel @Inject constructor(
    val socialRemoteDataSource: SocialApi,
    val couponsRemoteDataSource: CouponsRemoteDataSource,
) : BaseViewModel(){

	companion object

	/**
	 * While this is null, loadCoupon, loadComments, openCommentMenu, toggleLike and sendComment do
	 * nothing.
	 */
	private var socialCouponId: String? = null
	var ownCoupon = false
		private set
	var hideCoupon = false
	var commentsDisabled = false
		private set
	var busy = false
	var commentPosition: Int? = null
		private set
	/**
	 * setCouponId clears this flag and commentsLoaded. The two result callbacks set them, and
	 * detailReady is posted only once both are true.
	 */
	private var detailLoaded = false
	/**
	 * This is the zero-based page index sent by loadComments. onCommentsResult derives it from the
	 * number of comments gathered so far.
	 */
	private var page = 0
	private var commentsLoaded = false
	/**
	 * followRequired, following and ownCoupon together decide privateMode in buildRows.
	 */
	private var followRequired = false
	private var following = false
	/**
	 * This is set when a comment page comes back empty and cleared when a page has items;
	 * canLoadMore reads it.
	 */
	var exhausted = false
	private var coupon: SocialCoupon? = null
	private var adapter: MRecycleAdapter? = null

	val viewState = SocialPostState()
	/**
	 * buildRows replaces this list on every rebuild. onCommentsResult searches it for the action
	 * row, so it reflects the last rebuild.
	 */
	private var rows: ArrayList<ListItem> = ArrayList()
	/**
	 * Comments gather here across pages and are deduplicated after each page.
	 */
	private var comments = ArrayList<SocialComment>()
	private val betManager = CouponManager.getInstance()
	private val oddsManager = VeldeRioManager.getInstance()

	/**
	 * Each branch casts the model to the row type that owns that view id, so a wrong pairing
	 * throws ClassCastException. Ids not listed are ignored.
	 */
	private val rowClickListener = RowClickListener { view, model, _ ->
		when (view.id) {
			ResourceIds.El -> {
				handleUserRow(model as SocialCouponUserRow)
			}

			ResourceIds.Br -> {
				openProfile()
			}

			ResourceIds.Bf -> {
				CouponEventHandler().handleSocialCoupon((model as SocialCouponEventRow).socialCouponEvent)
			}

			ResourceIds.Ar -> {
				handleEventRow(model as SocialCouponEventRow)
			}

			ResourceIds.Cf -> {
				refreshPlayableOdds()
			}

			ResourceIds.yr -> {
				toggleLike(model as SocialCouponActionRow)
			}

			ResourceIds.zr -> {
				profileNavigation.value = Unit
			}

			ResourceIds.ia -> {
				openCommentMenu(model as SocialCouponCommentRow)
			}

			ResourceIds.ja -> {
				sendComment(model as SocialCouponSendCommentRow)
			}

			ResourceIds.q3 -> {
				followUser()
			}

			else -> {}
		}
	}

	val detailReady = MutableLiveData<Boolean>()
	val followRequest = MutableLiveData<Pair<String, SocialCouponUserRow>>()
	val profileNavigation = MutableLiveData<Unit>()
	val reportRequest = MutableLiveData<Pair<String, String>>()
	val deleteCommentRequest = MutableLiveData<Pair<String, SocialCouponCommentRow>>()
	val couponState = MutableLiveData<Resource<*>>()
	val commentCount = MutableLiveData<Any>()

	/**
	 * The resource and loaded flag are recorded before the status is checked, so a failed page
	 * still counts toward detailReady. An empty successful page marks the list exhausted without
	 * touching page.
	 */
	private fun onCommentsResult(resource: Resource<SocialCommentsResponse>) {
		couponState.value = resource
		commentsLoaded = true
		publishDetailIfReady()
		if (resource.status == SUCCESS) {
			resource.data?.data?.let { next ->
				if (next.isNotEmpty()) {
					exhausted = false
					comments.addAll(next)
					if (comments.isNotEmpty()) {
						// distinct keeps the first of any equal comments, so it depends on
						// SocialComment equality.
						comments = ArrayList(comments.distinct())
						// With 40 comments the page is 2. With 45 it is also 2, so the partial
						// last page is requested again and its repeated items are dropped by
						// distinct.
						page = comments.size / 20
					}
				} else {
					exhausted = true
				}
				refreshAdapter()
			}
		}
		(rows.firstOrNull { it is SocialCouponActionRow } as SocialCouponActionRow?)?.let { action ->
			val total = maxOf(coupon?.commentCount.orDefault(), comments.size)
			action.commentCount = total.toString()
			coupon?.commentCount = total
			refreshAdapter()
		}

	}

	/**
	 * detailLoaded is set before the status is checked, so a failed coupon load still lets
	 * detailReady fire once comments arrive.
	 */
	private fun onCouponResult(resource: Resource<SocialCoupon>) {
		detailLoaded = true
		publishDetailIfReady()
		viewState.isAvailable = resource.status == ERROR
		if (resource.status == SUCCESS) {
			resource.data?.let { detail ->
				coupon = detail
				ownCoupon = detail.user?.id == SocialFollowManager().getSocialUser()?.id
				followRequired = detail.followToSeeDetail
				following = detail.isFollowing
				// Both !! here throw if a successful response lacks user or commendable.
				hideCoupon = !detail.user!!.showCouponEveryone
				commentsDisabled = !detail.commendable!!
				viewState.isSelected = detail.description != null || ownCoupon
				viewState.isExpanded = !detail.commentCount.orDefault().isZero()
				viewState.commentCount = detail.commentCount.orDefault().toString()
				refreshAdapter()
			}
		}
	}

	/**
	 * Returns only the coupon events that betManager already holds, or null instead of an empty
	 * list; each hit is looked up twice.
	 */
	private fun selectAvailableEvents(events: ArrayList<SocialCouponEvent>?): ArrayList<Event>? {
		val list = ArrayList<Event>()
		events?.forEach { event ->
			if (betManager.getEventById(
					event.sportType,
					event.eventId.orDefault()
				) != null
			) {
				list.add(
					betManager.getEventById(
						event.sportType,
						event.eventId.orDefault()
					)!!
				)
			}
		}
		if (list.isEmpty()) {
			return null
		}
		return list
	}

	/**
	 * Row order is: the user row; then either the private row, or the event rows and the info row;
	 * then the action row; then the a6 layout; then, when not private, the comments and either the
	 * send row or the Y5 layout. With 3 events, not private, and some comments, the first comment
	 * sits at index 7, and that becomes commentPosition.
	 */
	private fun buildRows(): ArrayList<ListItem> {
		rows = ArrayList()
		// Coupon details stay hidden until the viewer follows its owner
		val privateMode = followRequired && !following && !ownCoupon
		coupon?.let { item ->
			rows.add(SocialCouponUserRow(item, ownCoupon))
			if (privateMode) {
				rows.add(SocialCouponPrivateRow(item))
			} else {
				// The !! requires socialCouponEvents to be non-null whenever the coupon is not
				// private.
				item.socialCouponEvents!!.forEach { event ->
					rows.add(
						SocialCouponEventRow(
							event,
							CouponManager.getInstance()
						)
					)
				}
				rows.add(SocialCouponInfoRow(item))
			}
			rows.add(SocialCouponActionRow(item))
			rows.add(JustViewRow(LayoutIds.a6))
			if (!privateMode) {
				comments.forEach { socialComment -> rows.add(SocialCouponCommentRow(socialComment)) }
				if (coupon?.commendable.valueOrDefault()) {
					val user = SocialFollowManager().getSocialUser()
					rows.add(SocialCouponSendCommentRow(user))
				} else {
					rows.add(JustViewRow(LayoutIds.Y5))
				}
			}
		}
		// commentPosition becomes null when there are no comment rows, including in private mode.
		commentPosition = rows.indexOfFirst { it is SocialCouponCommentRow }.nonNegativeOr(null)
		return rows
	}

	/**
	 * Returns true for a null or empty list. It returns false as soon as any event lacks its event
	 * or market in betManager, but the loop still visits the remaining events.
	 */
	private fun allEventsAvailable(socialEvents: ArrayList<SocialCouponEvent>?): Boolean {
		var available = true
		socialEvents?.forEach { event ->
			if (!isOutcomeAvailable(
					event.eventId,
					event.marketId,
					event.sportType
				)
			) {
				available = false
			}
		}
		return available
	}

	/**
	 * A null market id is checked as 0, and a null event id as its orDefault value.
	 */
	private fun isOutcomeAvailable(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
		return betManager.hasEvent(sportType, eventId.orDefault()) && betManager.hasMarket(
			sportType,
			eventId.orDefault(),
			marketId ?: 0
		)
	}

	private fun addCouponToSlip(events: ArrayList<Event>?) {
        CouponHelper().addCouponEvents(events, coupon)
	}

	/**
	 * Only coupons in the two playable statuses go on. fetchEventMarkets is passed to
	 * runWithCouponCheck, which decides whether to run it.
	 */
	private fun refreshPlayableOdds() {
		if (coupon?.status != "PLAYABLE_PRE" && coupon?.status != "PLAYABLE_LIVE") {
			return
		}
		CouponHelper().runWithCouponCheck(::fetchEventMarkets)
	}

	/**
	 * When every event is known locally, the events go straight to the slip. Otherwise markets are
	 * requested for all of the coupon's events, not just the missing ones.
	 */
	private fun fetchEventMarkets() {
		if (allEventsAvailable(coupon?.socialCouponEvents)) {
            CouponHelper().addCouponEvents(selectAvailableEvents(coupon?.socialCouponEvents), coupon)
			return
		}
		val requests = ArrayList<EventMarketsRequest>()
		coupon?.socialCouponEvents?.forEach { couponEvent ->
			requests.add(EventMarketsRequest(couponEvent.eventId, couponEvent.marketType, couponEvent.marketSubType))
		}
		couponsRemoteDataSource.getEventsMarkets(requests as ArrayList<Any?>) { onMarketsResult(it as Resource<ArrayList<Event>>) }
	}

	private fun onMarketsResult(resource: Resource<ArrayList<Event>>) {
		resource.onSuccessOrError(::addCouponToSlip)
	}

	/**
	 * The status is ignored here; any non-null data is applied to the row.
	 */
	private fun onEventOddsResult(row: SocialCouponEventRow, resource: Resource<ArrayList<Event>>) {
		resource.data?.let { events -> applyEventOdds(row, events) }
	}

	private fun onReportResult(resource: Resource<*>) {
		viewState.isVisible = false
		if (resource.status == SUCCESS) {
			Utils.showToast("Şikayetiniz alınmıştır.")
		} else {
			Utils.showServiceError(resource.errorModel)
		}
	}

	/**
	 * The input is cleared before the result is checked. On success the comments for the current
	 * page index are reloaded.
	 */
	private fun onCommentSent(row: SocialCouponSendCommentRow, resource: Resource<*>) {
		viewState.isVisible = false
		row.message = ""
		if (resource.status == SUCCESS) {
			loadComments()
		} else {
			Utils.showServiceError(resource.errorModel)
		}
	}

	private fun onCommentDeleted(
		paths: Pair<String, SocialCouponCommentRow>,
		resource: Resource<*>
	) {
		viewState.isVisible = false
		if (resource.status == SUCCESS) {
			Utils.showToast("Yorumunuz silinmiştir.")
			// The comment is removed by equality, and the rebuild drops its row.
			comments.remove(paths.second.socialComment)
			refreshAdapter()
		} else {
			Utils.showServiceError(resource.errorModel)
		}
	}

	/**
	 * Both callbacks call this every time, so later comment pages post to detailReady again.
	 */
	private fun publishDetailIfReady() {
		if (detailLoaded && commentsLoaded) {
			detailReady.value = false
		}
	}

	/**
	 * The progress flag is cleared only inside the success block.
	 */
	fun unfollowUser(id: String, row: SocialCouponUserRow) {
		viewState.isVisible = true
		viewModelScope.launch {
			socialRemoteDataSource.fetchFollowers(id).onSuccess {
				viewState.isVisible = false
				row.statusIcon = false
			}
		}
	}

	fun loadComments() {
		socialCouponId?.let { couponId ->
			couponState.value = Resource.loading(null)
			val data = HashMap<String, Any?>()
			data["page"] = page
			socialRemoteDataSource.fetchCouponsAsync(
				couponId,
				data
			) { onCommentsResult(it as Resource<SocialCommentsResponse>) }
		}
	}

	fun loadCoupon() {
		socialCouponId?.let { couponId ->
			socialRemoteDataSource.deleteProfileCoupon(
				couponId
			) { onCouponResult(it as Resource<SocialCoupon>) }
		}
	}

	fun getCouponId(): String? = socialCouponId

	/**
	 * Both loaded flags are cleared before the two loads start, so detailReady waits for this pair
	 * of results.
	 */
	fun setCouponId(socialId: String?) {
		socialCouponId = socialId
		detailLoaded = false
		commentsLoaded = false
		loadCoupon()
		loadComments()
	}

	/**
	 * The signed-in user's own comments lead to a delete request carrying the row. Other comments
	 * lead to a report request carrying the comment id.
	 */
	private fun openCommentMenu(row: SocialCouponCommentRow) {
		socialCouponId?.let { couponId ->
			val commentId = row.socialComment.id.orEmpty()
			if (row.socialComment.userId == SocialFollowManager().getSocialUser()?.id) {
				deleteCommentRequest.value = (couponId to row)
			} else {
				reportRequest.value = (couponId to commentId)
			}
		}
	}

	private fun openProfile() {
		Bundle().apply {
			putString("userId", coupon?.user?.id)
		}.let { bundle ->
			Utils.startActivityWithFlags(SocialProfileActivity::class.java, bundle, false)
		}
	}

	fun shortenShareLink(url: String) {
		// The shortened-link result is posted to commentCount. Failures go to the handler from
		// ExceptionHelper.
		viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
			commentCount.value = couponsRemoteDataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
		}
	}

	/**
	 * The adapter is created once. Rows are rebuilt on every call, so results that arrived earlier
	 * are shown.
	 */
	fun getAdapter(): MRecycleAdapter? {
		if (adapter == null) {
			adapter = MRecycleAdapter(rowClickListener)
		}
		refreshAdapter()
		return adapter
	}

	fun observeChanges(): LiveData<*> {
		return CouponManager.getInstance().couponChangedLiveData
	}

	/**
	 * This does nothing until getAdapter has created the adapter; until then, callbacks only
	 * update state.
	 */
	fun refreshAdapter() {
		(adapter)?.apply {
			clearList()
			setList(buildRows())
		}
	}

	/**
	 * For example, 40 comments after a successful load, with exhausted false, gives true. 45
	 * comments gives false.
	 */
	fun canLoadMore(): Boolean {
		// Only a full page of 20 comments may have another page after it
		return couponState.value?.status == SUCCESS && comments.size % 20 == 0 && comments.size != 0 && !exhausted
	}

	/**
	 * If the outcome is available locally, it is built from the stored event with its previous odd
	 * equal to its odd. Otherwise this one event's markets are fetched and applied by
	 * applyEventOdds.
	 */
	private fun onOddClick(row: SocialCouponEventRow) {
		val event = row.socialCouponEvent
		if (isOutcomeAvailable(event.eventId, event.marketId, event.sportType)) {
			val outcome = Outcome()
			outcome.no = event.outcomeNo.orDefault()
			outcome.odd = event.outcomeOdd ?: 0F
			outcome.setPrevious(event.outcomeOdd ?: 0F)
			betManager.addOutcomeForSelection(
				event.sportType,
				event.eventId.orDefault(),
				event.marketId.orDefault(),
				outcome,
				true
			)
			return
		}
		val list = ArrayList<EventMarketsRequest>()
		list.add(EventMarketsRequest(event.eventId, event.marketType, event.marketSubType))
		couponsRemoteDataSource.getEventsMarkets(list as ArrayList<Any?>) { response -> onEventOddsResult(row, response as Resource<ArrayList<Event>>) }
	}

	/**
	 * On success the follow flags flip, so the next buildRows drops private mode and shows the
	 * events and comments.
	 */
	private fun followUser() {
		coupon?.user?.id?.let { userId ->
			viewModelScope.launch {
				socialRemoteDataSource.fetchSharedTicket(userId).onSuccess {
					busy = true
					followRequired = false
					following = true
					coupon?.user?.isFollowing = true
					refreshAdapter()
				}
			}
		}
	}

	fun reportComment(paths: Pair<String, String>) {
		viewState.isVisible = true
		socialRemoteDataSource.updateCommentSettings(
			paths.first,
			paths.second
		) { response -> onReportResult(response) }
	}

	fun deleteComment(paths: Pair<String, SocialCouponCommentRow>) {
		viewState.isVisible = true
		val commentId = paths.second.socialComment.id.orEmpty()
		socialRemoteDataSource.followUser(
			paths.first,
			commentId
		) { response -> onCommentDeleted(paths, response) }
	}

	/**
	 * This has no effect on the viewer's own coupon. When statusIcon is true, confirmation is
	 * requested through followRequest, and the userId!! throws if the owner has no id; otherwise
	 * the owner is followed directly.
	 */
	private fun handleUserRow(row: SocialCouponUserRow) {
		if (!ownCoupon) {
			busy = true
			val userId = row.socialCoupon.user?.id
			if (row.statusIcon.valueOrDefault()) {
				followRequest.value = (userId!! to row)
			} else {
				followUser()
			}
		}
	}

	/**
	 * The row's current liked state picks which call is made, and busy flips on every tap.
	 */
	private fun toggleLike(row: SocialCouponActionRow) {
		viewState.isVisible = true
		socialCouponId?.let { couponId ->
			busy = !busy
			viewModelScope.launch {
				if (row.liked) {
					socialRemoteDataSource.fetchFollowing(couponId).onSuccess {
						// If likeCount does not parse as an integer, neither the count nor liked
						// changes.
						row.likeCount.toIntOrNull()?.apply {
							row.likeCount = (this.toInt() - 1).toString()
							row.liked = false
						}
						viewState.isVisible = false
					}
				} else {
					socialRemoteDataSource.fetchUser(couponId).onSuccess {
						row.likeCount.toIntOrNull()?.apply {
							row.likeCount = (this.toInt() + 1).toString()
							row.liked = true
						}
						viewState.isVisible = false
					}
				}
			}
		}
	}

	/**
	 * A tap on an unselected odd adds it; a tap on a selected one removes it.
	 */
	private fun handleEventRow(row: SocialCouponEventRow) {
		if (!row.selectedOdd) {
			onOddClick(row)
			return
		}
		removeOdd(row)
	}

	private fun removeOdd(row: SocialCouponEventRow) {
		CouponManager.getInstance().removeOutcome(
			row.socialCouponEvent.eventId,
			row.socialCouponEvent.marketId,
			row.socialCouponEvent.outcomeNo
		)
		// Selection is read back from CouponManager rather than set locally.
		refreshOddSelection(row)
	}

	/**
	 * The coupon is updated too, so the rebuild shows the send row or the Y5 layout to match.
	 */
	fun setCommendable(commendable: Boolean) {
		commentsDisabled = !commendable
		coupon?.commendable = commendable
		refreshAdapter()
	}

	/**
	 * selectedOdd is recomputed from CouponManager's current selection.
	 */
	private fun refreshOddSelection(row: SocialCouponEventRow) {
		row.selectedOdd = CouponManager.getInstance().isSameOutcomeSelected(
			row.socialCouponEvent.eventId,
			row.socialCouponEvent.marketId,
			row.socialCouponEvent.outcomeNo
		)
	}

	private fun sendComment(row: SocialCouponSendCommentRow) {
		socialCouponId?.let { couponId ->
			busy = true
			viewState.isVisible = true
			// When message is null, no request is sent, but busy and isVisible stay set.
			row.message?.let { message ->
				socialRemoteDataSource.postComment(
					couponId,
					SocialCommentRequest(message)
				) { response -> onCommentSent(row, response) }
			}
		}
	}

	/**
	 * Only the first returned event is used. An empty list, a missing market or a missing outcome
	 * shows the S3 popup instead.
	 */
	private fun applyEventOdds(row: SocialCouponEventRow, events: ArrayList<Event>) {
		if (!events.isEmpty()) {
			val event = events[0]
			val market = event.getMarketById(row.socialCouponEvent.marketId)
			val outcome = oddsManager.getOutcome(market, row.socialCouponEvent.outcomeNo.orDefault())
			if (market != null && outcome != null) {
				CouponManager.getInstance().addOutcome(event, market, outcome, true)
				refreshOddSelection(row)
				return
			}
		}
		PopupDisplay.showSimplePopup(
			MyApplication.currentActivity,
			null,
			MyApplication.currentActivity.getString(StringIds.S3)
		)
	}

}
