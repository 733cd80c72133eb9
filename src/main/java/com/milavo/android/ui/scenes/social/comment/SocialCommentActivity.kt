/*
 * Shows one social coupon together with its comment thread and handles posting, reporting and
 * deleting comments and changing the coupon's comment settings. On create it reads the coupon id
 * from the intent and asks SocialCouponViewModel for the coupon details. Each user action goes to
 * the view model as a request. The LiveData results come back to the observers set in
 * observeViewModel, and these usually reload the details or the comments. A details result stores
 * the coupon, binds the coupon and comment adapters, and sets which comment panels are visible.
 * The `coupon`, `shareType` and `pendingScrollToBottom` fields carry state from one request to the
 * result that answers it.
 */
package com.milavo.android.ui.scenes.social.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.MyApplication
import com.milavo.android.models.social.SocialCoupon
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.CommentReportAndDeleteRequest
import com.milavo.android.network.requests.CommentRequest
import com.milavo.android.network.requests.CommentSettingsRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.social.main.SocialCouponViewModel
import com.milavo.android.ui.scenes.social.main.SocialMainActivity
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.ui.views.TaxInformationView
import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.sharecoupon.SocialShareCouponBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.social.comment.SocialCommentActionBottomSheet
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.presentation.remote.model.livechat.LiveChatAlertTab
import comments.CommentPagerAdapter
import app.social4.CouponAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchListBinding
import app.extensions.handleResultWithProgress
import app.extensions.handleSuccessWithProgress
import app.extensions.valueOrDefault
import app.extensions.withDeeplink
import com.milavo.android.network.responses.SocialBrasaTraResponse
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringResources
import app.push.SessionManager
import app.coupon.period.ShareChannel

@AndroidEntryPoint
class SocialCommentActivity : InjectableSocialCommentActivity() {
    override val layoutId: Int = LayoutIds.activity_social_comment
    override fun getViewModelClass() = SocialCouponViewModel::class.java

    /**
     * Casts the base class binding on every access, so a binding of another type throws
     * ClassCastException here.
     */
    private inline val screen get() = binding as SearchListBinding
    private inline val vm get() = viewModel as SocialCouponViewModel

    /**
     * Id taken from the intent extras. It stays null when the extra is missing, and it is used to
     * reload the details after settings or delete results.
     */
    private var couponId: String? = null
    /**
     * Set only by a successful details result. Until then every request that reads `coupon?.id`
     * sends an empty id.
     */
    private var coupon: SocialCoupon? = null
    private var commentAdapter: CommentPagerAdapter? = null

    /**
     * Created once per activity instance and shown again on each tap of the owner badge. Its
     * switch arguments are reset on every details load.
     */
    private val actionSheet = SocialCommentActionBottomSheet()

    private var infoSheet: InfoBottomSheetDialogFragment? = null

    private val couponAdapter = CouponAdapter()

    private var shareType: ShareChannel = ShareChannel.COPY_LINK

    private val shareSheet = SocialShareCouponBottomSheetDialogFragment()

    /**
     * Null when the intent has no extras, because of the safe call in initViews.
     */
    private var isDeeplink: Boolean? = false

    /**
     * Set after a comment is sent. The next comments result that has items reads it and clears it,
     * so only the reload after a send scrolls to the bottom.
     */
    private var pendingScrollToBottom = false

    /**
     * Holds the single scroll listener added for an expanded row, so that it can be removed before
     * the next one is added.
     */
    private var scrollHintListener: ScrollHintListener? = null

