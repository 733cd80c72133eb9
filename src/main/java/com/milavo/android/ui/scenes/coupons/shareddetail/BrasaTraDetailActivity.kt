/*
 * Shows the details of a shared coupon and lets the user share it as a shortened link. onCreate
 * attaches the view model to the binding, registers the observers, reads the coupon id and saved
 * flag from the intent, and then asks the view model to load the coupon. Coupon results control
 * the progress dialog and then fill the screen, show a not-found view or show an error popup. Both
 * share views ask the view model to shorten a link built from the coupon id. The shortened result
 * comes back through an observer and opens the share bottom sheet.
 */
package com.milavo.android.ui.scenes.coupons.shareddetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.coupon.detail.CouponDetailViewModel
import app.extensions.addCurrencySuffix
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.extensions.prepend
import app.extensions.setStatusBarTint
import app.extensions.valueOrDefault
import app.support2.ColorUtils
import app.ui.binding.BetCouponBinding
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class BrasaTraDetailActivity : Hilt_BrasaTraDetailActivity() {

    /**
     * Filled from the "publicCouponId" extra in onCreate and stays null without extras; it is used
     * both to load the coupon and to build the share link.
     */
    private var couponId: String? = null

    /**
     * Filled from the "isSaved" extra and passed to the loader together with the coupon id.
     */
    private var isSaved: Boolean? = null

    private inline val vm get() = viewModel as CouponDetailViewModel

    private inline val screen get() = binding as BetCouponBinding

    override val layoutId: Int = R.layout.fragment_coupon

    override fun getViewModelClass() = CouponDetailViewModel::class.java

    /**
     * Each observer is tied to this activity's lifecycle and forwards to one handler; the casts
     * assume the view model publishes these resource types.
     */
    private fun observeUiState(){

        vm.couponResource.observe(this){
            handleCouponResource(it as Resource<CouponDetailResponse>)
        }


        vm.rowsLd.observe(this){
            updateShareButtons(it)
        }

        vm.isLoading.observe(this){
            updateBallAnimation(it)
        }

        vm.tuneLiveData.observe(this) {
            handleShareUrlResource(it as Resource<ShortenerSharedUrlResponse>)
        }
    }

    private fun showShareDialog(couponId: String?) {
        ShareCouponBottomSheetDialogFragment().show(link = couponId) { }
    }

    /**
     * A null response body gives the share sheet an empty link string because of orEmpty.
     */
    private fun handleShareUrlResource(resource: Resource<ShortenerSharedUrlResponse>) {
        resource.onSuccessOrError {
            val response = it
            showShareDialog(response?.id.orEmpty())
        }
    }

    /**
     * sumLayout is visible only while the view model reports loading.
     */
    private fun updateBallAnimation(isLoading: Boolean) {
        screen.sumLayout.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }


    /**
     * The dialog is hidden first so each status starts without one; only LOADING opens it again,
     * and ERROR falls back to empty popup text when there is no message.
     */
    private fun handleCouponResource(resource: Resource<CouponDetailResponse>) {
        hideProgressDialog()
        when (resource.status) {
            Resource.Status.SUCCESS -> showCouponDetail(resource.data)
            Resource.Status.ERROR -> PopupDisplay.showSimplePopup(this, null, resource.errorModel?.message.orEmpty())
            Resource.Status.LOADING -> showProgressDialog()
            else -> {

            }
        }
    }


    /**
     * Example: with addedToCoupon true and a status other than "WON", the submit button and header
     * show and the footer hides; with false, only the footer shows. A "WON" status hides both
     * share views whatever the flag is.
     */
    private fun updateShareButtons(addedToCoupon: Boolean) {
        screen.submitCouponButton.visibility = if (addedToCoupon) View.VISIBLE else View.GONE
        if (vm.status == "WON") {
            screen.vFooter.visibility = View.GONE
            screen.vHeader.visibility = View.GONE
        } else {
            screen.vFooter.visibility = if (addedToCoupon) View.GONE else View.VISIBLE
            screen.vHeader.visibility = if (addedToCoupon) View.VISIBLE else View.GONE
        }
    }

    /**
     * The shortened result arrives through tuneLiveData and handleShareUrlResource opens the
     * sheet.
     */
    private fun onShareButtonClick(view: View) {
        vm.shortenLink(couponId.prepend("https://www.brasatra.example/paylasilan-kupon/idman-novleri/"))
    }

    private fun onShareBigClick(view: View) {
        vm.shortenLink(couponId.prepend("https://www.brasatra.example/paylasilan-kupon/idman-novleri/"))
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * hideProgressDialog runs on both paths, so the dialog closes whether the coupon was bound or
     * not found.
     */
    fun showCouponDetail(coupon: CouponDetailResponse?) {
        if (coupon != null) {
            bindCouponDate(coupon)
            bindCouponDetails(coupon)
        } else {
            showNotFound()
        }
        hideProgressDialog()
    }

    /**
     * Amounts use the pattern "#,##0.##", so 1234.5 becomes "1,234.5"; the sum is multiCount times
     * amount, so 3 and 10 give "30" plus the currency suffix.
     */
    fun bindCouponDetails(coupon: CouponDetailResponse) {
        val earningsText =
            addCurrencySuffix(FormatUtils.formatFloatWithPatternDecimals(coupon.earnings.valueOrDefault(), "#,##0.##"))
        screen.oneValue.text = if (coupon.status == "WON") {
            getString(
                R.string.coupon_result_format,
                earningsText
            )
        } else {
            getString(R.string.coupon_result_pending)
        }
        screen.twoTitle.text = coupon.combination
        screen.twoValue.text = vm.calculateStake(coupon)
        screen.threeTitle.text = coupon.events?.size.toString()
        screen.threeValue.text = coupon.multiplier.toString()
        // Total odds are capped before formatting, so 300000 is shown as "250000.00"-style
        // two-decimal text of 250000.
        screen.fourTitle.text =
            FormatUtils.formatTwoDecimals(min(coupon.totalOdd.valueOrDefault(), 250000f))
        screen.fourValue.text =
            addCurrencySuffix(FormatUtils.formatFloatWithPatternDecimals(coupon.amount * 1.0f, "#,##0.##"))

        // The multi-count row is shown only when more than one coupon is counted.
        screen.firstContainer.isVisible = coupon.multiCount > 1
        screen.sumTitle.text = coupon.multiCount.toString()
        screen.sumValue.text = addCurrencySuffix(
            FormatUtils.formatFloatWithPatternDecimals(coupon.multiCount * coupon.amount * 1.0f, "#,##0.##")
        )
        screen.winTitle.text = addCurrencySuffix(
            FormatUtils.formatFloatWithPatternDecimals(
                coupon.multiCount * coupon.maxPossibleEarnings, "#,##0.##"
            )
        )

        // A won coupon shows its earnings in place of a status label
        screen.firstText.text = when (coupon.status) {
            "WON" -> earningsText
            "LOST" -> getString(R.string.coupon_status_lost)
            "COMPLETED" -> getString(R.string.coupon_status_completed)
            else -> ""
        }
        // A won coupon tints both the status bar and the content background; other statuses reset
        // only the status bar and leave the background unchanged.
        if (coupon.status == "WON") {
            setStatusBarTint(R.color.coupon_won)
            screen.contentLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.coupon_won))
        } else setStatusBarTint(R.color.toolbar_default)
    }

    fun bindCouponDate(coupon: CouponDetailResponse) {
        // A null couponDate is replaced through orDefault before relative formatting.
        screen.oneTitle.text =
            DateUtils.formatRelativeTimestamp(
                coupon.couponDate.orDefault(),
                "dd MMMM yyyy, HH:mm"
            )
    }

    private fun showNotFound() {
        screen.rootView.visibility = View.GONE
        screen.vEmpty.show(
            null,
            "Kupon Detalı  bulunamadı"
        )
    }

    /**
     * The binding gets the view model and lifecycle owner before anything observes, and the extras
     * are read before the load so couponId is set when the request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen.setViewModel(vm)
        screen.lifecycleOwner = this

        observeUiState()

        // Bundle.getBoolean returns false when "isSaved" is absent, so isSaved is non-null
        // whenever extras exist.
        intent.extras?.apply {
            couponId = getString("publicCouponId")
            isSaved = getBoolean("isSaved")
        }



        vm.loadCouponByCode(couponId, isSaved)

        screen.vHeader.setOnClickListener(this::onShareButtonClick)

        screen.vFooter.setOnClickListener(this::onShareBigClick)

        screen.closeIcon.setOnClickListener(this::onBackClick)
    }
}
