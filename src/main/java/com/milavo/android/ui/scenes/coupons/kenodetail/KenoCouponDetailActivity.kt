package com.milavo.android.ui.scenes.coupons.kenodetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.milavo.android.R
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity
import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SessionFlags
import com.milavo.android.utils.helpers.SessionFlags2
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailUiModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.KenoCouponDetailBinding
import extensions.fromHtmlCompat
import extensions.onSuccessOrError
import extensions.orEmpty
import keno.coupon.KenoCouponDetailAdapter
import keno.coupon.SharedLinkViewModel
import mappers.DrawListMapper

@AndroidEntryPoint
class KenoCouponDetailActivity : Hilt_KenoCouponDetailActivity<KenoCouponDetailBinding, SharedLinkViewModel>() {

	override val layoutId: Int = R.layout.activity_keno_coupon_detail

	override val viewModelClass: Class<SharedLinkViewModel> = SharedLinkViewModel::class.java

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindTicketFromIntent()
		observeShareUrl()
	}

	private fun bindTicketFromIntent() {
		// The share click reads binding.viewModel, so it must be set here or sharing does nothing.
		binding.viewModel = viewModel
		binding.lifecycleOwner = this

		// With no extras or no "ticket" parcel nothing is bound, including every click listener
		// wired in bindDetails.
		intent.extras?.also {
			val ticket = it.getParcelable<KenoCouponDetailUiModel>("ticket")
			ticket?.let { data ->
				bindDetails(data)
				bindDrawsList(data)
			}
		}
	}

	private fun observeShareUrl() {
		viewModel.shortenedLink.observe(this, Observer { resource ->
			resource.onSuccessOrError {
				// Runs on error as well as success, so the sheet opens even when shortening
				// failed.
				showShareDialog(this, it)
			}
		})
	}

	private fun showShareDialog(
		activity: KenoCouponDetailActivity,
		shortedLinkResponse: ShortenerSharedUrlResponse?
	) {
		// A null response or null id gives an empty string as the share URL.
		activity.showShareSheet(shortedLinkResponse?.id.orEmpty())
	}

	private fun showShareSheet(shareUrl: String) {
		ShareCouponBottomSheetDialogFragment().show(false, false, shareUrl)
	}

	companion object {

		fun onBackClick(
			activity: KenoCouponDetailActivity, view: View
		) {
			activity.onBackPressed()
		}

		fun onOpenTicketClick(
			ticket: KenoCouponDetailUiModel,
			activity: KenoCouponDetailActivity,
			view: View
		) {
			if (ticket.isEkspressKeno) {
				SessionFlags2.isFirstFlag
			} else {
				SessionFlags.isDataLoaded
			}
			activity.openTicket(isExpress = ticket.isEkspressKeno)
		}

		fun onEditTicketClick(
			ticket: KenoCouponDetailUiModel,
			activity: KenoCouponDetailActivity,
			view: View
		) {
			activity.openTicket(isExpress = ticket.isEkspressKeno, ticket)
		}

		fun onShareClick(
			binding: KenoCouponDetailBinding,
			ticket: KenoCouponDetailUiModel,
			view: View
		) {
			binding.viewModel?.shortenLink(ticket.shareTicketUrl)
		}
	}

	fun bindDetails(ticketDetail: KenoCouponDetailUiModel) {
		binding.textEarningAmount.text = ticketDetail.earningAmountText
		// Hidden for both null and empty text.
		binding.textEarningAmount.visibility =
			if (ticketDetail.earningAmountText.isNullOrEmpty()) View.GONE else View.VISIBLE

		binding.closeButton.setOnClickListener { onBackClick(this, it) }
		binding.ticketHeader.setOnClickListener { onOpenTicketClick(ticketDetail, this, it) }
		binding.editOption.setOnClickListener { onEditTicketClick(ticketDetail, this, it) }
		binding.shareOption.setOnClickListener { onShareClick(binding, ticketDetail, it) }

		binding.misliText.text = ticketDetail.misliText
		binding.channelText.text = ticketDetail.ticketPriceText?.fromHtmlCompat()
		binding.tvMultiplier.text = ticketDetail.multiplierText
		// Non-express tickets hide the multiplier and move the misli text to the start of the header.
		if (!ticketDetail.isEkspressKeno) {
			binding.tvMultiplier.visibility = View.GONE
			// Fresh params replace any rules misliText had in its old parent.
			val params = RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			params.addRule(RelativeLayout.ALIGN_PARENT_START)
			(binding.misliText.parent as? ViewGroup)?.removeView(binding.misliText)
			binding.contentHeader.addView(
				binding.misliText,
				params
			)
		}
	}

	fun bindDrawsList(ticketDetail: KenoCouponDetailUiModel) {
		val adapter = KenoCouponDetailAdapter()
		adapter.setList(DrawListMapper.map(ticketDetail.ticketDraws))
		binding.recyclerList.adapter = adapter
	}

	fun openTicket(isExpress: Boolean, eketTicket: KenoCouponDetailUiModel? = null) {
		val bundle = Bundle().apply {
			// The key is always present; with no ticket its value is null, so the ticket screen
			// opens without prefilled data.
			putParcelable("ticket", eketTicket?.bundleModel)
		}
		if (isExpress) {
			// The flag is set before the activity starts so the target screen can read it.
			SessionFlags2.isFirstFlag = true
			Utils.startActivity(ExpressKenoTicketActivity::class.java, bundle)
		} else {
			SessionFlags.isDataLoaded = true
			Utils.startActivity(SuperKenoTicketActivity::class.java, bundle)
		}
	}

}