    /**
     * Registered when the field is initialised, because AndroidX requires launchers to be
     * registered before the activity is started.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Backing out of login closes this screen, so it does not open login again.
            if (result.resultCode != Activity.RESULT_OK) finish()
        }

    /**
     * Order matters: initViews creates commentAdapter, which initListeners then attaches callbacks
     * to, so the callbacks would be silently skipped if the order were swapped. Observers are
     * added last. LiveData still delivers a details result that arrived earlier once the observer
     * becomes active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Opens login on resume without a session. This screen stays below the login screen and
        // closes if the login is not completed.
        if (!SessionManager.isLoggedIn()) {
            loginLauncher.launch(Intent(this, LoginActivity::class.java).putExtra("requestCode", 1))
        }
    }

    private fun initViews() {
        couponId = intent.extras?.getString("socialCouponId")
        isDeeplink = intent.extras?.getBoolean("isDeeplink", false)
        // Starts the details request before any observer exists. A missing id is sent as an empty
        // string.
        vm.loadCouponDetails(couponId.orEmpty())

        screen.contentInclude.ivArrow.setOnClickListener { finish() }

        commentAdapter = CommentPagerAdapter(supportFragmentManager)

        screen.clearButton.visibility = View.GONE
        screen.clearButton.setOnClickListener {

            // The event is logged before the empty-input check, so every tap is counted.
            AnalyticsTracker.trackEvent("GameArena", "CouponComments", "Send")
            if (screen.searchInput.text.isNullOrEmpty()) return@setOnClickListener

            // The coupon id comes from the loaded coupon, not from the intent, so a send made
            // before the details arrive carries an empty id.
            val commentRequest = CommentRequest(
                couponId = coupon?.id.orEmpty(),
                comment = screen.searchInput.text.toString()
            )
            vm.postComment(commentRequest)

        }

        infoSheet = InfoBottomSheetDialogFragment()
    }

    private fun initListeners() {

        screen.contentInclude.ivIconFirstBadge.setOnClickListener {
            actionSheet.show()
        }

        couponAdapter.setOnShareClickListener { it ->
            showShareSheet(it)
        }

        couponAdapter.setOnProfileClickListener { userId ->
            openUserProfile(userId)
        }

        couponAdapter.setOnFollowClickListener { id ->
            vm.loadUserCoupons(id)
        }

        couponAdapter.setOnLikeClickListener { isLiked, id ->
            vm.setFollowingUser(isLiked, id)
        }

        // Only the statuses PLAYABLE_PRE, ONGOING and PLAYABLE_LIVE add to the cart, with fromCart
        // set to true. Other statuses ignore the tap.
        couponAdapter.setOnPlayNowClickListener { coupon ->

            if (coupon.status == "PLAYABLE_PRE" || coupon.status == "ONGOING" ||
                coupon.status == "PLAYABLE_LIVE"
            ) {

                vm.fromCart = true
                vm.addCouponToCart(coupon, "comment")
            }
        }
        // When CouponHelper.isCouponValid returns true, the duplicate dialog is shown and nothing
        // is added. Otherwise the status check matches the one for play now, but fromCart is set
        // to false.
        couponAdapter.setOnAdditionClickListener { coupon ->

            if (CouponHelper().isCouponValid(coupon)) {
                showDuplicateCouponDialog()
            } else if (coupon.status == "PLAYABLE_PRE" || coupon.status == "ONGOING" ||
                coupon.status == "PLAYABLE_LIVE"
            ) {
                vm.fromCart = false
                vm.addCouponToCart(coupon, "comment")
            }
        }
        couponAdapter.setOnEventChangedListener { isSelected, couponEvent ->
            vm.toggleCouponEvent(isSelected, couponEvent, "comment")
        }
        // Looks up the TaxInformationView inside the tapped row, so that the next scroll of the
        // list hides it again.
        couponAdapter.setOnExpandClickListener { position ->
            val taxInformationView = screen.resultsList.layoutManager
                ?.findViewByPosition(position)
                ?.findViewById<TaxInformationView>(ResourceIds.taxInfoView)
            // Every tap replaces the previous listener. The view lookup is null when the row is not
            // laid out, and the listener then does nothing.
            scrollHintListener?.let { screen.resultsList.removeOnScrollListener(it) }
            val listener = ScrollHintListener(taxInformationView)
            scrollHintListener = listener
            screen.resultsList.addOnScrollListener(listener)
        }

        screen.searchInput.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Keeps the send button hidden while the input is empty. The click handler also checks
            // for empty text.
            override fun afterTextChanged(s: Editable?) {
                screen.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // Comment ids delivered by the pager adapter become report requests.
        commentAdapter?.actionResults { commentId ->

            commentId.let {
                reportComment(it)
            }

        }

        commentAdapter?.deleteComment { commentId ->

            commentId.let {
                removeComment(it)
            }
        }

        // The first switch is sent as commentDisabled and the second as commentLimited.
        actionSheet.setOnConfirmBottomSheetClickListener { switch1, switch2 ->
            changeCommentSettings(switch1, switch2)
        }
    }

    /**
     * Shows the dialog on every duplicate tap until the user ticks its checkbox. That writes a
     * preference, and nothing here clears it, so the dialog is then suppressed for good.
     */
    private fun showDuplicateCouponDialog() {
        val isShown = Prefs.getInstance()
            .getBoolean("DISMISS_DUPLICATE_COUPON", false)

        if (!isShown) {
            infoSheet?.show(
                title = getString(StringResources.duplicate_coupon_title),
                description = getString(StringResources.duplicate_coupon_message),
                actionMessage = getString(StringResources.duplicate_coupon_button),
                cancelMessage = ""
            ) { isCheckBoxChecked ->

                saveDuplicateCouponPreference(isCheckBoxChecked)
            }
        }
    }

