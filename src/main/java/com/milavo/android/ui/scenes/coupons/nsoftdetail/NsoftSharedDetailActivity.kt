/*
 * Loads a shared coupon named by the "operatorBetId" extra through CybeMexBrasaTraViewModel and
 * shows its date, game, price and earnings. onCreate sets up the binding, passes the code to the
 * view model, starts the load and then observes uiStateLiveData. A success carrying a game name
 * binds the fields, records the game id as vm.couponId and reports a screen view. An error shows a
 * popup whose buttons both leave the screen. The action button, and onResume when the shared
 * pendingGameRedirect flag is set, open the game web view for vm.couponId.
 */
package com.milavo.android.ui.scenes.coupons.nsoftdetail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.milavo.android.R
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.presentation.remote.model.cybemex.CybeMexBrasaTraUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionBarBinding14
import app.extensions.toSpanned
import callbacks.DialogCallback
import app.coupon.period.GameType
import app.cybemex.coupon.CybeMexBrasaTraViewModel

@AndroidEntryPoint
class NsoftSharedDetailActivity : Hilt_NsoftSharedDetailActivity() {
    override val layoutId: Int = R.layout.activity_nsoft_shared_detail
    override fun getViewModelClass() = CybeMexBrasaTraViewModel::class.java

    private inline val screen get() = binding as ActionBarBinding14

    private inline val vm get() = viewModel as CybeMexBrasaTraViewModel

    /**
     * Held only to copy into vm.couponCode.
     */
    private var operatorBetId: String? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        readOperatorBetExtra()
        // Observing after the load has been requested still delivers the result, because LiveData
        // gives an active observer its latest value.
        observeBrasaTra()
    }

    override fun onResume() {
        super.onResume()

        if (pendingGameRedirect) {
            // vm.couponId can still be null here, for example before a coupon is bound. The game
            // then opens as "ixnozo" with an empty game name.
            openGameByType(vm.couponId)
        }
    }

    private fun bindBrasaTra(model: CybeMexBrasaTraUiModel) {
        screen.subtitleText.text = model.dateText
        screen.rightText.text = model.gameName
        // The price text is turned into styled text before display. A null price leaves the field
        // empty.
        screen.footerText.text = model.ticketPriceText?.toSpanned()
        screen.leftText.text = model.earningAmountText

        // Tracking and storing the id both happen only when gameId is non-null; otherwise
        // vm.couponId keeps its previous value.
        model.gameId?.also { trackScreen(it) }
        model.gameId?.let { vm.couponId = it }

        screen.actionButton.setOnClickListener { onShareClick(this, it) }
    }

    private fun readOperatorBetExtra() {
        screen.lifecycleOwner = this
        screen.setModel(vm)

        operatorBetId = intent.extras?.getString("operatorBetId")

        // With no extra, vm.couponCode is left as it was, but the load still runs.
        operatorBetId?.also { vm.couponCode = it }
        vm.loadCouponDetail()
    }

    private fun observeBrasaTra() {
        vm.uiStateLiveData.observe(this, Observer { handleBrasaTraState(this, it) })
    }

    /**
     * Only "kolor" opens as "digital". Any other value, null included, opens as "ixnozo", and a
     * null name is sent as an empty string.
     */
    private fun openGameByType(type: String?) {
        when (type) {
            "kolor" -> openGameWebView(type, "digital")
            else -> openGameWebView(type, "ixnozo")
        }
    }

    fun openGameWebView(gameName: String?, fromType: String) {
        Bundle().apply {
            putSerializable("gameType", GameType.NSOFT)
            putString("gameName", gameName.orEmpty())
            putString("fromType", fromType)
            Utils.startActivity(GameWebViewActivity::class.java, this)
        }
    }

    fun trackScreen(gameId: String) {
        when (gameId) {
            "kolor" -> ScreenTracker.sendScreenView(ScreenTracker.ScreenName.DIGITAL_GAME_SHARED_COUPON.screenName)
            else -> ScreenTracker.sendScreenView(ScreenTracker.ScreenName.LOTTERY_SHARED_COUPON.screenName)
        }
    }

    companion object {
        private fun onShareClick(activity: NsoftSharedDetailActivity, view: View) {
            // A null id becomes "" here, which opens as "ixnozo" with an empty name, the same
            // result onResume gets by passing null.
            activity.openGameByType(activity.vm.couponId.orEmpty())
        }

        // When set, the game is opened again on resume.
        var pendingGameRedirect = false

        private fun handleBrasaTraState(
            activity: NsoftSharedDetailActivity,
            state: UiState<*>
        ) {
            // A success whose model has no game name is ignored, so the fields and the action
            // button stay unbound.
            if (state is UiState.Success && (state.data as CybeMexBrasaTraUiModel).gameName != null) {
                activity.bindBrasaTra(state.data as CybeMexBrasaTraUiModel)
            }

            if (state is UiState.Error) {
                PopupDisplay.showTypedPopup(
                    activity,
                    null,
                    state.uiError.message,
                    listener = SharedDetailBackHandler(activity)
                )
            }
        }
    }

    /**
     * Both popup buttons leave the screen, so dismissing the error never leaves an empty detail
     * view. The handler keeps a reference to the activity for as long as the popup holds it.
     */
    private class SharedDetailBackHandler(
        private val activity: NsoftSharedDetailActivity
    ) : DialogCallback {
        override fun onConfirm() {
            activity.onBackPressed()
        }

        override fun onCancel() {
            activity.onBackPressed()
        }
    }
}
