/*
 * Shows the details of an Nsoft coupon taken from the launching intent and wires its buttons to
 * open the game, copy the coupon text and share it. Sharing goes round the view model: a click
 * asks SharedLinkViewModel to shorten the coupon URL, the shortenedLink observer gets the result,
 * and only then is the share sheet shown. The click handlers live in the companion object and take
 * the activity as an argument, so they reach the screen only through that reference.
 */
package com.milavo.android.ui.scenes.coupons.nsoftdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.milavo.android.R
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.nsoft.coupon.NsoftCouponDetailUiModel
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.NsoftCouponDetailBinding
import app.extensions.onSuccessOrError
import app.coupon.period.GameType
import keno.coupon.SharedLinkViewModel

@AndroidEntryPoint
class NsoftCouponDetailActivity : Hilt_NsoftCouponDetailActivity() {
    override val layoutId: Int = R.layout.activity_nsoft_coupon_detail
    /**
     * The binding and viewModel come from the base class; screen and vm cast them to the types
     * that match these two overrides, so changing either override means changing the matching
     * cast.
     */
    override fun getViewModelClass(): Class<out BaseViewModel> = SharedLinkViewModel::class.java

    private inline val screen get() = binding as NsoftCouponDetailBinding

    private inline val vm get() = viewModel as SharedLinkViewModel

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is read and bound first, so the coupon buttons get their listeners before the
        // back button does.
        readTicketExtra()
        observeShareUrl()
        bindBackButton()
    }

    fun bindCoupon(model: NsoftCouponDetailUiModel) {
        screen.textEarningAmount.text = model.earningAmountText
        screen.textEarningAmount.visibility =
            if (model.earningAmountText.isNullOrEmpty()) View.GONE else View.VISIBLE

        screen.timeText.text = model.couponAmountText
        screen.subtitleText.text = model.dateText
        screen.priceText.text = model.gameNameText
        screen.countText.text = model.couponNumberText

        // Each listener captures this model, so binding another coupon replaces all three.
        screen.oddsText.setOnClickListener { openGameClick(model, it) }
        screen.iconView.setOnClickListener { copyCouponClick(model, it) }
        screen.badgeView.setOnClickListener { shareCouponClick(this, model, it) }
    }

    fun bindBackButton() {
        screen.actionButton.setOnClickListener { backClick(this, it) }
    }

    private fun readTicketExtra() {
        // The lifecycle owner is set before anything is bound, so LiveData used by the layout
        // follows this activity's lifecycle.
        screen.lifecycleOwner = this

        // With no extras, or no "ticket" parcel, nothing is bound: the fields keep their layout
        // values and only the back button responds.
        intent.extras?.apply {
            getParcelable<NsoftCouponDetailUiModel>("ticket")?.let { model ->
                bindCoupon(model)
            }
        }
    }

    private fun observeShareUrl() {
        // The observer follows the activity's lifecycle, and each shortened-link result it
        // receives opens a new share sheet.
        vm.shortenedLink.observe(this, Observer { onShareUrlResource(this, it) })
    }

    fun shareCouponLink(url: String) {
        vm.shortenLink(url)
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
                Utils.startActivity(GameWebViewActivity::class.java, this)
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
            resource: Resource<Any>
        ) {
            // The payload is cast to a nullable ShortenerSharedUrlResponse before it is handed on.
            resource.onSuccessOrError { onShareUrlResponse(activity, it as ShortenerSharedUrlResponse?) }
        }

        private fun onShareUrlResponse(
            activity: NsoftCouponDetailActivity,
            response: ShortenerSharedUrlResponse?
        ) {
            // A null response or a null id reaches the sheet as an empty string.
            activity.showShareSheet(response?.id.orEmpty())
        }
    }
}
