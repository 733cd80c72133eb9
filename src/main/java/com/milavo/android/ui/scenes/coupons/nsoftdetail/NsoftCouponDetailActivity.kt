package com.milavo.android.ui.scenes.coupons.nsoftdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.milavo.android.R
import com.milavo.android.network.base.Resource
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.nsoft.coupon.NsoftCouponDetailUiModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.onSuccessOrError
import extensions.orEmpty
import app.coupon.period.GameType
import keno.coupon.SharedLinkViewModel

@AndroidEntryPoint
class NsoftCouponDetailActivity : Hilt_NsoftCouponDetailActivity() {
    override val layoutResId: Int = R.layout.activity_nsoft_coupon_detail
    override val viewModelClass: Class<SharedLinkViewModel> = SharedLinkViewModel::class.java

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        readTicketExtra()
        observeShareUrl()
        bindBackButton()
    }

    fun bindCoupon(model: NsoftCouponDetailUiModel) {
        binding.textEarningAmount.text = model.earningAmountText
        // The earning row is hidden when its text is null or empty, so no blank line shows.
        binding.textEarningAmount.visibility =
            if (model.earningAmountText.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.timeText.text = model.couponAmountText
        binding.subtitleText.text = model.dateText
        binding.priceText.text = model.gameNameText
        binding.countText.text = model.couponNumberText

        binding.oddsText.setOnClickListener { openGameClick(model, it) }
        binding.iconView.setOnClickListener { copyCouponClick(model, it) }
        binding.badgeView.setOnClickListener { shareCouponClick(this, model, it) }
    }

    fun bindBackButton() {
        binding.actionButton.setOnClickListener { backClick(this, it) }
    }

    private fun readTicketExtra() {
        // This is set before any binding so LiveData-backed layout expressions follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this

        intent.extras?.apply {
            // Without a "ticket" extra nothing is bound: the texts keep their layout values and
            // the game, copy and share views get no click listeners.
            getParcelable<NsoftCouponDetailUiModel>("ticket")?.let { model ->
                bindCoupon(model)
            }
        }
    }

    private fun observeShareUrl() {
        viewModel.shortenedLink.observe(this, Observer { onShareUrlResource(this, it) })
    }

    /**
     * Nothing is returned here. The shortened link arrives through the shortenedLink observer
     * registered in onCreate, which then opens the share sheet.
     */
    fun shareCouponLink(url: String) {
        viewModel.shortenLink(url)
    }

    private fun showShareSheet(url: String) {
        ShareCouponBottomSheetDialogFragment().show(false, false, url)
    }

    companion object {
        /**
         * This screen always opens the game as "ixnozo", while the shared-coupon screen can pass
         * "digital".
         */
        private fun openGameClick(model: NsoftCouponDetailUiModel, view: View) {
            Bundle().apply {
                putSerializable("gameType", GameType.NSOFT)
                putString("fromType", "ixnozo")
                putString("gameName", model.gameName)
                Utils.startActivity2(GameWebViewActivity::class.java, this)
            }
        }

        private fun copyCouponClick(model: NsoftCouponDetailUiModel, view: View) {
            Utils.copyToClipboard(model.copyText)
        }

        private fun shareCouponClick(
            activity: NsoftCouponDetailActivity,
            model: NsoftCouponDetailUiModel,
            view: View
        ) {
            activity.shareCouponLink(model.shareCouponUrl)
        }

        private fun backClick(activity: NsoftCouponDetailActivity, view: View) {
            activity.onBackPressed()
        }

        private fun onShareUrlResource(
            activity: NsoftCouponDetailActivity,
            resource: Resource<ShortenerSharedUrlResponse>
        ) {
            // Both success and error reach the share sheet, so it opens even when shortening the
            // link fails.
            resource.onSuccessOrError { onShareUrlResponse(activity, it) }
        }

        private fun onShareUrlResponse(
            activity: NsoftCouponDetailActivity,
            response: ShortenerSharedUrlResponse?
        ) {
            // A null response or a null id is passed on as an empty string.
            activity.showShareSheet(response?.id.orEmpty())
        }
    }
}
