package com.milavo.android.ui.scenes.coupons.socialshareddetail

import app.social4.CouponEventAdapter

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.network.base.Resource
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.SocialBrasaTraResponse
import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.social.comment.SocialCommentActivity
import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity
import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment
import com.milavo.android.ui.views.bottomsheets.sharecoupon.SocialShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.manager.VeldeRioManager

import dagger.hilt.android.AndroidEntryPoint

import extensions.backgroundTintColor
import extensions.clearRenderEffect
import extensions.onSuccess
import extensions.onSuccessOrError
import extensions.orDefault
import extensions.setBlurEffect
import extensions.setOnClickListenerWithDelay
import extensions.setStyledText
import extensions.setTintState
import extensions.textColor
import extensions.withBaseUrl

import resources.ColorResources
import app.resources3.DimenResources
import app.resources3.DrawableResources
import resources.IdResources
import resources.LayoutResources
import resources.TextResources

import app.push.SessionManager
import app.coupon.period.ShareChannel
import app.util.DateUtils
import util.formatTwoDecimals
import util.formatWithPatternDecimals
import app.brasatra.BrasaTraViewModel

import wb.i_2

import java.util.ArrayList
import java.util.Date

@AndroidEntryPoint
class SocialSharedDetailActivity : SocialSharedDetailBaseActivity() {

    override fun getLayoutId() = LayoutResources.socialSharedDetail

    override fun getViewModelClass(): Class<BrasaTraViewModel> = BrasaTraViewModel::class.java

