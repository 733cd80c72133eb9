package com.milavo.android.ui.scenes.coupons.shareddetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.coupon.detail.CouponDetailViewModel
import extensions.addCurrencySuffix
import extensions.onSuccessOrError
import extensions.orDefault
import extensions.orEmpty
import extensions.prefix
import extensions.setStatusBarTint
import extensions.valueOrDefault
import resources.ColorResources
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.support2.ColorUtils
import app.util.DateUtils
import util.formatFloatWithPatternDecimals
import util.formatTwoDecimals
import com.milavo.android.network.base.Resource
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.PopupDisplay
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

/**
 * Shows a shared coupon fetched by its public id, with share buttons that turn the coupon id into
 * a shortened link.
 */
@AndroidEntryPoint
class BrasaTraDetailActivity : Hilt_BrasaTraDetailActivity() {

    private var couponId: String? = null

    private var isSaved: Boolean? = null

    override val layoutId: Int = LayoutIds.fragment_coupon

    override val viewModelClass: Class<CouponDetailViewModel>
        get() = CouponDetailViewModel::class.java

    private fun observeUiState(){

        viewModel.couponLiveData.observe(this){
            handleCouponResource(it)
        }


        viewModel.rowsLiveData.observe(this){
            updateShareButtons(it)
        }

        viewModel.loadingLiveData.observe(this){
            updateBallAnimation(it)
        }

        viewModel.shareLink.observe(this) {
            handleShareUrlResource(it)
        }
    }

    private fun showShareDialog(couponId: String?) {
        ShareCouponBottomSheetDialogFragment().show(couponId = couponId) { }
    }

    private fun handleShareUrlResource(resource: Resource<ShortenerSharedUrlResponse>) {
        onSuccessOrError(resource) {
            val response = it
            // A null response still opens the dialog, with an empty id.
            showShareDialog(response?.id.orEmpty())
        }
    }

    private fun updateBallAnimation(isLoading: Boolean) {
        binding.ballAnimLayout.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }


    private fun handleCouponResource(resource: Resource<CouponDetailResponse>) {
        // Every status first hides the dialog, so LOADING re-shows it and SUCCESS or ERROR leaves
        // it hidden.
        hideProgressDialog()
        when (resource.status) {
            Resource.Status.SUCCESS -> showCouponDetail(resource.data)
            // A missing error message still opens the popup, with empty text.
            Resource.Status.ERROR -> PopupDisplay.helper.showInfoPopup(this, null, resource.errorModel?.message.orEmpty())
            Resource.Status.LOADING -> showProgressDialog()
            else -> {

            }
        }
    }


    private fun updateShareButtons(addedToCoupon: Boolean) {
        binding.btnAddToCoupon.visibility = if (addedToCoupon) View.VISIBLE else View.GONE
        // A won coupon hides both share buttons whatever addedToCoupon is. Otherwise exactly one
        // of btnShareBig and btnShare1 is visible.
        if (viewModel.status == "WON") {
            binding.btnShareBig.visibility = View.GONE
            binding.btnShare1.visibility = View.GONE
        } else {
            binding.btnShareBig.visibility = if (addedToCoupon) View.GONE else View.VISIBLE
            binding.btnShare1.visibility = if (addedToCoupon) View.VISIBLE else View.GONE
        }
    }

    private fun onShareButtonClick(view: View) {
        // The link is the fixed share URL with couponId appended, and couponId comes from the
        // launching intent.
        viewModel?.shortenLink(couponId.prefix("https://www.brasatra.example/paylasilan-kupon/idman-novleri/"))
    }

    private fun onShareBigClick(view: View) {
        viewModel?.shortenLink(couponId.prefix("https://www.brasatra.example/paylasilan-kupon/idman-novleri/"))
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    fun showCouponDetail(coupon: CouponDetailResponse?) {
        if (coupon != null) {
            bindCouponDate(coupon)
            bindCouponDetails(coupon)
        } else {
            showNotFound()
        }
        hideProgressDialog()
    }

    fun bindCouponDetails(coupon: CouponDetailResponse) {
        val earningsText =
            addCurrencySuffix(coupon.earnings.valueOrDefault().formatFloatWithPatternDecimals("#,##0.##"))
        binding.resultText.text = if (coupon.status == "WON") {
            getString(
                StringResources.coupon_result_format,
                earningsText
            )
        } else {
            getString(StringResources.coupon_result_pending)
        }
        binding.combinationText.text = coupon.combination
        binding.stakeText.text = viewModel.calculateStake(coupon)
        binding.eventsCountText.text = coupon.events?.size.toString()
        binding.multiplierText.text = coupon.multiplier.toString()
        // Odds are capped for display, so 300000 is shown as 250000 with two decimals.
        binding.totalOddText.text =
            min(coupon.totalOdd.valueOrDefault(), 250000f).formatTwoDecimals()
        binding.amountText.text =
            addCurrencySuffix((coupon.amount * 1.0f).formatFloatWithPatternDecimals("#,##0.##"))

        // The multi panel shows only for more than one copy, but its texts are filled either way.
        binding.lytMultiCoupon.isVisible = coupon.multiCount > 1
        binding.multiCountText.text = coupon.multiCount.toString()
        // Total stake across copies, so 3 copies of 2 gives "6".
        binding.multiAmountText.text = addCurrencySuffix(
            (coupon.multiCount * coupon.amount * 1.0f).formatFloatWithPatternDecimals("#,##0.##")
        )
        binding.maxPossibleText.text = addCurrencySuffix(
            (coupon.multiCount * coupon.maxPossibleEarnings).formatFloatWithPatternDecimals(
                "#,##0.##"
            )
        )

        // A won coupon shows its earnings in place of a status label
        binding.statusText.text = when (coupon.status) {
            "WON" -> earningsText
            "LOST" -> getString(StringResources.ticket_status_lost)
            "COMPLETED" -> getString(StringResources.ticket_status_completed)
            else -> ""
        }
        // Only a won coupon recolours the banner. Every other status keeps its banner colour and
        // only the status bar turns blue.
        if (coupon.status == "WON") {
            setStatusBarTint(ColorResources.statusGain)
            binding.statusBanner.setBackgroundColor(ColorUtils.getColor(this, ColorResources.statusGain))
        } else setStatusBarTint(ColorResources.primaryBlue)
    }

    fun bindCouponDate(coupon: CouponDetailResponse) {
        binding.couponDateText.text =
            DateUtils.helper.formatRelativeTimestamp(
                coupon.couponDate.orDefault(),
                "dd MMMM yyyy, HH:mm"
            )
    }

    private fun showNotFound() {
        binding.contentContainer.visibility = View.GONE
        binding.emptyStateView.show(
            null,
            "Kupon Detalı  bulunamadı"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        observeUiState()

        intent.extras?.apply {
            couponId = getString("publicCouponId")
            // getBoolean gives false when the key is absent, so isSaved is null only when there
            // are no extras at all.
            isSaved = getBoolean("isSaved")
        }



        // couponId may be null here if the intent lacked "publicCouponId".
        viewModel.loadCouponByCode(couponId, isSaved)

        binding.btnShare1.setOnClickListener(this::onShareButtonClick)

        binding.btnShareBig.setOnClickListener(this::onShareBigClick)

        binding.backButton.setOnClickListener(this::onBackClick)
    }
}
