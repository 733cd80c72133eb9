/*
 * Shows a shared Super Keno ticket and lets the user open it for play. onCreate reads the public
 * coupon id and starts the load, then observes the view model's UI state. A successful state with
 * a status binds the item list, the status texts and the action button. The button opens the
 * ticket screen, or the login screen first when there is no session. A pending-login flag lets
 * onResume continue that action after the user comes back logged in.
 */
package com.milavo.android.ui.scenes.coupons.superkeno

import android.os.Bundle
import androidx.core.view.isVisible
import app.account.TicketStatus
import app.extensions.toSpanned
import app.keno.KenoViewModel
import app.keno.detail.KenoBrasaTraAdapter
import app.push.SessionManager
import com.milavo.android.R
import com.milavo.presentation.base.BaseViewModel
import app.ui.binding.RecyclerPanelBinding3
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SuperKenoState
import com.milavo.presentation.remote.model.ixnozo.shared.KenoBrasaTraDetailItemUiModel
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuperKenoSharedDetailActivity : SuperKenoSharedDetailBaseActivity() {

    /**
     * Set when a ticket click is sent to login and cleared only when the ticket screen actually
     * starts.
     */
    private var pendingLogin = false

    override val layoutId: Int = R.layout.panel_recycler3

    override fun getViewModelClass(): Class<out BaseViewModel> = KenoViewModel::class.java

    private inline val screen get() = binding as RecyclerPanelBinding3

    private inline val vm get() = viewModel as KenoViewModel

    /**
     * A new adapter is created on every bind, so the list is replaced rather than updated.
     */
    private fun setupItems(items: List<KenoBrasaTraDetailItemUiModel>) {

        val adapter = KenoBrasaTraAdapter().apply {
            setList(items)
        }
        screen.itemsList.adapter = adapter
    }

    /**
     * Nothing is loaded when the extras or the id are missing.
     */
    private fun setupCouponId(){
        screen.lifecycleOwner = this
        intent.extras?.let {
            val couponId = it.getString("publicCouponId")
            couponId?.let { id ->
                vm.loadBrasaTra(id)
            }
        }
    }

    private fun observeState() {
        vm.getUiState().observe(this){
            handleState(it)
        }
    }

    /**
     * States other than Success are ignored, and so is a Success whose status is null.
     */
    private fun handleState(state: UiState<KenoSharedDetailUiModel>){
        when(state){
            is UiState.Success -> {
                val data = state.data
                if(data.status == null) return
                bindSharedDetail(data)
            }
            else -> {

            }
        }
    }

    fun bindSharedDetail(state: KenoSharedDetailUiModel) {
        setupItems(state.itemList)
        screen.apply {
            // WON and PAID show the title with the earning text and hide the subtitle; every other
            // status shows the subtitle instead.
            val isWonOrPaid = state.status == TicketStatus.WON.value || state.status == TicketStatus.PAID.value
            titleText.isVisible = isWonOrPaid
            subtitleText.isVisible = !isWonOrPaid

            subtitleText.text = state.couponStatusText?.toSpanned()

            // Only LOST and CANCELED relabel the button, and CANCELED also swaps its background;
            // other statuses keep the layout defaults.
            when(state.status){
                TicketStatus.WON.value,
                TicketStatus.PAID.value -> {
                    titleText.text = state.earningText
                }

                TicketStatus.LOST.value -> {
                    actionButton.text = getString(R.string.super_keno_detail_shared_play_button)
                }

                TicketStatus.CANCELED.value -> {
                    actionButton.text = getString(R.string.super_keno_detail_shared_play_button)
                    actionButton.setBackgroundResource(R.drawable.bg_button_canceled)
                }
            }
            actionButton.setOnClickListener {
                onTicketClick(state)
            }
        }
    }

    /**
     * Without a session it opens login and returns early; otherwise it marks the Super Keno data
     * as loaded and passes bundleUiModel under "ticket".
     */
    private fun onTicketClick(data: KenoSharedDetailUiModel?) {
        val ticket = data ?: return
        if(SessionManager.isLoggedIn().not()){
            pendingLogin = true
            Utils.startActivityWithFlags(
                LoginActivity::class.java,
                null,
                false
            )
            return
        }
        pendingLogin = false
        SuperKenoState.setDataLoaded(true)

        val bundle = Bundle()
        bundle.putParcelable("ticket", ticket.bundleUiModel)
        Utils.startActivity(
            SuperKenoTicketActivity::class.java,
            bundle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCouponId()
        observeState()
    }

    /**
     * Uses the latest UI state. If it is not a Success, nothing opens and pendingLogin stays true
     * for the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (pendingLogin && SessionManager.isLoggedIn()) {
            val state = vm.getUiState().value
            if (state is UiState.Success) onTicketClick(state.data)
        }
    }
}