    private val adapter = CouponEventAdapter()

    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            onLoginResult()
        }
    }

    /**
     * Local copies are reset on every bind and updated by onLikeSuccess, so repeated taps toggle
     * correctly without a reload.
     */
    private var isLiked = false
    private var likeCount = 0

    private var hasManyEvents = false
    private var publicCouponId: String? = null

    /**
     * A single sheet instance is reused, so setIntent in onShortUrlSuccess targets the sheet that
     * was shown.
     */
    private val shareSheet = SocialShareCouponBottomSheetDialogFragment()
    private var shareType = ShareChannel.COPY_LINK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readExtrasAndLoad()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        getBinding().closeButton.setBettingPhase(
            VeldeRioManager.getInstance().filters.bettingPhase
        )
    }

    private fun readExtrasAndLoad() {
        getBinding().lifecycleOwner = this
        publicCouponId = intent.extras?.getString("publicCouponId")
        // Without the extra no code is set, but the load still runs with whatever code the view
        // model holds.
        publicCouponId?.let { id -> getViewModel().setCouponCode(id) }
        getViewModel().loadCouponByCode()
    }

    private fun observeViewModel() {
        getViewModel().couponLiveData.observe(this) { onCouponResource(it) }
        getViewModel().shareLiveData.observe(this) { onLikeResource(it) }
        getViewModel().shortLinkLiveData.observe(this) { onShortUrlResource(it) }
        getViewModel().couponByIdLiveData.observe(this) { onFollowResource(it) }
        // Drops any earlier observer this activity registered on cartChangeResult, so
        // onEventsUpdated runs once per change rather than once per registration.
        getViewModel().cartChangeResult.removeObservers(this)
        getViewModel().cartChangeResult.observe(this) { onEventsUpdated() }
        getViewModel().sharedResultLiveData.observe(this) { onConfirmCouponResult(it) }
    }

    fun bindCoupon(coupon: SocialCoupon?) {
        if (coupon == null) return
        getViewModel().setCoupon(coupon)

        val follow = SocialFollowManager
        val isOwn = follow.isCurrentUser(coupon.user.id)
        val events = coupon.socialCouponEvents
        // Without an event list the playable count is treated as 0. An ongoing coupon then hides
        // its time-left row.
        val playableCount = if (events == null) 0 else coupon.activeGameCount
        val userId = coupon.user.id.orDefault()
        // A follow state recorded in SocialFollowManager wins over the server's user.isFollowing,
        // so a follow or unfollow done elsewhere in the app shows here before the coupon is
        // reloaded.
        val isUserFollowed = if (follow.hasFollowState(userId))
            follow.isFollowing(userId)
        else
            coupon.user.isFollowing.orDefault()

        isLiked = coupon.isLiked
        likeCount = coupon.likeCount.orDefault()

        with(getBinding()) {
            if (events != null) {
                // More than 3 events start collapsed to a fixed height. With 4 events the list is
                // clipped; with 3 it wraps its content.
                hasManyEvents = events.size > 3
                setEventListHeight(hasManyEvents)
                adapter.setItems(events)
                rvSocialUserCoupon.adapter = adapter
            }

            // The play-count row is hidden when the coupon has never been played.
            layoutPlayCount.visibility = if (coupon.numberOfPlays != 0) View.VISIBLE else View.GONE
            ivFollowStatus.visibility = if (!isOwn) View.VISIBLE else View.GONE
            // Hidden for ended coupons, and for ongoing coupons with no playable games left.
            tvTimeLeft.visibility = if (!coupon.isCouponEnded && (!coupon.isOngoing || playableCount != 0)) View.VISIBLE else View.GONE
            ivTime.visibility = if (!coupon.isCouponEnded && (!coupon.isOngoing || playableCount != 0)) View.VISIBLE else View.GONE

            btnPlay.visibility = if (!coupon.isCouponEnded) View.VISIBLE else View.GONE
            btnAddCoupon.visibility = if (!coupon.isCouponEnded) View.VISIBLE else View.GONE
            ivInfo.visibility = if (!coupon.isCouponEnded) View.VISIBLE else View.GONE
            // Depends on tvTimeLeft's visibility, so this must stay after the line that sets it.
            // It reads tvPlayCount, not layoutPlayCount.
            viewLine.visibility = if (tvPlayCount.visibility == View.VISIBLE && tvTimeLeft.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            tvSystem.visibility = if (coupon.couponType == "Sistem") View.VISIBLE else View.GONE

            tvLikeCount.isSelected = coupon.isLiked
            ivAvatar.setPlaceHolder(DrawableResources.avatarPlaceholder)
            ivAvatar.setBitmapFromUrl(coupon.user.profilePhotoUrl)
            // The icon follows only the server field. When it is null, the icon from the layout
            // stays.
            coupon.user.isFollowing?.let { isFollowing ->
                ivFollowStatus.setImageResource(if (isFollowing) DrawableResources.icFollowing else DrawableResources.icFollow)
            }

            tvPlayCount.text = getString(TextResources.playCount, coupon.numberOfPlays)
            tvNickname.text = coupon.user.nickname
            tvEventCount.text = coupon.eventCount.toString()
            tvTotalOdd.text = coupon.totalOdd.formatTwoDecimals()
            viewQuotientInfo.findViewById<TextView>(IdResources.quotientInfoText).text = getString(TextResources.quotientInfo)
            tvTotalPlayedAmount.text = getString(TextResources.totalPlayedAmount, coupon.totalPlayedAmount.formatWithPatternDecimals(",##0.##"))
            // Zero likes shows empty text rather than "0".
            tvLikeCount.text = coupon.likeCount.orDefault().takeIf { it != 0 }?.toString()
            // shareDate is passed to Date(long), which takes milliseconds since the epoch.
            tvShareDate.text = DateUtils.formatDate(Date(coupon.shareDate), "dd.MM.yyyy, HH:mm")

            if (coupon.isPreMatch) {
                tvTimeLeft.text = coupon.startDate
                ivTime.setImageResource(DrawableResources.icStartTime)
            } else if (coupon.isOngoing) {
                tvTimeLeft.setStyledText(getString(TextResources.activeGameCount, playableCount))
                ivTime.setImageResource(DrawableResources.icLive)
            }

            when {
                isUserFollowed -> updateExpandVisibility(events)
                coupon.followToSeeDetail -> showLockedCoupon(isOwn)
                else -> updateExpandVisibility(events)
            }

            // WON shows the earnings in won colours. LOST replaces the amount with fixed text. Any
            // other status shows the maximum earning.
            if (coupon.status == "WON") {
                tvMaxEarning.backgroundTintColor(ColorResources.wonBackground)
                tvMaxEarning.textColor(ColorResources.wonText)
                tvMaxEarning.setStyledText(getString(TextResources.wonEarnings, coupon.earnings.formatWithPatternDecimals(",##0.##")))
            } else {
                tvMaxEarning.backgroundTintColor(ColorResources.earningBackground)
                tvMaxEarning.textColor(ColorResources.mutedText)
                if (coupon.status == "LOST") {
                    tvMaxEarning.text = getString(TextResources.couponLost)
                } else {
                    tvMaxEarning.setStyledText(getString(TextResources.maxEarning, coupon.earnings.formatWithPatternDecimals(",##0.##")))
                }
            }

            // Selected means expanded. While the coupon is locked the row is disabled, so clicks
            // are ignored.
            layoutExpand.setOnClickListener { view ->
                if (!view.isEnabled) return@setOnClickListener
                view.isSelected = !view.isSelected
                tvExpand.text = getString(if (view.isSelected) TextResources.collapseEvents else TextResources.expandEvents)
                ivExpand.isSelected = view.isSelected
                rvSocialUserCoupon.setTintState(view.isSelected, resources.getDimensionPixelOffset(DimenResources.collapsedEventListHeight))
                setEventListHeight(collapsed = !view.isSelected)
            }

            btnAddCoupon.setOnClickListenerWithDelay {
                // When canShare is true, the duplicate notice is shown and nothing is shared.
                // Otherwise only playable or ongoing statuses share, and any other status does
                // nothing.
                if (getViewModel().canShare()) {
                    showDuplicateDialog()
                } else {
                    when (coupon.status) {
                        "PLAYABLE_PRE",
                        "PLAYABLE_LIVE",
                        "ONGOING" -> {
                            getViewModel().setSharePublicly(false)
                            getViewModel().shareCoupon()
                        }
                    }
                }
            }

            btnPlay.setOnClickListenerWithDelay {
                when (coupon.status) {
                    "PLAYABLE_PRE",
                    "PLAYABLE_LIVE",
                    "ONGOING" -> {
                        getViewModel().setSharePublicly(true)
                        getViewModel().shareCoupon()
                    }
                }
            }

            layoutAvatar.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    Bundle().apply {
                        putString("userId", coupon.user.id)
                        Utils.startActivityWithFlags(SocialProfileActivity::class.java, this, false)
                    }
                }
            }

            btnFollow.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    getViewModel().loadCouponById(coupon.user.id.orDefault())
                }
            }

            tvLikeCount.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    // Sends the current state, before it is toggled. onLikeSuccess flips isLiked
                    // only after the call succeeds.
                    getViewModel().loadCoupon(isLiked, coupon.id.orDefault())
                }
            }

            ivShare.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    showShareSheet(coupon.id.orDefault())
                }
            }

            adapter.setSelectionListener { selected, data ->
                getViewModel().toggleOutcome(selected, data)
            }

            ivInfo.setOnClickListener {
                val infoVisible = viewQuotientInfo.visibility == View.VISIBLE
                viewQuotientInfo.visibility = if (infoVisible) View.GONE else View.VISIBLE
            }

            // Hidden only when comments are off and the coupon belongs to someone else.
            tvCommentCount.visibility = if (!coupon.commendable.orDefault() &&
                !follow.isCurrentUser(coupon.user.id.orDefault())
            ) View.GONE else View.VISIBLE

            tvCommentCount.text = coupon.commentCount.orDefault().takeIf { it != 0 }?.toString()

            tvCommentCount.setOnClickListener {
                val isSelf = follow.isCurrentUser(coupon.user.id.orDefault())
                val canComment = coupon.commendable.orDefault()
                val restrictedComment = coupon.followToSeeDetail.orDefault()
                // Own coupons can always be commented on. Otherwise the coupon must be
                // commendable, and either unrestricted or its owner followed. Follow state is read
                // from the view model's coupon, which onFollowSuccess marks as followed, not from
                // the captured coupon.
                if (isSelf || (canComment && (!restrictedComment || getViewModel().getCoupon().user.isFollowing.orDefault()))) {
                    Bundle().apply {
                        putString("socialCouponId", coupon.id.orDefault())
                        Utils.startActivityWithFlags(SocialCommentActivity::class.java, this, false)
                    }
                }
            }
        }
    }

    private fun showLockedCoupon(isOwn: Boolean) {
        with(getBinding()) {
            layoutExpand.visibility = View.VISIBLE
            btnFollow.visibility = if (!isOwn) View.VISIBLE else View.GONE
            btnPlay.isEnabled = false
            btnAddCoupon.isEnabled = false
            layoutExpand.isEnabled = false
            // Blurs the event list; RenderEffect is only available from Android 12.
            if (Build.VERSION.SDK_INT < 31) {
                blurView.c(layoutContent, i_2(this@SocialSharedDetailActivity)).f(5.0f)
            } else {
                rvSocialUserCoupon.setBlurEffect()
            }
            ivExpand.visibility = View.GONE
            tvExpand.text = getString(TextResources.followToSeeDetail)
            tvExpand.setTextColor(ContextCompat.getColor(this@SocialSharedDetailActivity, ColorResources.mutedText))
        }
    }

    private fun updateExpandVisibility(events: ArrayList<SocialCouponEvent>?) {
        with(getBinding()) {
            layoutExpand.visibility = if (events?.size.orDefault() > 3) View.VISIBLE else View.GONE
            btnFollow.visibility = View.GONE
            btnPlay.isEnabled = true
            btnAddCoupon.isEnabled = true
            ivExpand.visibility = View.VISIBLE
            layoutExpand.isEnabled = true
            tvExpand.text = getString(if (!layoutExpand.isSelected) TextResources.expandEvents else TextResources.collapseEvents)
            tvExpand.setTextColor(ContextCompat.getColor(this@SocialSharedDetailActivity, ColorResources.expandText))
            // Clears the blur through the same API level split used in showLockedCoupon.
            if (Build.VERSION.SDK_INT < 31) {
                blurView.b(false)
            } else {
                rvSocialUserCoupon.clearRenderEffect()
            }
        }
    }

    private fun setEventListHeight(collapsed: Boolean) {
        // Builds new params each time, so any layout rules or margins set in XML on this list are
        // replaced.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            if (collapsed) resources.getDimensionPixelOffset(DimenResources.collapsedEventListHeight)
            else RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        getBinding().rvSocialUserCoupon.layoutParams = params
    }

    private fun openLogin() {
        val loginIntent = Intent(this@SocialSharedDetailActivity, LoginActivity::class.java)
        loginIntent.putExtra("requestCode", 1)
        loginLauncher.launch(loginIntent)
    }

    /**
     * Reloads after login so the like, follow and lock state reflect the signed-in user.
     */
    private fun onLoginResult() {
        getViewModel().loadCouponByCode()
    }

    private fun showDuplicateDialog() {
        // Once the user dismisses with the flag set, this preference stays true and the notice is
        // never shown again.
        if (Prefs.getInstance().getBoolean("DISMISS_DUPLICATE_COUPON", false)) {
            return
        }
        val info = InfoBottomSheetDialogFragment()
        info.show(
            title = getString(TextResources.duplicateCouponTitle),
            description = getString(TextResources.duplicateCouponMessage),
            buttonText = getString(TextResources.duplicateCouponButton)
        ) { dismiss ->
            if (dismiss) {
                Prefs.getInstance().putBoolean("DISMISS_DUPLICATE_COUPON", true)
            }
        }
    }

    private fun onEventsUpdated() {
        adapter.notifyDataSetChanged()
        // onResume restores the phase from the shared filters whenever the activity returns.
        getBinding().closeButton.setBettingPhase(0)
    }

    private fun onConfirmCouponResult(result: Boolean) {
        if (result) {
            Utils.startActivityWithFlags(ConfirmCouponActivity::class.java, null, true)
            // Runs after the launch. LiveData hands its latest value to observers registered
            // later, so this keeps a stale true from starting the confirm screen again.
            getViewModel().clearShared()
        }
    }

    private fun onCouponResource(resource: Resource<SocialBrasaTraResponse>) {
        resource.onSuccessOrError(
            { response -> onCouponLoaded(response) },
            { error -> Utils.showServiceError(error) }
        )
    }

    fun onCouponLoaded(response: SocialBrasaTraResponse?) {
        response?.run {
            bindCoupon(response.coupon)
        }
    }

    private fun onLikeResource(resource: Resource<SimpleResponse>) {
        resource.onSuccessOrError(
            { response -> onLikeSuccess(response) },
            { error -> Utils.showServiceError(error) }
        )
    }

    private fun onFollowResource(resource: Resource<SimpleResponse>) {
        resource.onSuccessOrError(
            { response -> onFollowSuccess(response) },
            { error -> Utils.showServiceError(error) }
        )
    }

    fun onFollowSuccess(response: SimpleResponse?) {
        with(getBinding()) {
            ivExpand.visibility = View.VISIBLE
            // Uses hasManyEvents from the last bind, so the expand row appears only for more than
            // 3 events.
            layoutExpand.visibility = if (!hasManyEvents) View.GONE else View.VISIBLE
            layoutExpand.isEnabled = true
            tvExpand.text = getString(if (hasManyEvents) TextResources.expandEvents else TextResources.collapseEvents)
            tvExpand.setTextColor(ContextCompat.getColor(this@SocialSharedDetailActivity, ColorResources.expandText))
            if (Build.VERSION.SDK_INT < 31) {
                blurView.b(false)
            } else {
                rvSocialUserCoupon.clearRenderEffect()
            }
            btnFollow.visibility = View.GONE
            btnPlay.isEnabled = true
            btnAddCoupon.isEnabled = true
            ivFollowStatus.setImageResource(DrawableResources.icFollowing)
            // Keeps the comment check in bindCoupon in step with the follow that just succeeded,
            // without reloading the coupon.
            getViewModel().getCoupon().user.isFollowing = true
        }
    }

    fun onLikeSuccess(response: SimpleResponse?) {
        getBinding().tvLikeCount.isSelected = !getBinding().tvLikeCount.isSelected
        // Derived from local state instead of a reload. With 5 likes, unliking gives 4 and liking
        // gives 6. This assumes the server applied the toggle that was sent.
        val newCount = if (isLiked) likeCount - 1 else likeCount + 1
        likeCount = newCount
        isLiked = !isLiked
        getBinding().tvLikeCount.text = likeCount.toString()
    }

    private fun onShortUrlResource(resource: Resource<ShortenerSharedUrlResponse>) {
        resource.onSuccess { response -> onShortUrlSuccess(response) }
    }

    fun onShortUrlSuccess(response: ShortenerSharedUrlResponse?) {
        response?.let { shortened ->
            shareSheet.setIntent(shortened.id.orDefault(), shareType)
        }
    }

    private fun showShareSheet(couponId: String) {
        shareSheet.show { selected ->
            shareType = selected
            getViewModel().shortenLink(couponId.withBaseUrl("https://www.coupons.example/paylasilan-kupon/arena/"))
        }
    }
}