    private fun saveDuplicateCouponPreference(checked: Boolean) {
        if (checked) {
            Prefs.getInstance().putBoolean("DISMISS_DUPLICATE_COUPON", true)
        }
    }

    /**
     * Pairs the comment id with the loaded coupon's id. A successful result reloads the comments
     * and shows a success alert.
     */
    private fun reportComment(commentId: String) {
        vm.reportComment(
            CommentReportAndDeleteRequest(
                commentId = commentId.orEmpty(),
                couponId = coupon?.id.orEmpty()
            )
        )
    }

    /**
     * Builds the same kind of request as reportComment. The delete result is routed to
     * handleFollowResult, which reloads the coupon details.
     */
    private fun removeComment(commentId: String) {

        vm.deleteComment(
            CommentReportAndDeleteRequest(
                commentId = commentId.orEmpty(),
                couponId = coupon?.id.orEmpty()
            )
        )
    }

    /**
     * On success, onSettingsUpdated reloads both the details and the comments, so the panels
     * reflect the new settings.
     */
    private fun changeCommentSettings(switch1: Boolean, switch2: Boolean) {
        val commentSettingsRequest = CommentSettingsRequest(
            commentDisabled = switch1,
            commentLimited = switch2,
        )
        vm.updateCommentSettings(
            couponId = coupon?.id.orEmpty(),
            request = commentSettingsRequest
        )
    }

