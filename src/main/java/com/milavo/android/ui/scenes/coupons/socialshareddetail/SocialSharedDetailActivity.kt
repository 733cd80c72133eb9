/*
 * Shows one shared social coupon loaded by its public code and lets the user like it, follow its
 * owner, open comments, share it and pick outcomes from its event list. onCreate reads the code
 * from the intent, starts the load and attaches observers; each view-model result is routed to a
 * handler, and a loaded coupon goes through bindCoupon, which fills every view and wires every
 * click listener. The like, follow, short-link and confirm results then update parts of the screen
 * in place. Screen state is split between view flags (selected, enabled, visibility) and the
 * fields isLiked, likeCount, hasManyEvents and shareType, which those handlers read and change.
 * Actions that need an account open login first, and a successful login reloads the coupon so it
 * binds again.
 */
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
import com.milavo.domain.util.Resource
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

import app.extensions.setBackgroundTintColor
import app.extensions.clearRenderEffect
import app.extensions.onSuccess
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.extensions.setBlurEffect
import app.extensions.setOnClickListenerWithDelay
import app.extensions.setFormattedText
import app.extensions.setTintState
import app.extensions.setTextColorRes
import app.extensions.prepend

import app.resources3.ColorResources
import app.resources3.DimenResources
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.StringResources
import app.ui.binding.CouponDetailBinding6
import com.milavo.android.R

import app.push.SessionManager
import app.coupon.period.ShareChannel
import app.util.DateUtils
import app.util.FormatUtils
import app.brasatra.BrasaTraViewModel

import app.blur.LegacyBlurAlgorithm

import java.util.ArrayList
import java.util.Date

@AndroidEntryPoint
class SocialSharedDetailActivity : SocialSharedDetailBaseActivity() {

    override val layoutId: Int = R.layout.activity_social_shared_detail

    override fun getViewModelClass(): Class<BrasaTraViewModel> = BrasaTraViewModel::class.java

    /**
     * Casts the base class's binding on every access; any other binding type throws
     * ClassCastException here.
     */
    private inline val screen get() = binding as CouponDetailBinding6
    private inline val vm get() = viewModel as BrasaTraViewModel

