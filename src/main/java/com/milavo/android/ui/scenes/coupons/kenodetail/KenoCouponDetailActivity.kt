/*
 * Shows a keno coupon handed over in the intent extras under "ticket": it fills the header texts,
 * lists the ticket's draws and sets click handlers to close, open, edit or share the ticket. Each
 * click goes through a companion function that calls back into the activity. Opening or editing
 * sets the express or super keno state flag and then starts the matching ticket activity with a
 * bundle. Sharing asks SharedLinkViewModel to shorten the ticket's share URL. The shortenedLink
 * observer, registered in onCreate, then opens the share bottom sheet with the response id.
 */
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
import com.milavo.android.utils.helpers.SuperKenoState
import com.milavo.android.utils.helpers.ExpressKenoState
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailUiModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.KenoCouponDetailBinding
import app.extensions.onSuccessOrError
import app.extensions.toSpanned
import com.milavo.presentation.base.BaseViewModel
import keno.coupon.KenoCouponDetailAdapter
import keno.coupon.SharedLinkViewModel
import mappers.DrawListMapper

@AndroidEntryPoint
class KenoCouponDetailActivity : Hilt_KenoCouponDetailActivity() {

	override val layoutId: Int = R.layout.activity_keno_coupon_detail

	override fun getViewModelClass(): Class<out BaseViewModel> = SharedLinkViewModel::class.java

	/**
	 * The cast throws ClassCastException if the inflated binding is not a KenoCouponDetailBinding.
	 */
	private inline val screen get() = binding as KenoCouponDetailBinding

	private inline val vm get() = viewModel as SharedLinkViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindTicketFromIntent()
		observeShareUrl()
	}

	private fun bindTicketFromIntent() {
		// onShareClick reads binding.viewModel with a safe call, so without this assignment a
		// share tap would silently do nothing.
		screen.viewModel = vm
		screen.lifecycleOwner = this

		// With no extras or no "ticket" parcel, nothing is bound, and the header texts, draws list
		// and all four click listeners stay unset.
		intent.extras?.also {
			val ticket = it.getParcelable<KenoCouponDetailUiModel>("ticket")
			ticket?.let { data ->
				bindDetails(data)
				bindDrawsList(data)
			}
		}
	}

	private fun observeShareUrl() {
		vm.shortenedLink.observe(this, Observer { resource ->
			resource.onSuccessOrError {
				// The cast accepts null, so a null payload still opens the sheet, with an empty
				// URL.
				showShareDialog(this, it as ShortenerSharedUrlResponse?)
			}
		})
	}

	private fun showShareDialog(
		activity: KenoCouponDetailActivity,
		shortedLinkResponse: ShortenerSharedUrlResponse?
	) {
		// The response id serves as the shared URL, and a null response or id becomes "".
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
				ExpressKenoState.isFirstFlag()
			} else {
				SuperKenoState.isDataLoaded()
			}
			// Opening passes no ticket, so openTicket puts a null parcelable under "ticket".
			activity.openTicket(isExpress = ticket.isEkspressKeno)
		}

		fun onEditTicketClick(
			ticket: KenoCouponDetailUiModel,
			activity: KenoCouponDetailActivity,
			view: View
		) {
			// Editing passes the ticket, so its bundleModel reaches the ticket screen.
			activity.openTicket(isExpress = ticket.isEkspressKeno, ticket)
		}

		fun onShareClick(
			binding: KenoCouponDetailBinding,
			ticket: KenoCouponDetailUiModel,
			view: View
		) {
			// The shortened result is not returned here; it arrives through the shortenedLink
			// observer.
			binding.viewModel?.shortenLink(ticket.shareTicketUrl)
		}
	}

	fun bindDetails(ticketDetail: KenoCouponDetailUiModel) {
		screen.textEarningAmount.text = ticketDetail.earningAmountText
		// A null or empty earning text collapses the view with GONE, so it takes no space.
		screen.textEarningAmount.visibility =
			if (ticketDetail.earningAmountText.isNullOrEmpty()) View.GONE else View.VISIBLE

		screen.closeButton.setOnClickListener { onBackClick(this, it) }
		screen.ticketHeader.setOnClickListener { onOpenTicketClick(ticketDetail, this, it) }
		screen.editOption.setOnClickListener { onEditTicketClick(ticketDetail, this, it) }
		screen.shareOption.setOnClickListener { onShareClick(screen, ticketDetail, it) }

		screen.misliText.text = ticketDetail.misliText
		screen.channelText.text = ticketDetail.ticketPriceText?.toSpanned()
		screen.tvMultiplier.text = ticketDetail.multiplierText
		// Non-express tickets hide the multiplier and move the misli text to the start of the header.
		if (!ticketDetail.isEkspressKeno) {
			screen.tvMultiplier.visibility = View.GONE
			// These fresh LayoutParams replace the view's old ones, so only the start alignment
			// rule applies afterwards.
			val params = RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			params.addRule(RelativeLayout.ALIGN_PARENT_START)
			(screen.misliText.parent as? ViewGroup)?.removeView(screen.misliText)
			// addView requires a child with no parent, which is why misliText is detached from its
			// current parent first.
			screen.contentHeader.addView(
				screen.misliText,
				params
			)
		}
	}

	fun bindDrawsList(ticketDetail: KenoCouponDetailUiModel) {
		val adapter = KenoCouponDetailAdapter()
		// A new adapter is built on every call, and DrawListMapper turns ticketDraws into its
		// items.
		adapter.setList(DrawListMapper.map(ticketDetail.ticketDraws))
		screen.recyclerList.adapter = adapter
	}

	/**
	 * For example, editing an express ticket sets ExpressKenoState's first flag to true and starts
	 * ExpressKenoTicketActivity with the ticket's bundleModel. A non-express ticket sets
	 * SuperKenoState's data-loaded flag instead. When eketTicket is null, the "ticket" key is
	 * still put, with a null value.
	 */
	fun openTicket(isExpress: Boolean, eketTicket: KenoCouponDetailUiModel? = null) {
		val bundle = Bundle().apply {
			putParcelable("ticket", eketTicket?.bundleModel)
		}
		if (isExpress) {
			ExpressKenoState.setFirstFlag(true)
			Utils.startActivity(ExpressKenoTicketActivity::class.java, bundle)
		} else {
			SuperKenoState.setDataLoaded(true)
			Utils.startActivity(SuperKenoTicketActivity::class.java, bundle)
		}
	}

}
