/*
 * Drives a coupon confirmation screen for the first selection held by CouponManager.
 * loadSelectedEvent resolves that selection's event, market and outcome through VeldeRioManager
 * and fills CouponState. playCoupon sends the play request into playResponse. handlePlayResponse
 * turns a play result into a failure or a delayed check, and each check loads results into
 * validateResponse for handleValidateResponse. That handler shows failure, pending or success, and
 * may schedule more checks while CouponManager's selectionCount is below 3. Pending and success
 * both reset the cached balance and fetch a new one into navigationEvent.
 */
package app.coupon4

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon2.CouponsRemoteDataSource
import app.coupon3.CouponService
import app.extensions.joinErrorMessages
import app.extensions.orDefault
import app.push.SessionManager
import app.resources3.LayoutIds
import app.user.remote.ProfileRemoteDataSource
import app.util.FormatUtils
import app.util2.SingleLiveEvent
import com.milavo.android.models.Balance
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.android.models.CouponEvent
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.Outcome
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.ShareOnSocialRequest
import com.milavo.android.network.responses.PlayCouponResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.ValidateCouponResponse
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.MNotificationManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CouponViewModel @Inject constructor(
	private val profileRemoteDataSource: ProfileRemoteDataSource,
	private val veldeRioRemoteDataSource: CouponService,
	private val couponsRemoteDataSource: CouponsRemoteDataSource
) : BaseViewModel() {

	val couponState = CouponState()

	var couponManager: CouponManager = CouponManager.getInstance()
		private set


	/* Models */
	private var selectedCoupon: CouponEvent? = CouponEvent()
	/**
	 * Starts as an empty Event, so the market and outcome lookups can run before loadSelectedEvent
	 * without a null check.
	 */
	private var selectedEvent: Event = Event()
	private var selectedMarket: Market? = Market()
	private var selectedOutcome: Outcome? = Outcome()

	/**
	 * loadSelectedEvent fills these in order: textColor, marketName, outcomeName, then
	 * couponTitle, because buildCouponTitle reads the other three.
	 */
	private var couponTitle: SpannableString? = null
	private var marketName: String? = null
	private var outcomeName: String? = null
	private var textColor: Int? = null


	/* Events */
	val navigationEvent = MutableLiveData<Any>()

	val managerLiveData = MutableLiveData<CouponManager>()

	val oddsChanged = MutableLiveData<Boolean>()

	val playRequested = MutableLiveData<Unit>()

	val shareRequested = MutableLiveData<Unit>()

	val validationAllowed = MutableLiveData<Boolean>()

	val playResponse = SingleLiveEvent()

	val validateResponse = SingleLiveEvent()

	val validateError = MutableLiveData<Any>()

	val errorMessage = MutableLiveData<String>()

	val buttonEnabled = MutableLiveData(true)

	/**
	 * Observers are signalled first; only then is the selected coupon removed and the manager
	 * cleared.
	 */
	fun requestCouponUpdate(){
		playRequested.value = Unit

		couponManager.removeEvent(selectedCoupon, true)
		couponManager.clearCoupon()
	}

	/**
	 * Only the multiplier changes here, for example 10 with delta -1 becomes 9; totalWinning is
	 * recomputed only in loadSelectedEvent.
	 */
	fun applyOddsChange(delta: Int) {
		couponManager.multiplier += delta
		oddsChanged.value = true
	}

	fun requestShare() {
		shareRequested.value = Unit

		couponManager.removeEvent(selectedCoupon, true)
		couponManager.clearCoupon()
	}

	/**
	 * validationAllowed is posted even when logged out, so observers also learn of that case; the
	 * request and the button state are only touched for a logged-in session.
	 */
	fun playCoupon() {
		validationAllowed.value = SessionManager.isLoggedIn()

		if (SessionManager.isLoggedIn()) {
			couponState.setButtonEnabled(true)
			veldeRioRemoteDataSource.playCoupon(CouponManager.getInstance().createPlayCouponRequest(), playResponse as MutableLiveData<Resource<out Any>>)
		}
	}

	/**
	 * Does nothing unless validateResponse already holds a ValidateCouponResponse whose socialInfo
	 * carries a couponId.
	 */
	fun shareOnSocial(platform: String?) {
		((validateResponse.value as Resource<*>?)?.data as ValidateCouponResponse?)?.socialInfo?.couponId?.let { couponId ->
			val request = ShareOnSocialRequest(platform)
			couponsRemoteDataSource.shareCoupon(couponId, request) { resource ->
				handleShareResponse(platform, resource as Resource<*>)
			}
		}
	}

	/**
	 * A null platform passes the raw resource to validateError; otherwise the success or error
	 * message is shown, falling back to the share-failed string when it is null.
	 */
	private fun handleShareResponse(platform: String?, resource: Resource<*>) {
		couponState.setLive(true)

		if (platform == null) {
			validateError.value = resource
		} else {
			val message = if (resource.status == Resource.Status.SUCCESS) {
				(resource.data as SimpleResponse?)?.message
			} else {
				resource.errorModel?.message
			}
			errorMessage.value = message.orDefault(Utils.getResourceString(LayoutIds.shareFailedMessage))
		}
	}

	/**
	 * Any error wins over everything else. A delayed check is scheduled only when every bet is
	 * pending, for example pendingCount 2, successCount 0, errorCount 0. Other mixes, such as some
	 * successes, do nothing here.
	 */
	fun handlePlayResponse(response: PlayCouponResponse?) {
		response?.let {
			if (it.errorCount > 0) {
				val errorMessages = it.errors?.joinErrorMessages()
				showFailure(errorMessages)
			} else if (it.pendingCount > 0 && it.successCount == 0 && it.errorCount == 0) {
				scheduleBetCheck(it.liveBetGroupID, it.betDelay)
			}
		}
	}

	/**
	 * Branches are tried in order: an errors list, then info or all-pending, then any success,
	 * then an error count with no list, which fails with an empty message.
	 */
	fun handleValidateResponse(response: ValidateCouponResponse?) {
		response?.let {
			val errors = it.errors
			if (errors != null) {
				val errorMessage = Utils.joinErrorMessages(errors)
				showFailure(errorMessage)
			} else if (it.info != null || (it.pendingCount > 0 && it.successCount == 0 && it.errorCount == 0)) {
				// Both this branch and retryPlay increment selectionCount. Starting from 0: the
				// first check raises it to 1; a pending reply raises it to 2 and schedules a 1200
				// ms check; that check raises it to 3. The next pending reply then falls through
				// to showPending.
				if (CouponManager.getInstance().selectionCount < 3){
					val playResult = (playResponse.value as Resource<*>?)?.data as PlayCouponResponse?
					if (playResult != null) {
						couponManager.selectionCount++
						scheduleBetCheck(playResult.liveBetGroupID, playResult.betDelay)
						return
					}
				}

				showPending()

				// The played stake has changed the balance: it is fetched afresh, not from the cache.
				UserDataCache.resetBalance()
				sendNavigation()
			} else if (it.successCount > 0) {
				showSuccess(it.successCount, it.errorCount)

				MNotificationManager.getInstance().subscribeCouponEvents()

				UserDataCache.resetBalance()
				sendNavigation()
			} else if (it.errorCount > 0) {
				showFailure("")
			}
		}
	}

	/**
	 * Shows the odd and price, hides the event, shows the message and disables the button.
	 */
	fun showFailure(errorMessage: String?) {
		ScreenTracker.sendScreenView(ScreenTracker.ScreenName.COUPON_CONFIRM_FAIL.screenName)

		couponState.applyPlayResult(false)
		couponState.setOddVisible(true)
		couponState.setPriceVisible(true)
		couponState.setEventVisible(false)

		couponState.setInfoText(errorMessage)
		buttonEnabled.value = false
	}

	/**
	 * Leaves the odd visibility and play result untouched, unlike the success and failure paths.
	 */
	fun showPending() {
		ScreenTracker.sendScreenView(ScreenTracker.ScreenName.COUPON_CONFIRM_PENDING.screenName)

		CouponManager.getInstance().clearCoupon()
		couponState.setPriceVisible(true)
		couponState.setEventVisible(true)
		couponState.setInfoText("Kuponlarım sayfasından takip edebilirsiniz.")
		buttonEnabled.value = false
	}

	/**
	 * Counts are shown only when the coupon has more than one selection, and the unplayed count
	 * only when it is non-zero.
	 */
	fun showSuccess(playedCount: Int, unplayedCount: Int) {
		ScreenTracker.sendScreenView(ScreenTracker.ScreenName.COUPON_CONFIRM_SUCCESS.screenName)

		CouponManager.getInstance().clearCoupon()
		couponState.applyPlayResult(true)
		couponState.setOddVisible(true)
		couponState.setPriceVisible(true)
		couponState.setEventVisible(false)
		couponState.setInfoText("")

		if (hasMultipleSelections()) {
			couponState.setPlayedCountText(playedCount.toString())
			if (unplayedCount != 0) {
				couponState.setUnplayedCountText(unplayedCount.toString())
			}
		}

		couponState.setLive(couponState.cashOutEnabled.orDefault())

		buttonEnabled.value = false
	}

	/**
	 * The default is 9000 ms. Once any check has been counted, the delay is 1200 ms. Otherwise a
	 * non-zero betDelay in seconds plus one second is used, for example 5 gives 6000 ms. A null
	 * groupId schedules nothing. The callback runs on the main thread.
	 */
	fun scheduleBetCheck(groupId: String?, betDelay: Int?) {
		var delay = 9000
		if (CouponManager.getInstance().selectionCount > 0) {
			delay = 1200
		} else if (betDelay != null && betDelay != 0) {
			delay = (betDelay * 1000) + 1000
		}

		groupId?.let {
			val mainHandler = Handler(Looper.getMainLooper())
			mainHandler.postDelayed({ retryPlay(it) }, delay.toLong())
		}
	}

	/**
	 * Loads the group's details into validateResponse, which handleValidateResponse consumes, and
	 * counts the attempt.
	 */
	private fun retryPlay(groupId: String) {
		veldeRioRemoteDataSource.getEventDetails(groupId, validateResponse as MutableLiveData<Resource<out Any>>)
		CouponManager.getInstance().selectionCount++
	}

	fun hasMultipleSelections(): Boolean {
		return couponManager.multiCount > 1
	}

	/**
	 * The balance result itself is the navigation signal, so observers act only once the fresh
	 * balance request completes.
	 */
	fun sendNavigation() {
		profileRemoteDataSource.getUserBalance(navigationEvent as MutableLiveData<Resource<Balance>>)
	}


	fun getCouponChangedLiveData(): LiveData<*> {
		return couponManager.getCouponChangedLiveData()
	}

	/**
	 * Takes the first entry of couponEvents. When there is none, selectedCoupon becomes null and
	 * the other fields keep their old values. totalWinning is multiplier times odd, for example 10
	 * × 1.85 = 18.5. An event missing from VeldeRioManager is replaced by an empty Event.
	 */
	fun loadSelectedEvent(){

		val firstEntry = couponManager.couponEvents.values.firstOrNull()

		selectedCoupon = firstEntry
		if (firstEntry == null) return

		couponManager.totalWinning = couponManager.multiplier * firstEntry.odd

		var event = VeldeRioManager.getInstance().getEvent(firstEntry.eventID, firstEntry.sportType)
		if (event == null) event = Event()
		selectedEvent = event


		selectedMarket = findSelectedMarket()
		selectedOutcome = findSelectedOutcome()

		textColor = pickTextColor()
		marketName = getMarketName()
		outcomeName = getOutcomeName()
		couponTitle = buildCouponTitle()

		managerLiveData.value = couponManager

		couponState.setSportIconPath(getSportIconPath())
		couponState.setOdd(FormatUtils.formatTwoDecimals(firstEntry.odd))
		couponState.setEventName(selectedEvent.getName())
		couponState.setMarketName(couponTitle)

		// Live selection that is not open for betting, or a market that is closed or has no playable odd
		var isMarketVisible = firstEntry.bettingPhase == 1 && firstEntry.bettingStatus != 1
		// With marketStatus 1 and odd 1.5 this gives false; with marketStatus 1 and odd 1.0, or
		// any other status, it gives true.
		if (!isMarketVisible) {
			isMarketVisible = !(firstEntry.marketStatus == 1 && !(firstEntry.odd <= 1.0))
		}
		couponState.setMarketVisible(isMarketVisible)
	}


	fun findSelectedMarket(): Market? {
		return selectedEvent.getMarketById(selectedCoupon?.marketID)
	}

	/**
	 * Returns an empty string without a selected market. Otherwise the name is built by the config
	 * market for the market's type key, using its special odd value and suffix.
	 */
	fun getMarketName(): String {
		val market = selectedMarket ?: return ""

		val config = VeldeRioManager.getInstance().getConfig()
		val configMarket = config.getMarket(market.type?.key)

		val multiSpecialOddValue = market.multiSpecialOddValue
		val suffix = market.marketNameSuffix

		return configMarket.getName(multiSpecialOddValue, suffix)
	}

	/**
	 * The span offsets skip the two-character ": " separator. For example, market "Total" and
	 * outcome "Over" give "Total: Over", and both spans cover indices 7 to 11, styling only the
	 * outcome.
	 */
	fun buildCouponTitle(): SpannableString {

		val sb = SpannableString(marketName + ": " + outcomeName)

		sb.setSpan(
			textColor?.let { ForegroundColorSpan(it) },
			marketName?.length.orDefault() + 2,
			marketName?.length.orDefault() + outcomeName.orEmpty().length + 2,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		sb.setSpan(
			StyleSpan(Typeface.BOLD),
			marketName.orEmpty().length + 2,
			marketName.orEmpty().length + outcomeName.orEmpty().length + 2,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)

		return sb
	}

	/**
	 * A bettingPhase of 1 picks the first colour; any other phase, or a null coupon, picks the
	 * second.
	 */
	fun pickTextColor():Int{
		return if (selectedCoupon?.bettingPhase == 1) {
			Color.parseColor("#f60035")
		} else {
			Color.parseColor("#fe4100")
		}
	}

	/**
	 * Matches by outcome number against the coupon's outcomeNo; returns null when the market is
	 * missing or no outcome matches.
	 */
	fun findSelectedOutcome(): Outcome? {
		val market = selectedEvent.getMarketById(selectedCoupon?.marketID)

		if (market != null) {
			for (outcome in market.outcomes) {
				val coupon = selectedCoupon
				if (coupon != null && outcome.no == coupon.outcomeNo) {
					return outcome
				}
			}
		}

		return null
	}

	/**
	 * Prefers the config's name for the outcome number; when that is null or empty, it uses the
	 * coupon's own outcomeName, or an empty string.
	 */
	fun getOutcomeName(): String {
		val resolvedFromConfig =
			selectedCoupon?.outcomeNo?.let { outcomeNo ->
				selectedMarket?.let { market ->
					VeldeRioManager.getInstance()
						.getConfig()
						.getMarket(market.type?.key)
						.getOutcomeName(outcomeNo)
				}
			}

		return if (resolvedFromConfig.isNullOrEmpty()) {
			selectedCoupon?.outcomeName.orEmpty()
		} else {
			resolvedFromConfig
		}
	}

	/**
	 * Looks the sport up by the selected event's sportType converted to a string.
	 */
	fun getSportIconPath(): String? {
		return VeldeRioManager.getInstance()
			.getConfig()
			.getSport(selectedEvent.sportType.toString())
			.icon
			.iconCouponPath
	}


}
