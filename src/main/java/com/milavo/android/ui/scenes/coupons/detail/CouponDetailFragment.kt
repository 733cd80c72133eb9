/*
 * Shows the detail screen for one coupon: it loads the coupon through the view model, fills
 * header, footer, earnings and status from the response, and handles the cancel, share,
 * add-to-coupon and copy actions. Control starts in onViewCreated, which registers every observer,
 * passes the arguments to the view model and calls loadCoupon. The detail observer then calls
 * setData, which stores the response in coupon and sgCouponId; later click handlers and cancel
 * observers read those two fields. The two share triggers depend on both the cancel area and the
 * add-to-coupon footer, so their visibility is recomputed whenever either changes. A main-thread
 * handler hides the cancel area after a delay and is cleared in onDestroyView.
 */
package com.milavo.android.ui.scenes.coupons.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import callbacks.DialogCallback
import listeners.OnValueSelectedListener
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.CancelCouponResponse
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.EventsMarketsResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.coupons.multiplecoupondetail.MultipleCouponDetailActivity
import com.milavo.android.ui.views.bottomsheets.coupondetail.CouponDetailTutorialBottomSheet
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.GoogleAnalyticsTracker
import com.milavo.android.utils.helpers.UserDataCache
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponHistoryBinding
import app.dialog.ConfirmDialog
import androidx.core.text.HtmlCompat
import app.extensions.joinErrorMessages
import app.extensions.onSuccess
import app.extensions.orDefault
import app.extensions.setFormattedText
import app.extensions.setStatusBarTint
import app.extensions.showSnackbar
import app.extensions.valueOrDefault
import app.extensions.addCurrencySuffix
import kotlin.math.min
import app.util.DateUtils
import app.util.FormatUtils
import app.coupon5.CouponDetailViewModel