    private fun observeViewModel() {

        vm.couponDetails.observe(this@SocialCommentActivity) { resource ->
            (resource as Resource<SocialBrasaTraResponse>).handleResultWithProgress(
                callBackSuccess = { response ->
                    val socialCoupon = response?.coupon
                    if (socialCoupon != null) {
                        // Stored before anything else, because every later request and the
                        // deeplink check read this field.
                        coupon = socialCoupon

                        // A coupon opened from a deeplink that this user may not see closes the screen
                        if (isDeeplink.valueOrDefault()) {
                            val isOwnCoupon = SocialFollowManager.isCurrentUser(coupon?.user?.id.orEmpty())
                            val isCommendable = coupon?.commendable.valueOrDefault()
                            val followToSeeDetail = socialCoupon.followToSeeDetail.valueOrDefault()
                            // A follow state recorded locally by SocialFollowManager takes
                            // priority over the isFollowing value in the server response.
                            val isFollowing = if (SocialFollowManager.hasFollowState(coupon?.user?.id.orEmpty())) {
                                SocialFollowManager.isFollowing(coupon?.user?.id.orEmpty())
                            } else {
                                coupon?.user?.isFollowing.valueOrDefault()
                            }
                            // `&&` binds tighter than `||`, so the screen closes for a coupon that
                            // is not the user's own when comments are off, or when the detail
                            // needs a follow and the user is not following. Example: own=false,
                            // commendable=true, followToSeeDetail=true, following=false gives
                            // false && (false || true), which closes and opens SocialMainActivity.
                            if (!isOwnCoupon && (!isCommendable || followToSeeDetail && !isFollowing)) {
                                finish()
                                Utils.startActivityWithFlags(SocialMainActivity::class.java, null, false)

                            }
                        }

                        // Panel rules: the comment list appears only if commendable. The input
                        // (firstLayout) appears if commendable and not limited. secondLayout
                        // appears if not commendable, and titleText appears if limited. Example:
                        // commendable=true, limited=true shows the list and titleText and hides
                        // both layouts.
                        screen.listView.visibility =
                            if (socialCoupon.commendable.valueOrDefault()) View.VISIBLE else View.GONE

                        // The same adapter instance is attached again on every details reload,
                        // including the reloads after settings or delete results.
                        screen.listView.adapter = commentAdapter

                        // The coupon list always holds just this one coupon.
                        val coupons = arrayListOf(socialCoupon)
                        screen.resultsList.adapter = couponAdapter
                        couponAdapter.coupons = coupons
                        couponAdapter.refresh()

                        // The badge that opens the settings sheet is shown only to the coupon's
                        // owner.
                        screen.contentInclude.ivIconFirstBadge.visibility =
                            if (SocialFollowManager.isCurrentUser(
                                    socialCoupon.user.id.orEmpty()
                                )
                            ) View.VISIBLE else View.GONE

                        // Comments are fetched only for commendable coupons. This is also how a
                        // reload after a delete refreshes the comment list.
                        if (socialCoupon.commendable.valueOrDefault())
                            vm.loadCouponComments(socialCoupon.id.orEmpty())

                        screen.firstLayout.visibility =
                            if (socialCoupon.commendable.valueOrDefault() &&
                                !socialCoupon.limitedComment.valueOrDefault()
                            ) View.VISIBLE else View.GONE

                        screen.secondLayout.visibility =
                            if (!socialCoupon.commendable.valueOrDefault()) View.VISIBLE else View.GONE

                        screen.titleText.visibility =
                            if (socialCoupon.limitedComment.valueOrDefault()) View.VISIBLE else View.GONE

                        // Seeds the settings sheet's two switches from commendable and
                        // limitedComment each time the details load.
                        actionSheet.arguments = Bundle().apply {
                            putBoolean(
                                "arg_switch1",
                                socialCoupon.commendable.valueOrDefault()
                            )
                            putBoolean(
                                "arg_switch2",
                                socialCoupon.limitedComment.valueOrDefault()
                            )
                        }
                    }

                },
                callBackError = { error ->
                    handleServiceError(error)
                }
            )

        }

        // Removes every observer this activity attached to followStatusResult before adding one,
        // so that the observer is not registered twice.
        vm.followStatusResult.removeObservers(this@SocialCommentActivity)
        vm.followStatusResult.observe(this@SocialCommentActivity) {
            couponAdapter.refresh()
        }

        vm.followUserResult.observe(this@SocialCommentActivity) { resource ->
            handleShortLinkResult(resource as Resource<ShortenerSharedUrlResponse>)
        }

        vm.couponCommentsResult.observe(this@SocialCommentActivity) { resource ->
            handleCommentsResult(resource as Resource<List<Any>>)
        }

        vm.postCommentResult.observe(this@SocialCommentActivity) { resource ->
            handleSendCommentResult(resource as Resource<SimpleResponse>)
        }

        vm.reportCommentResult.observe(this@SocialCommentActivity) { resource ->
            handleReportResult(resource as Resource<SimpleResponse>)
        }

        vm.commentSettingsResult.observe(this@SocialCommentActivity) { resource ->
            handleSettingsResult(resource as Resource<SimpleResponse>)
        }
        vm.deleteCommentResult.observe(this@SocialCommentActivity) { resource ->
            handleFollowResult(resource as Resource<SimpleResponse>)
        }
    }

