/*
 * Loads a shared keno coupon through KenoBrasaTraViewModel, using the id from the "misliTicketId"
 * extra, and renders it once uiState reports success. On success it sets the status header and
 * fills the item list. On error it shows a popup, and either button on that popup closes the
 * screen. The action button opens the express keno ticket screen. If no session is logged in, it
 * starts LoginActivity instead and records pendingLogin and pendingTicket, and onResume retries
 * once the user is logged in.
 */
package com.milavo.android.ui.scenes.coupons.kenoshareddetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.milavo.android.R
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ExpressKenoState
import com.milavo.presentation.remote.model.ixnozo.shared.KenoBrasaTraDetailItemUiModel
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.util.UiState
import app.coupon.period.CheckResult
import app.coupon.period.PrizeStatus
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponHeaderBinding2
import callbacks.DialogCallback
import com.milavo.presentation.base.BaseViewModel
import app.keno.detail.KenoBrasaTraAdapter
import app.keno.detail.KenoBrasaTraViewModel
import app.push.SessionManager

@AndroidEntryPoint
class KenoSharedDetailActivity : Hilt_KenoSharedDetailActivity() {

	override val layoutId = R.layout.activity_keno_shared_detail

	override fun getViewModelClass(): Class<out BaseViewModel> = KenoBrasaTraViewModel::class.java

	private inline val screen get() = binding as CouponHeaderBinding2

	private inline val vm get() = viewModel as KenoBrasaTraViewModel

	@JvmField
	var ticketId: String? = null

	private fun bindViewModel() {
		screen.setViewModel(vm)
		screen.lifecycleOwner = this
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bindViewModel()
		observeState()
		// If the extra is missing, vm.couponId keeps its previous value, yet loadCoupon still
		// runs.
		ticketId = intent.extras?.getString("misliTicketId")
		ticketId?.also { vm.couponId = it }
		vm.loadCoupon()
	}

	private fun observeState() {
		vm.uiState.observe(this, Observer { state ->
			if (state is UiState.Success) {
				// Success data is assumed to be a KenoSharedDetailUiModel, and any other type
				// throws ClassCastException.
				val ticketBundle = (state.data as KenoSharedDetailUiModel)
				bindGameStatus(ticketBundle)
				bindTicketItems(ticketBundle.itemList)
			}

			if (state is UiState.Error) {
				val uiError = state.uiError
				// The popup has no title, and DialogCloseListener ends the screen whichever button
				// is pressed.
				PopupDisplay.showTypedPopup(
					this,
					null,
					uiError.message,
					listener = DialogCloseListener(this)
				)
			}

		})
	}

	fun bindTicketItems(itemList: List<KenoBrasaTraDetailItemUiModel>) {
		val adapter = KenoBrasaTraAdapter()
		adapter.setList(itemList)
		screen.recyclerView.adapter = adapter
	}

	fun bindGameStatus(ticketBundle: KenoSharedDetailUiModel) {
		with(screen) {
			// The status is matched against the PrizeStatus values. For example, WON shows
			// earningText and hides the scroll layout. A status matching none of the three
			// branches leaves the views as inflated, but the click listener is still set.
			if (ticketBundle.status == PrizeStatus.CREATED.status) {
				selectedCouponText.isVisible = false
				couponSrollLinearLL.isVisible = true
				reorderText.text = CheckResult.WAITING.result
				// Only the waiting branch recolors reorderText, so LOST keeps the layout's color.
				reorderText.setTextColor(getColor(R.color.c_f98917))
				copyCoupon.text = getString(R.string.open_ticket)
			} else if (ticketBundle.status == PrizeStatus.WON.status) {
				selectedCouponText.text = ticketBundle.earningText
				selectedCouponText.isVisible = true
				couponSrollLinearLL.isVisible = false
				copyCoupon.text = getString(R.string.open_ticket)
			} else if (ticketBundle.status == PrizeStatus.LOST.status) {
				selectedCouponText.isVisible = false
				couponSrollLinearLL.isVisible = true
				reorderText.text = CheckResult.LOST.result
				copyCoupon.text = getString(R.string.fill_coupon)
			}
			copyCoupon.setOnClickListener { onTicketClick(this@KenoSharedDetailActivity, ticketBundle, it) }
		}
	}

	/**
	 * pendingLogin is set when login is started and cleared once the ticket screen opens.
	 */
	@JvmField
	var pendingLogin = false

	private var pendingTicket: KenoSharedDetailUiModel? = null

	fun openTicketOrLogin(ticket: KenoSharedDetailUiModel? = null) {
		// When not logged in, the ticket is stored and the function returns before anything is
		// opened.
		if (!SessionManager.isLoggedIn()) {
			pendingLogin = true
			pendingTicket = ticket
			Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
			return
		}
		pendingLogin = false
		// Every status opens the express ticket screen here, and a null ticket puts a null
		// parcelable.
		ExpressKenoState.setFirstFlag(true)
		Utils.startActivityWithFlags(
			ExpressKenoTicketActivity::class.java,
			Bundle().apply { putParcelable("ticket", ticket?.bundleUiModel) },
			false,
		)
	}

	companion object {

		fun onTicketClick(
			activity: KenoSharedDetailActivity,
			ticketBundle: KenoSharedDetailUiModel,
			view: View
		) {
			activity.openTicketOrLogin(ticketBundle)
		}
	}

	override fun onResume() {
		super.onResume()
		// After returning from LoginActivity without logging in, pendingLogin stays true, so each
		// later resume checks the session again.
		if (pendingLogin && SessionManager.isLoggedIn()) {
			// The ticket chosen before login is passed on to the express ticket screen.
			openTicketOrLogin(pendingTicket)
		}
	}

	/**
	 * Both callbacks call onBackPressed, so dismissing the error popup in either way leaves the
	 * screen.
	 */
	class DialogCloseListener(private val activity: KenoSharedDetailActivity) : DialogCallback {

		override fun onConfirm() {
			activity.onBackPressed()
		}

		override fun onCancel() {
			activity.onBackPressed()
		}
	}
}