@AndroidEntryPoint
class CouponDetailFragment : Hilt_CouponDetailFragment<CouponHistoryBinding, CouponDetailViewModel>(CouponDetailViewModel::class.java) {
    companion object {
        /**
         * The arguments are kept in the fragment arguments and fields, and handed to the view model in onViewCreated.
         */
        fun create(isCouponWon: Boolean, hasOddChange: Boolean, couponId: String): CouponDetailFragment {
            // The values are set both in the Bundle and in the fields. After the system recreates
            // the fragment through the no-arg constructor, only the Bundle survives, and
            // onViewCreated reads the values back from it, using the field values as fallbacks.
            return CouponDetailFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isCouponWon", isCouponWon)
                    putBoolean("hasOddChange", hasOddChange)
                    putString("couponId", couponId)
                }
                this.isCouponWon = isCouponWon
                this.hasOddChange = hasOddChange
                this.couponId = couponId
            }
        }
    }

    /**
     * Holds the last successful response and stays null until the first SUCCESS. The share links
     * read publicCouponId through orEmpty(), so a tap before loading builds a link with an empty
     * id.
     */
    private var coupon: CouponDetailResponse? = null

    override fun getViewDataBinding(layoutInflater: LayoutInflater, group: ViewGroup?): CouponHistoryBinding {
        return CouponHistoryBinding.inflate(layoutInflater, group, false)
    }

    private var isCouponWon = false
    private var hasOddChange = false
    private var couponId = ""
    /**
     * Filled in setData, and left empty for multiple coupons. It is shown in the action dialog,
     * copied to the clipboard, passed to deleteCoupon and sent with refund tracking.
     */
    var sgCouponId = ""
    /**
     * Runs on the main looper so the delayed hide can touch views. Each post is preceded by
     * removeCallbacksAndMessages, so at most one hide is pending.
     */
    private val cancelHandler = Handler(Looper.getMainLooper())
    private val couponDetailTutorialBottomSheet = CouponDetailTutorialBottomSheet()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Observers are registered before loadCoupon is triggered, so the load result reaches
        // setData.
        observeViewModel()
        // Values from the arguments win, and the current field values act only as defaults for
        // missing keys.
        arguments?.let {
            isCouponWon = it.getBoolean("isCouponWon", isCouponWon)
            hasOddChange = it.getBoolean("hasOddChange", hasOddChange)
            couponId = it.getString("couponId") ?: couponId
        }
        viewModel.hasOddChange = hasOddChange
        viewModel.couponCode = couponId

        if (viewModel.couponCode == null) {
            showEmptyState(null)
            return
        }

        viewModel.loadCoupon()

        // The dialog shows sgCouponId, which is empty for multiple coupons. Only a confirm
        // triggers copyCouponNo, and cancelling just closes the dialog.
        binding.mActionButton.setOnClickListener {
            val dialog = ConfirmDialog(context)
                .setTitleText(getString(R.string.coupon_number_title))
                .setMessage(sgCouponId)
                .setPositiveText(getString(R.string.copy_coupon_number))
                .setNegativeText(getString(R.string.close_dialog))
                .setIconResId(R.drawable.ic_dialog_info)
                .setListener(object : DialogCallback {
                    override fun onConfirm() {
                        copyCouponNo()
                    }

                    override fun onCancel() {
                    }
                })
            dialog.setCancelable(true)
            PopupDisplay.showDialog(MyApplication.currentActivity, dialog)
        }
        binding.mListHeader.setOnClickListener {
            // Neither trigger shares directly. The short link result comes back through
            // shortLinkLiveData, whose observer calls shareCoupon. setShareButtonVisibility keeps
            // just one of these two views visible.
            viewModel.createShortLink("https://www.velderio.example/paylasilan-kupon/idman-novleri/" + coupon?.publicCouponId.orEmpty())
        }
        binding.mSubmitButton.setOnClickListener {
            viewModel.createShortLink("https://www.velderio.example/paylasilan-kupon/idman-novleri/" + coupon?.publicCouponId.orEmpty())
        }
        binding.mArrowImage.setOnClickListener { activity?.onBackPressed() }
        // A pull-to-refresh reloads through the same path, and the detail observer clears
        // isRefreshing on any result.
        binding.mRefreshLayout.setOnRefreshListener { viewModel.loadCoupon() }
        // Visibility is fixed once here from isMultipleCoupon(). Tapping replaces this screen with
        // the multiple-coupon screen.
        binding.mFilterLayout.visibility = if (viewModel.isMultipleCoupon()) View.VISIBLE else View.GONE
        binding.mFilterLayout.setOnClickListener { startMultipleCouponDetail() }
        // Both the close button and a tap on the overlay hide it and reapply the toolbar colours.
        binding.mCloseButton.setOnClickListener {
            binding.mBottomLayout.visibility = View.GONE
            setToolbar()
        }
        binding.mBottomLayout.setOnClickListener {
            binding.mBottomLayout.visibility = View.GONE
            setToolbar()
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is reapplied on every resume because the status-bar tint belongs to the
        // activity and may have been changed elsewhere.
        setToolbar()
    }

    override fun onPause() {
        super.onPause()
        // The overlay is hidden on pause so it does not reappear when the user returns.
        val overlay = binding.mBottomLayout
        if (overlay.visibility == View.VISIBLE) {
            overlay.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The pending hide callback is dropped before the view goes away, because it writes to
        // binding views.
        cancelHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Hides the coupon content and shows the empty view. errorText is null when the coupon is
     * missing and carries the server message on ERROR.
     */
    private fun showEmptyState(errorText: String?) {
        binding.mTopLayout.visibility = View.GONE
        binding.mEmptyStateView.show(null, errorText)
    }

    /**
     * Entry point for every successful load. A null response shows the empty state, and otherwise
     * the fields, header and footer are filled in that order.
     */
    private fun setData(data: CouponDetailResponse?) {
        if (data == null) {
            showEmptyState(null)
            return
        }
        coupon = data

        // Only events whose result is "REFUND_OUTCOME" count. For events A (REFUND_OUTCOME) and B
        // (WON), the note lists "A" and the container is shown. With no such events the container
        // is hidden even though the text is still formatted.
        val refundedEvents = data.events?.filter { it.result == "REFUND_OUTCOME" }
        binding.mCouponContainer.visibility =
            if (!refundedEvents.isNullOrEmpty()) View.VISIBLE else View.GONE
        val eventNames = refundedEvents?.map { it.eventName }?.joinToString(", ") { "$it" }
        binding.mCouponNoteText.setFormattedText(getString(R.string.delayed_match_message, eventNames))

        // Multiple coupons get an empty id, so the copy dialog and a single cancel send an empty
        // value for them.
        sgCouponId = if (viewModel.isMultipleCoupon()) "" else data.sgCouponId!!
        viewModel.updateAddToCouponState()
        setHeader(data)
        setMultipleCouponOddChangeView()
        setFooterView(data)

        // The tutorial is shown only once, on the first coupon with corner or card bets
        if (viewModel.customScore) {
            // The flag is written before show(), so the sheet counts as seen even if the user
            // dismisses it at once.
            val prefs = Prefs.getInstance()
            if (!prefs.getBoolean("CORNER_AND_CARD_BET_OPENED", false)) {
                prefs.putBoolean("CORNER_AND_CARD_BET_OPENED", true)
                couponDetailTutorialBottomSheet.show(childFragmentManager, "")
            }
        }
    }

    /**
     * With oddGroup present, earnings are summed across the groups: groups earning 10 and 5.5 give
     * 15.5. An empty oddGroup gives 0 rather than falling back to the top-level earnings, and
     * missing values go through valueOrDefault.
     */
    private fun getEarning(detailResponse: CouponDetailResponse): Float =
        if (detailResponse.oddGroup != null) {
            var totalValue = 0f
            detailResponse.oddGroup?.forEach {
                totalValue += (it.earnings.valueOrDefault())
            }
            totalValue
        } else {
            detailResponse.earnings.valueOrDefault()
        }

    /**
     * Each group's maximum is weighted by its own multiCount: groups (20, x2) and (5, x1) give 45.
     * Without groups, the top-level maximum times multiCount is used, for example 30 x 3 = 90.
     */
    private fun getMaxPossibleEarnings(detailResponse: CouponDetailResponse): Float =
        if (detailResponse.oddGroup != null) {
            var totalValue = 0f
            detailResponse.oddGroup?.forEach {
                totalValue += it.maxPossibleEarnings.valueOrDefault() * it.multiCount
            }
            totalValue
        } else {
            detailResponse.maxPossibleEarnings.valueOrDefault() * detailResponse.multiCount
        }

    private fun setHeader(detailResponse: CouponDetailResponse) {
        // wagerDate is asserted non-null and shown as "dd.MM.yyyy, HH:mm".
        binding.mCouponDateText.text = DateUtils.formatTimestamp(detailResponse.wagerDate!!, "dd.MM.yyyy, HH:mm")
        // A null campaignParameter counts as false, which hides the status image.
        binding.mStatusImage.visibility =
            if (detailResponse.campaignParameter.orDefault(false)) View.VISIBLE else View.GONE
    }

    private fun setMultipleCouponOddChangeView() {
        // The string resource is parsed as HTML in legacy mode, so markup inside the resource
        // renders as styled text.
        binding.mCouponSubtitleText.text = resources.getString(R.string.multiple_coupon_odd_change_info).let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * Fills the stake, odds, totals and status texts, then decides whether the cancel area is
     * shown and for how long.
     */
    private fun setFooterView(detailResponse: CouponDetailResponse) {
        binding.mCouponTypeText.text = detailResponse.combination
        binding.mCouponLimitText.text = detailResponse.totalColumn.toString()
        binding.mCouponCountText.text = detailResponse.events?.size.toString()
        binding.mCouponStakeText.text = detailResponse.multiplier.toString()
        // Odds above 250000 are shown as 250000: a total of 312000.4 is formatted as 250000 with
        // two decimals.
        binding.mCouponOddsText.text = FormatUtils.formatTwoDecimals(min(detailResponse.totalOdd.valueOrDefault(), 250000f))
        binding.mCouponAmountText.text = addCurrencySuffix(FormatUtils.formatFloatWithPattern(detailResponse.amount, ",##0.##"))
        // The fee row appears only for multiCount above 1. The total is multiCount times amount,
        // for example 3 x 2.5 = 7.5.
        binding.mPriceLayout.visibility = if (detailResponse.multiCount > 1) View.VISIBLE else View.GONE
        binding.mCouponFeeText.text = detailResponse.multiCount.toString()
        binding.mCouponTotalText.text =
            addCurrencySuffix(FormatUtils.formatFloatWithPattern(detailResponse.multiCount * detailResponse.amount, ",##0.##"))
        binding.mCouponWinText.text =
            addCurrencySuffix(FormatUtils.formatFloatWithPattern(getMaxPossibleEarnings(detailResponse), ",##0.##"))
        // Only WON shows an amount, the summed earnings from getEarning. LOST and COMPLETED show
        // fixed strings, and any other status leaves the text blank.
        binding.mCouponStatusText.text = when (detailResponse.status) {
            "WON" -> addCurrencySuffix(FormatUtils.formatFloatWithPattern(getEarning(detailResponse), ",##0.##"))
            "LOST" -> getString(R.string.coupon_status_lost)
            "COMPLETED" -> getString(R.string.coupon_status_completed)
            else -> ""
        }
        // Only LOST gets the status_lost colour, and every other status uses status_default.
        binding.mCouponStatusText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (detailResponse.status == "LOST") R.color.status_lost else R.color.status_default
            )
        )

        // cancelDate is treated as seconds and multiplied by 1000 for postDelayed: 30 hides the
        // cancel area after 30000 ms. A null or non-positive value hides it right away.
        val cancelDate = detailResponse.cancelDate
        if (cancelDate != null && cancelDate > 0L) {
            binding.mContentLayout.visibility = View.VISIBLE
            setShareButtonVisibility()
            // The cancel button is only available for cancelDate seconds
            cancelHandler.removeCallbacksAndMessages(null)
            cancelHandler.postDelayed({
                binding.mContentLayout.visibility = View.GONE
                setShareButtonVisibility()
            }, cancelDate * 1000)
            // Both branches show the top layout again, undoing an earlier showEmptyState.
            binding.mTopLayout.visibility = View.VISIBLE
            return
        }
        binding.mContentLayout.visibility = View.GONE
        setShareButtonVisibility()
        binding.mTopLayout.visibility = View.VISIBLE
    }

    /**
     * The submit button shows only when neither the cancel area nor the add-to-coupon footer is
     * visible, and the list header takes the opposite state. At any moment exactly one of the two
     * share triggers is visible.
     */
    private fun setShareButtonVisibility() {
        val isCancelVisible = binding.mContentLayout.visibility == View.VISIBLE
        val isAddToCouponVisible = binding.mFooterLayout.visibility == View.VISIBLE
        binding.mSubmitButton.visibility =
            if (!isCancelVisible && !isAddToCouponVisible) View.VISIBLE else View.GONE
        binding.mListHeader.visibility =
            if (binding.mSubmitButton.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun setToolbar() {
        // Won coupons hide the time text and get the coupon_won header and status bar. For other
        // coupons only the status bar is reset, and the header background is left as it is.
        binding.mCouponTimeText.visibility = if (!isCouponWon) View.VISIBLE else View.GONE
        if (isCouponWon) {
            binding.mHeaderLayout.setBackgroundColor(ContextCompat.getColor(MyApplication.currentActivity, R.color.coupon_won))
            binding.mTitleText.text = "T\u0259brikl\u0259r, qazand\u0131n\ud83d\udcb8"
            activity?.setStatusBarTint(R.color.coupon_won)
        } else {
            activity?.setStatusBarTint(R.color.toolbar_default)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun shareCoupon(url: String) {
        // A coupon is shareable only when its status is COMPLETED and it has not been shared on
        // social, with a null flag resolved by orDefault.
        var isShareable = coupon?.status == "COMPLETED"
        if (isShareable) {
            isShareable = !coupon?.sharedOnSocial.orDefault()
        }
        if (isShareable) {
            // A non-null but empty events list passes the first test, because none() on an empty
            // list is true. Null events make the coupon unshareable.
            val events = coupon?.events
            // true when no phase-0 event has started yet or every phase-1 event is still NOT_DETERMINED
            isShareable = (events != null && events.filter { it.phase == 0 }.none { it.date <= System.currentTimeMillis() }) ||
                (events != null && events.filter { it.phase == 1 }.all { it.result == "NOT_DETERMINED" })
        }
        // The sheet opens either way, and the second argument is the negation of shareability. Its
        // callback reports the share through shareOnSocial, whose result comes back through
        // shareResultLiveData.
        ShareCouponBottomSheetDialogFragment().show(true, !isShareable, url) {
            viewModel.shareOnSocial()
        }
        // The analytics event is logged on every share attempt, whatever the shareability.
        AnalyticsTracker.trackEvent("Profil", "Kuponlar\u0131m", "Kupon_link_kopyala")
    }

    private fun startMultipleCouponDetail() {
        // Passes the coupon code, its status and the whole response serialised as JSON under the
        // "oddGroup" key. It then finishes this activity so back navigation does not return here.
        val bundle = Bundle()
        bundle.putString("couponId", viewModel.couponCode)
        bundle.putString("couponStatus", (viewModel.detailLiveData.value?.data as CouponDetailResponse?)?.status)
        bundle.putString("oddGroup", Gson().toJson(viewModel.detailLiveData.value?.data as CouponDetailResponse?))
        Utils.startActivityWithFlags(MultipleCouponDetailActivity::class.java, bundle, false)
        activity?.finish()
    }

    private fun observeViewModel() {
        // Runs for every status, including LOADING, so the ball animation and the refresh spinner
        // stop on the first emission. SUCCESS goes to setData, ERROR shows the empty state with
        // the server message, and other statuses do nothing else.
        viewModel.detailLiveData.observe(viewLifecycleOwner, { resource ->
            binding.mBallAnimation.visibility = View.GONE
            binding.mRefreshLayout.isRefreshing = false

            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    setData(resource.data as CouponDetailResponse?)
                }

                Resource.Status.ERROR -> {
                    showEmptyState(resource.errorModel?.message)
                }

                else -> {}
            }
        })

        // The emitted pair is destructured into isLast and maxCount. When isLast is true, a single
        // confirm cancels by sgCouponId. Otherwise a picker offers 1 to maxCount, and each pick
        // opens its own confirm that cancels that many.
        viewModel.multiCountLiveData.observe(viewLifecycleOwner, { (isLast, maxCount) ->
            if (isLast) {
                val dialog = ConfirmDialog(context)
                    .setTitleText(getString(R.string.cancel_coupon_title))
                    .setMessage(getString(R.string.cancel_coupon_message))
                    .setPositiveText(getString(R.string.cancel_coupon_confirm))
                    .setNegativeText(getString(R.string.cancel_coupon_dismiss))
                    .setIconResId(R.drawable.ic_dialog_warning)
                    .setListener(object : DialogCallback {
                        override fun onConfirm() {
                            viewModel.deleteCoupon(sgCouponId)
                        }

                        override fun onCancel() {
                        }
                    })
                PopupDisplay.showDialog(MyApplication.currentActivity, dialog)
            } else {
                binding.mCancelCouponNumber.setRange(1, maxCount, object : OnValueSelectedListener {
                    override fun onValueSelected(value: Int) {
                        // The picked count is inserted as text into the resource format string,
                        // for example "2" when two copies are chosen.
                        val text = String.format(getString(R.string.cancel_multiple_coupons_message), value.toString())
                        val dialog = ConfirmDialog(context)
                            .setTitleText(getString(R.string.cancel_coupon_title))
                            .setMessage(text)
                            .setPositiveText(getString(R.string.cancel_coupon_confirm))
                            .setNegativeText(getString(R.string.cancel_coupon_dismiss))
                            .setIconResId(R.drawable.ic_dialog_warning)
                            .setListener(object : DialogCallback {
                                override fun onConfirm() {
                                    viewModel.deleteCoupons(value)
                                }

                                override fun onCancel() {
                                }
                            })
                        PopupDisplay.showDialog(MyApplication.currentActivity, dialog)
                    }
                })
            }
        })

        // The progress dialog is hidden for every status and shown again only on LOADING. On
        // SUCCESS with successCount above 0, the refund is tracked and the cached balance is
        // reset. Otherwise the server errors are joined, or the message stays null when the
        // response is null. Either popup button finishes the activity.
        viewModel.deleteLiveData.observe(viewLifecycleOwner, { resource ->
            hideProgressDialog()
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val response = resource.data as CancelCouponResponse?
                    var message: String? = null
                    if ((response?.successCount ?: 0) > 0) {
                        message = getString(R.string.coupon_cancelled_success)
                        GoogleAnalyticsTracker.instance?.trackRefund(sgCouponId)
                        UserDataCache.resetBalance()
                    } else {
                        response?.errors?.let { message = it.joinErrorMessages() }
                    }
                    PopupDisplay.showCallbackPopup(
                        MyApplication.currentActivity, null, message, "BA\u011eLA", 0,
                        object : DialogCallback {
                            override fun onConfirm() {
                                activity?.finish()
                            }

                            override fun onCancel() {
                                activity?.finish()
                            }
                        })
                }

                Resource.Status.ERROR -> {
                    // Errors here go through Utils.getErrorMessage, while the multi-cancel
                    // observer below shows the raw message.
                    PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, Utils.getErrorMessage(resource.errorModel))
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()
                }

                else -> {}
            }
        })

        // Same flow as the single cancel, but the success text uses viewModel.selectedIndex.
        // Confirming reloads while hasMoreCoupons() is true and finishes the activity otherwise.
        // Cancelling only closes the popup and leaves the screen as it is.
        viewModel.deleteCouponsLiveData.observe(viewLifecycleOwner, { resource ->
            hideProgressDialog()
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val response = resource.data as CancelCouponResponse?
                    val message: String?
                    if ((response?.successCount ?: 0) > 0) {
                        message = String.format(
                            getString(R.string.coupons_cancelled_success),
                            viewModel.selectedIndex.toString()
                        )
                        GoogleAnalyticsTracker.instance?.trackRefund(sgCouponId)
                        UserDataCache.resetBalance()
                    } else {
                        message = response?.errors?.joinErrorMessages()
                    }
                    PopupDisplay.showCallbackPopup(
                        MyApplication.currentActivity, null, message, "Ba\u011fla", R.drawable.ic_dialog_info,
                        object : DialogCallback {
                            override fun onConfirm() {
                                if (viewModel.hasMoreCoupons()) {
                                    viewModel.loadCoupon()
                                    return
                                }
                                activity?.finish()
                            }

                            override fun onCancel() {
                            }
                        })
                }

                Resource.Status.ERROR -> {
                    PopupDisplay.showSimplePopup(
                        MyApplication.currentActivity, null, resource.errorModel?.message.orEmpty()
                    )
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()
                }

                else -> {}
            }
        })

        // A successful response forwards its data to sendCoupon. A null body shows the not-found
        // popup instead, and errors show the server message or an empty one.
        viewModel.eventDetailsLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val response = resource.data as EventsMarketsResponse?
                    if (response != null) {
                        viewModel.sendCoupon(response.data)
                    } else {
                        PopupDisplay.showSimplePopup(
                            MyApplication.currentActivity, null, getString(R.string.events_markets_not_found)
                        )
                    }
                }

                Resource.Status.ERROR -> {
                    PopupDisplay.showSimplePopup(
                        MyApplication.currentActivity, null, resource.errorModel?.message.orEmpty()
                    )
                }

                else -> {}
            }
        })

        // Success shows a snackbar, and errors use the same getErrorMessage path as the single
        // cancel. Other statuses are ignored.
        viewModel.addToCouponLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    showSnackbar(getString(R.string.added_to_coupon_success), R.color.snackbar_success, 44)
                }

                Resource.Status.ERROR -> {
                    PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, Utils.getErrorMessage(resource.errorModel))
                }

                else -> {}
            }
        })

        // The share result text is shown as it arrives, with no status check.
        viewModel.shareResultLiveData.observe(viewLifecycleOwner, { message ->
            PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, message)
        })

        // The footer is the add-to-coupon area. Because share-button visibility depends on it,
        // that visibility is recomputed after every change.
        viewModel.allEventsAvailableLiveData.observe(viewLifecycleOwner, { isVisible ->
            binding.mFooterLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            setShareButtonVisibility()
        })

        // Only success is handled. The response id, or an empty string when the response is null,
        // becomes the URL passed to shareCoupon.
        viewModel.shortLinkLiveData.observe(viewLifecycleOwner, { resource ->
            resource.onSuccess { response ->
                shareCoupon((response as ShortenerSharedUrlResponse?)?.id.orEmpty())
            }
        })
    }

    /**
     * Puts sgCouponId on the system clipboard as a plain-text clip, replacing the current primary
     * clip. It is reached from the action dialog's confirm button.
     */
    fun copyCouponNo(){
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Kupon no", sgCouponId)
        clipboard.setPrimaryClip(clip)
    }


}