    /**
     * Second half of the share flow: the response id becomes the link in the share sheet, sent
     * through the channel stored in shareType.
     */
    private fun handleShortLinkResult(resource: Resource<ShortenerSharedUrlResponse>) {
        resource.handleResultWithProgress(
            callBackSuccess = { response ->
                response?.let {
                    shareSheet.setIntent(
                        link = it.id.orEmpty(),
                        type = shareType
                    )
                }
            },
            callBackError = { serviceError ->
                handleServiceError(serviceError)
            }
        )
    }

    /**
     * First half of the share flow. Picking a channel triggers the shorten request, and
     * handleShortLinkResult finishes the flow.
     */
    private fun showShareSheet(shortLink: String) {
        shareSheet.show { type ->
            onShareChannelSelected(shortLink, type)
        }
    }

    private fun onShareChannelSelected(shortLink: String, type: ShareChannel) {

        // Stored before the request is made because the shortened-link result arrives later and
        // reads this field, not the argument.
        shareType = type


        // The string from the coupon adapter is combined with a fixed deeplink base and then sent
        // to be shortened.
        vm.shortenShareLink(shortLink.withDeeplink("https://www.lottery.example/paylasilan-kupon/game-arena/"))
    }

    /**
     * A null list is bound as empty. If a scroll is pending and at least one comment exists, the
     * scroll runs after layout.
     */
    private fun handleCommentsResult(resource: Resource<List<Any>>) {
        resource.handleSuccessWithProgress { comments ->
            commentAdapter?.setComments(comments ?: emptyList())

            if (pendingScrollToBottom && commentAdapter?.itemCount!! > 0) {
                // Posted so that it runs after the new comments are laid out. Scrolling to the
                // content height lands at the bottom.
                screen.scrollView.post {
                    val lastChild = screen.scrollView.getChildAt(0)
                    screen.scrollView.scrollTo(0, lastChild.height)
                }
                pendingScrollToBottom = false
            }
        }
    }

    /**
     * On success it clears the input, hides the keyboard, marks a pending scroll, and reloads
     * comments so that the new one shows up at the end.
     */
    private fun handleSendCommentResult(resource: Resource<SimpleResponse>) {
        resource.handleResultWithProgress(
            callBackSuccess = { response ->
                screen.searchInput.text?.clear()
                screen.searchInput.append("")
                hideSoftKeyboard()

                pendingScrollToBottom = true
                vm.loadCouponComments(coupon?.id.orEmpty())
            },
            callBackError = { error ->
                showSendCommentError(error)
            }
        )
    }

    /**
     * A null error shows nothing. Code 141034 shows the server message as a warning title. 141037
     * uses the restricted title. 141039 also logs an analytics event. Every other code, 141040
     * included, shows the generic error title with the message.
     */
    private fun showSendCommentError(error: ServiceErrorModel?) {
        if (error == null) return
        when (error.code) {
            "141034" -> {
                showAlert(LiveChatAlertTab.WARNING, error.message)
            }

            "141037" -> {
                showAlert(
                    LiveChatAlertTab.ERROR,
                    getString(StringResources.comment_restricted_title),
                    error.message
                )
            }

            "141039" -> {
                AnalyticsTracker.trackEvent(
                    "GameArena",
                    "CouponComments",
                    "FailedToWriteAComment"
                )
                showAlert(
                    LiveChatAlertTab.ERROR,
                    getString(StringResources.comment_error_title),
                    error.message
                )
            }
            "141040" -> {

                showAlert(
                    LiveChatAlertTab.ERROR,
                    getString(StringResources.comment_error_title),
                    error.message
                )

            }

            else -> {
                showAlert(
                    LiveChatAlertTab.ERROR,
                    getString(StringResources.comment_error_title),
                    error.message
                )

            }
        }
    }