    /**
     * One adapter serves the activity's whole life: bindCoupon swaps its items and onEventsUpdated
     * refreshes its rows.
     */
    private val adapter = CouponEventAdapter()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts; only RESULT_OK reloads, so a cancelled login leaves the screen
     * as it was.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            onLoginResult()
        }
    }

    /**
     * Local copies of the coupon's like state, seeded in bindCoupon and flipped by onLikeSuccess,
     * so the count changes without a reload.
     */
    private var isLiked = false
    private var likeCount = 0

    /**
     * Set only when the coupon has a non-null event list; onFollowSuccess reads it to decide
     * whether the expand row is shown.
     */
    private var hasManyEvents = false
    private var publicCouponId: String? = null

    /**
     * Created once and reused; shareType holds the channel picked last (COPY_LINK until a pick) so
     * onShortUrlSuccess can pass it along when the short link arrives.
     */
    private val shareSheet = SocialShareCouponBottomSheetDialogFragment()
    private var shareType = ShareChannel.COPY_LINK

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the observers attach; LiveData hands its latest value to a new
        // active observer, so an early result is still delivered.
        readExtrasAndLoad()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the betting phase from the global filters each time the screen returns to the
        // front, overriding the 0 set by onEventsUpdated.
        screen.closeButton.setBettingPhase(
            VeldeRioManager.getInstance().filters.bettingPhase
        )
    }

    private fun readExtrasAndLoad() {
        screen.lifecycleOwner = this
        publicCouponId = intent.extras?.getString("publicCouponId")
        // Without the extra, couponCode keeps whatever the view model already holds and the load
        // still runs.
        publicCouponId?.let { id -> vm.couponCode = id }
        vm.loadCouponByCode()
    }

    private fun observeViewModel() {
        vm.getCouponLiveData().observe(this) { onCouponResource(it as Resource<SocialBrasaTraResponse>) }
        vm.getFollowAction().observe(this) { onLikeResource(it as Resource<SimpleResponse>) }
        vm.getShortLink().observe(this) { onShortUrlResource(it as Resource<ShortenerSharedUrlResponse>) }
        vm.couponByIdResult.observe(this) { onFollowResource(it as Resource<SimpleResponse>) }
        // Drops any observer this owner already holds on the cart result, so one cart change calls
        // onEventsUpdated only once.
        vm.getCartChangeResult().removeObservers(this)
        vm.getCartChangeResult().observe(this) { onEventsUpdated() }
        vm.sharedResultLiveData.observe(this) { onConfirmCouponResult(it) }
    }

    fun bindCoupon(coupon: SocialCoupon?) {
        // A null coupon returns early and leaves every view as it was.
        if (coupon == null) return
        // Stored in the view model so the comment check and onFollowSuccess read and change this
        // same object.
        vm.coupon = coupon

        val follow = SocialFollowManager
        val isOwn = follow.isCurrentUser(coupon.user.id)
        val events = coupon.socialCouponEvents
        // 0 when the list is null; otherwise the coupon's own active-game count, used for the
        // status row and the ongoing label.
        val playableCount = if (events == null) 0 else coupon.getActiveGameCount()
        val userId = coupon.user.id.orDefault()
        // A follow state cached in SocialFollowManager wins over the coupon's flag: if the manager
        // says following, the coupon counts as followed even when its payload says false.
        val isUserFollowed = if (follow.hasFollowState(userId))
            follow.isFollowing(userId)
        else
            coupon.user.isFollowing.valueOrDefault()

        isLiked = coupon.isLiked
        likeCount = coupon.likeCount.orDefault()

        with(screen) {
            if (events != null) {
                // More than three events collapse the list: 4 events give collapsedListHeight and
                // an expand row, 3 give full height.
                hasManyEvents = events.size > 3
                setEventListHeight(hasManyEvents)
                adapter.items = events
                recyclerView.adapter = adapter
            }

            fourthLinearLayout.visibility = if (coupon.numberOfPlays != 0) View.VISIBLE else View.GONE
            secondImage.visibility = if (!isOwn) View.VISIBLE else View.GONE
            // Shown when the coupon has not ended and is either not ongoing or still has playable
            // games; an ongoing coupon with playableCount 0 hides it, as does the icon below.
            eighthTextView.visibility = if (!coupon.isCouponEnded() && (!coupon.isOngoing() || playableCount != 0)) View.VISIBLE else View.GONE
            fourthImage.visibility = if (!coupon.isCouponEnded() && (!coupon.isOngoing() || playableCount != 0)) View.VISIBLE else View.GONE

            firstButton.visibility = if (!coupon.isCouponEnded()) View.VISIBLE else View.GONE
            thirdButton.visibility = if (!coupon.isCouponEnded()) View.VISIBLE else View.GONE
            thirdImage.visibility = if (!coupon.isCouponEnded()) View.VISIBLE else View.GONE
            // Depends on eighthTextView's visibility, so this must stay after the line that sets it.
            // It reads fourthLinearLayout, the play-count row, not secondaryText.
            divider.visibility = if (fourthLinearLayout.visibility == View.VISIBLE && eighthTextView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Plain case-sensitive string comparison on couponType.
            firstTextView.visibility = if (coupon.couponType == "Sistem") View.VISIBLE else View.GONE

            primaryText.isSelected = coupon.isLiked
            circularImage.setPlaceHolder(DrawableResources.ic_profile_placeholder)
            circularImage.setBitmapFromUrl(coupon.user.profilePhotoUrl)
            coupon.user.isFollowing?.let { isFollowing ->
                secondImage.setImageResource(if (isFollowing) DrawableResources.iconFollowing else DrawableResources.iconFollow)
            }

            secondaryText.text = getString(StringResources.labelPlayCount, coupon.numberOfPlays)
            seventhTextView.text = coupon.user.nickname
            ninthTextView.text = coupon.eventCount.toString()
            tenthTextView.text = FormatUtils.formatTwoDecimals(coupon.totalOdd)
            fifthLinearLayout.findViewById<TextView>(ResourceIds.quotientValue).text = getString(StringResources.labelQuotient)
            secondTextView.text = getString(StringResources.labelAmount, FormatUtils.formatFloatWithPatternDecimals(coupon.totalPlayedAmount, ",##0.##"))
            // A zero count gives null text, so the like label shows no number instead of 0.
            primaryText.text = coupon.likeCount.orDefault().takeIf { it != 0 }?.toString()
            // shareDate is read as epoch milliseconds by Date(long).
            sixthTextView.text = DateUtils.formatDate(Date(coupon.shareDate), "dd.MM.yyyy, HH:mm")

            // States that are neither pre-match nor ongoing set no text here, so the text from the
            // layout or an earlier bind stays.
            if (coupon.isPreMatch()) {
                eighthTextView.text = coupon.getStartDate()
                fourthImage.setImageResource(DrawableResources.iconPreMatch)
            } else if (coupon.isOngoing()) {
                eighthTextView.setFormattedText(getString(StringResources.labelOngoing, playableCount))
                fourthImage.setImageResource(DrawableResources.iconOngoing)
            }

            when {
                isUserFollowed -> updateExpandVisibility(events)
                coupon.followToSeeDetail -> showLockedCoupon(isOwn)
                else -> updateExpandVisibility(events)
            }

            // WON shows earnings in the won colours; LOST shows its label; any other status shows
            // the same earnings value as possible earnings in the default colours.
            if (coupon.status == "WON") {
                fifthTextView.setBackgroundTintColor(ColorResources.colorWonBackground)
                fifthTextView.setTextColorRes(ColorResources.colorWonText)
                fifthTextView.setFormattedText(getString(StringResources.labelEarnings, FormatUtils.formatFloatWithPatternDecimals(coupon.earnings, ",##0.##")))
            } else {
                fifthTextView.setBackgroundTintColor(ColorResources.colorDefaultBackground)
                fifthTextView.setTextColorRes(ColorResources.colorDefaultText)
                if (coupon.status == "LOST") {
                    fifthTextView.text = getString(StringResources.labelLost)
                } else {
                    fifthTextView.setFormattedText(getString(StringResources.labelPossibleEarnings, FormatUtils.formatFloatWithPatternDecimals(coupon.earnings, ",##0.##")))
                }
            }

            // The row's selected flag is the expanded state; the isEnabled check makes taps do
            // nothing while the coupon is locked. Selected means full height and a Collapse label.
            secondLinearLayout.setOnClickListener { view ->
                if (!view.isEnabled) return@setOnClickListener
                view.isSelected = !view.isSelected
                fourthTextView.text = getString(if (view.isSelected) StringResources.labelCollapse else StringResources.labelExpand)
                firstImage.isSelected = view.isSelected
                recyclerView.setTintState(view.isSelected, resources.getDimensionPixelOffset(DimenResources.collapsedListHeight))
                setEventListHeight(collapsed = !view.isSelected)
            }

            // When vm.canShare() is true only the duplicate dialog shows; otherwise the three
            // playable statuses share with sharePublicly false, and any other status does nothing.
            thirdButton.setOnClickListenerWithDelay {
                if (vm.canShare()) {
                    showDuplicateDialog()
                } else {
                    when (coupon.status) {
                        "PLAYABLE_PRE",
                        "PLAYABLE_LIVE",
                        "ONGOING" -> {
                            vm.sharePublicly = false
                            vm.shareCoupon()
                        }
                    }
                }
            }

            // Same status filter as the button above, but shares with sharePublicly true and no
            // canShare check.
            firstButton.setOnClickListenerWithDelay {
                when (coupon.status) {
                    "PLAYABLE_PRE",
                    "PLAYABLE_LIVE",
                    "ONGOING" -> {
                        vm.sharePublicly = true
                        vm.shareCoupon()
                    }
                }
            }

            // Each account action below opens login when signed out; after login the coupon
            // reloads and the user taps again.
            firstLinearLayout.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    Bundle().apply {
                        putString("userId", coupon.user.id)
                        Utils.startActivityWithFlags(SocialProfileActivity::class.java, this, false)
                    }
                }
            }

            secondButton.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    // The follow request; its result arrives on couponByIdResult and is handled by
                    // onFollowSuccess.
                    vm.loadCouponById(coupon.user.id.orDefault())
                }
            }

            primaryText.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    // Sends the like state from before the tap; the result flips the local state
                    // in onLikeSuccess.
                    vm.loadCoupon(isLiked, coupon.id.orDefault())
                }
            }

            fifthImage.setOnClickListenerWithDelay {
                if (!SessionManager.isLoggedIn()) {
                    openLogin()
                } else {
                    showShareSheet(coupon.id.orDefault())
                }
            }

            // Outcome picks go to the view model; the cart change result then triggers
            // onEventsUpdated.
            adapter.setSelectionListener { selected, data ->
                vm.toggleOutcome(selected, data)
            }

            thirdImage.setOnClickListener {
                // Toggles the quotient info panel between shown and gone.
                val infoVisible = fifthLinearLayout.visibility == View.VISIBLE
                fifthLinearLayout.visibility = if (infoVisible) View.GONE else View.VISIBLE
            }

            // Hidden only when the coupon is not commendable and the viewer is not its owner.
            thirdTextView.visibility = if (!coupon.commendable.valueOrDefault() &&
                !follow.isCurrentUser(coupon.user.id.orDefault())
            ) View.GONE else View.VISIBLE

            thirdTextView.text = coupon.commentCount.orDefault().takeIf { it != 0 }?.toString()

            thirdTextView.setOnClickListener {
                val isSelf = follow.isCurrentUser(coupon.user.id.orDefault())
                val canComment = coupon.commendable.valueOrDefault()
                val restrictedComment = coupon.followToSeeDetail
                // The owner can always open comments; others need a commendable coupon that is
                // unrestricted or whose owner they follow. It reads vm.coupon, which
                // onFollowSuccess marks as followed, so following here unlocks comments without a
                // reload.
                if (isSelf || (canComment && (!restrictedComment || vm.coupon.user.isFollowing.valueOrDefault()))) {
                    Bundle().apply {
                        putString("socialCouponId", coupon.id.orDefault())
                        Utils.startActivityWithFlags(SocialCommentActivity::class.java, this, false)
                    }
                }
            }
        }
    }

    /**
     * Locks the coupon: the expand row shows but is disabled with a loading label, both share
     * buttons are disabled and the list is blurred.
     */
    private fun showLockedCoupon(isOwn: Boolean) {
        with(screen) {
            secondLinearLayout.visibility = View.VISIBLE
            secondButton.visibility = if (!isOwn) View.VISIBLE else View.GONE
            firstButton.isEnabled = false
            thirdButton.isEnabled = false
            secondLinearLayout.isEnabled = false
            // Blurs the event list; RenderEffect is only available from Android 12.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // On older versions a BlurView over relativeLayout does the blur, at radius 5.
                blurView.setupWith(relativeLayout, LegacyBlurAlgorithm(this@SocialSharedDetailActivity)).setBlurRadius(5f)
            } else {
                recyclerView.setBlurEffect()
            }
            firstImage.visibility = View.GONE
            fourthTextView.text = getString(StringResources.labelLoading)
            fourthTextView.setTextColor(ContextCompat.getColor(this@SocialSharedDetailActivity, ColorResources.colorDefaultText))
        }
    }

    /**
     * Undoes showLockedCoupon: the expand row shows only for more than three events, and its label
     * follows the row's current selected state.
     */
    private fun updateExpandVisibility(events: ArrayList<SocialCouponEvent>?) {
        with(screen) {
            secondLinearLayout.visibility = if (events?.size.orDefault() > 3) View.VISIBLE else View.GONE
            secondButton.visibility = View.GONE
            firstButton.isEnabled = true
            thirdButton.isEnabled = true
            firstImage.visibility = View.VISIBLE
            secondLinearLayout.isEnabled = true
            fourthTextView.text = getString(if (!secondLinearLayout.isSelected) StringResources.labelExpand else StringResources.labelCollapse)
            fourthTextView.setTextColor(ContextCompat.getColor(this@SocialSharedDetailActivity, ColorResources.colorExpandLabel))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                blurView.setBlurEnabled(false)
            } else {
                recyclerView.clearRenderEffect()
            }
        }
    }

    private fun setEventListHeight(collapsed: Boolean) {
        // Fresh LayoutParams carry no RelativeLayout rules or margins, so any set on the list in
        // XML are replaced.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            if (collapsed) resources.getDimensionPixelOffset(DimenResources.collapsedListHeight)
            else RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        screen.recyclerView.layoutParams = params
    }

    private fun openLogin() {
        val loginIntent = Intent(this@SocialSharedDetailActivity, LoginActivity::class.java)
        loginIntent.putExtra("requestCode", 1)
        loginLauncher.launch(loginIntent)
    }

    private fun onLoginResult() {
        vm.loadCouponByCode()
    }

    private fun showDuplicateDialog() {
        // Once the user has dismissed it, the dialog never shows again.
        if (Prefs.getInstance().getBoolean("DISMISS_DUPLICATE_COUPON", false)) {
            return
        }
        val info = InfoBottomSheetDialogFragment()
        info.show(
            title = getString(StringResources.duplicate_coupon_title),
            description = getString(StringResources.duplicate_coupon_message),
            actionMessage = getString(StringResources.duplicate_coupon_button),
            cancelMessage = ""
        ) { dismiss ->
            if (dismiss) {
                // Stored only when the callback reports a dismiss; the flag outlives this screen.
                Prefs.getInstance().putBoolean("DISMISS_DUPLICATE_COUPON", true)
            }
        }
    }

    private fun onEventsUpdated() {
        // Rebinds every row so the outcome selection matches the cart, then sets the close
        // button's phase to 0.
        adapter.notifyDataSetChanged()
        screen.closeButton.setBettingPhase(0)
    }

    private fun onConfirmCouponResult(result: Boolean) {
        // True opens the confirm screen and then calls vm.clearShared(); false does nothing.
        if (result) {
            Utils.startActivityWithFlags(ConfirmCouponActivity::class.java, null, true)
            vm.clearShared()
        }
    }

    private fun onCouponResource(resource: Resource<SocialBrasaTraResponse>) {
        // The handler takes a nullable response, and onCouponLoaded ignores null.
        resource.onSuccessOrError { response -> onCouponLoaded(response) }
    }

    fun onCouponLoaded(response: SocialBrasaTraResponse?) {
        response?.run {
            bindCoupon(response.coupon)
        }
    }

    private fun onLikeResource(resource: Resource<SimpleResponse>) {
        resource.onSuccessOrError { response -> onLikeSuccess(response) }
    }

    private fun onFollowResource(resource: Resource<SimpleResponse>) {
        resource.onSuccessOrError { response -> onFollowSuccess(response) }
    }

    /**
     * Unlocks the coupon after a follow, like updateExpandVisibility but using hasManyEvents,
     * shows the following icon and marks the stored coupon's owner as followed.
     */
    fun onFollowSuccess(response: SimpleResponse?) {
        with(screen) {
            firstImage.visibility = View.VISIBLE
            secondLinearLayout.visibility = if (!hasManyEvents) View.GONE else View.VISIBLE
            secondLinearLayout.isEnabled = true
            fourthTextView.text = getString(if (hasManyEvents) StringResources.labelExpand else StringResources.labelCollapse)
            fourthTextView.setTextColor(ContextCompat.getColor(this@SocialSharedDetailActivity, ColorResources.colorExpandLabel))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                blurView.setBlurEnabled(false)
            } else {
                recyclerView.clearRenderEffect()
            }
            secondButton.visibility = View.GONE
            firstButton.isEnabled = true
            thirdButton.isEnabled = true
            secondImage.setImageResource(DrawableResources.iconFollowing)
            vm.coupon.user.isFollowing = true
        }
    }

    fun onLikeSuccess(response: SimpleResponse?) {
        screen.primaryText.isSelected = !screen.primaryText.isSelected
        // Flips the local state: not liked with 4 likes becomes liked with 5, and unliking from 5
        // gives 4. Unlike bindCoupon, a zero count shows as 0 here.
        val newCount = if (isLiked) likeCount - 1 else likeCount + 1
        likeCount = newCount
        isLiked = !isLiked
        screen.primaryText.text = likeCount.toString()
    }

    private fun onShortUrlResource(resource: Resource<ShortenerSharedUrlResponse>) {
        // Only success is handled; a failed shortening leaves the sheet without a link.
        resource.onSuccess { response -> onShortUrlSuccess(response) }
    }

    fun onShortUrlSuccess(response: ShortenerSharedUrlResponse?) {
        response?.let { shortened ->
            shareSheet.setIntent(shortened.id.orDefault(), shareType)
        }
    }

    private fun showShareSheet(couponId: String) {
        // Each channel pick stores the channel and requests a short link for the URL made from the
        // fixed prefix and the coupon id; the reply reaches onShortUrlSuccess.
        shareSheet.show { selected ->
            shareType = selected
            vm.shortenLink(couponId.prepend("https://www.coupons.example/paylasilan-kupon/arena/"))
        }
    }
}