    private fun handleReportResult(resource: Resource<SimpleResponse>) {
        resource.handleResultWithProgress(
            callBackSuccess = {
                vm.loadCouponComments(coupon?.id.orEmpty())
                showAlert(LiveChatAlertTab.SUCCESS, null, getString(StringResources.comment_report_success))
            },
            callBackError = {
                showReportError(it)
            }
        )
    }

    /**
     * Code 141042 shows a warning and any other code shows an error. In both cases the server
     * message is the title. A null error shows nothing.
     */
    private fun showReportError(serviceError: ServiceErrorModel?) {

        if (serviceError != null) {
            if (serviceError.code == "141042") {
                showAlert(
                    tab = LiveChatAlertTab.WARNING,
                    title = serviceError.message
                )
            } else {
                showAlert(tab = LiveChatAlertTab.ERROR, title = serviceError.message)
            }
        }

    }

    private fun handleSettingsResult(resource: Resource<SimpleResponse>) {
        resource.handleResultWithProgress(
            callBackSuccess = {
                onSettingsUpdated(it)
            },
            callBackError = { error ->
                onSettingsError(error)
            }
        )
    }

    /**
     * Details reload by the intent id while comments reload by the loaded coupon's id.
     */
    private fun onSettingsUpdated(simpleResponse: SimpleResponse?) {
        vm.loadCouponDetails(couponId.orEmpty())
        vm.loadCouponComments(coupon?.id.orEmpty())
    }

    private fun onSettingsError(serviceError: ServiceErrorModel?) {
        PopupDisplay.showSimplePopup(this, null, serviceError?.message)
    }

    private fun handleFollowResult(resource: Resource<SimpleResponse>) {
        resource.handleResultWithProgress(
            callBackSuccess = {
                onFollowUpdated(it)
            },
            callBackError = { serviceError ->
                onFollowError(serviceError)
            }
        )
    }

    /**
     * Reloads only the details, and the details observer then reloads the comments when the coupon
     * is commendable.
     */
    private fun onFollowUpdated(simpleResponse: SimpleResponse?) {
        vm.loadCouponDetails(couponId.orEmpty())
    }

    private fun onFollowError(serviceError: ServiceErrorModel?) {
        handleServiceError(serviceError)
    }

    /**
     * Maps the tab to the popup fields. SUCCESS uses `message` as its title with no body, ERROR
     * uses both, and WARNING uses only `title`. A null or other tab shows nothing. Example:
     * handleReportResult passes title null and the success text, which appears as the title.
     */
    private fun showAlert(tab: LiveChatAlertTab?, title: String? = null, message: String? = null) {
        val (alertTitle, alertMessage, icon) = when (tab) {
            LiveChatAlertTab.SUCCESS -> Triple(message, null, DrawableResources.ic_alert_success)
            LiveChatAlertTab.ERROR -> Triple(title, message, DrawableResources.ic_alert_error)
            LiveChatAlertTab.WARNING -> Triple(title, null, DrawableResources.ic_alert_warning)
            else -> return
        }
        PopupDisplay.showCodedPopup(this, alertTitle, alertMessage, null, icon)
    }

    /**
     * The id may be null, and it is passed as the userId extra unchanged.
     */
    fun openUserProfile(id: String?) {
        Bundle().also {
            it.putString("userId", id)

            Utils.startActivity(SocialProfileActivity::class.java, it)
        }
    }

    /**
     * Code 1000 clears the session and restarts this screen with its original intent, so the new
     * instance passes through the onResume session check. Any other error, including null, goes to
     * Utils.showServiceError.
     */
    fun handleServiceError(serviceError: ServiceErrorModel?) {
        if (serviceError?.code == "1000") {
            MyApplication.clearSession()
            finish()
            startActivity(intent)
            return
        }
        Utils.showServiceError(serviceError)
    }

    /**
     * Nested, not inner, so it holds only the view it was given. Any scroll of the list hides that
     * view once it is visible. A null view makes it do nothing.
     */
    class ScrollHintListener(private val view: TaxInformationView?) :

        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            super.onScrolled(recyclerView, dx, dy)

            if (view?.visibility == View.VISIBLE) view.visibility = View.GONE

        }

    }
}
