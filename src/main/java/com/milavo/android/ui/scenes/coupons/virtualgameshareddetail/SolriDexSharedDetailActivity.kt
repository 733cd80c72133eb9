/*
 * Shows the detail of a shared virtual-game coupon. onCreate binds the layout to a
 * CouponViewModel, hands it the operator bet id and provider taken from the intent extras, and
 * asks it to load the coupon. The coupon LiveData is then observed: a success fills the text views
 * and wires the button to launch the game, and an error shows a popup whose either choice closes
 * the screen. The provider from the extras is also kept in a field, because openGame uses it to
 * choose between the instant-game path and a Groove web view.
 */
package com.milavo.android.ui.scenes.coupons.virtualgameshareddetail

import android.os.Bundle
import android.view.View
import app.coupon.period.GameProvider
import app.coupon.period.GameType
import app.extensions.orDefault
import app.extensions.toSpanned
import callbacks.DialogCallback
import app.resources3.ResourceIdsPrimary
import app.ui.binding.ActionBarBinding16
import app.solridex.CouponViewModel
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.ui.scenes.game.GameWebViewLandscapeActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.einsant.SolriDexBrasaTraUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SolriDexSharedDetailActivity: SolriDexSharedDetailBaseActivity() {

    /**
     * Both values come from the intent extras and stay null when that extra is missing; provider
     * is read again in openGame to pick the launch path.
     */
    private var operatorBetId: String? = null
    private var provider: String? = null

    override val layoutId: Int
        get() = ResourceIdsPrimary.activitySolriDexSharedDetail
    /**
     * The casts of viewModel to CouponViewModel further down depend on this class being the one
     * returned here.
     */
    override fun getViewModelClass() = CouponViewModel::class.java

    /**
     * Serves as the error popup callback; confirming and cancelling both call onBackPressed, so
     * either choice leaves the screen.
     */
    class BackPressListener(private val activity: SolriDexSharedDetailActivity) : DialogCallback {
        override fun onConfirm() {
            activity.onBackPressed()
        }

        override fun onCancel() {
            activity.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntentAndLoad()
        observeState()
    }

    private fun readIntentAndLoad() {
        val viewModel = viewModel as CouponViewModel
        val activityBinding = binding as ActionBarBinding16

        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        activityBinding.lifecycleOwner = this
        activityBinding.setViewModel(viewModel)


        operatorBetId = intent.extras?.getString("operatorBetId")
        provider = intent.extras?.getString("provider")

        // Each setter is called only when its extra is present, but loadCoupon runs in every case,
        // so a missing extra just skips that setter.
        operatorBetId?.let { viewModel.setOperatorBetId(operatorBetId = it) }
        provider?.let { viewModel.setProvider(provider = it) }

        viewModel.loadCoupon()

    }

    private fun observeState() {
        val viewModel = viewModel as CouponViewModel

        viewModel.couponState.observe(this) {
            handleState(it)
        }
    }

    /**
     * Any state other than Success or Error is ignored; Success data is cast straight to
     * SolriDexBrasaTraUiModel.
     */
    private fun handleState(state : UiState<*>){
        if (state is UiState.Success<*>) {
            bindCoupon(state.data as SolriDexBrasaTraUiModel)
        }

        if (state is UiState.Error) {
            PopupDisplay.showTypedPopup(this, null, state.uiError.message, listener = BackPressListener(this))
        }
    }


    private fun bindCoupon(model: SolriDexBrasaTraUiModel) {
        val activityBinding = binding as ActionBarBinding16
        activityBinding.infoText.text = model.dateText
        activityBinding.subtitleTwo.text = model.gameNameText
        activityBinding.amountText.text =  model.ticketPriceText?.toSpanned()
        activityBinding.subtitleOne.text = model.earningAmountText

        activityBinding.button.setOnClickListener {
            openGame(model = model, it)
        }

    }

    /**
     * A null gameId does nothing. A provider that is not in the Groove list goes to
     * openInstantGame with provider.orDefault(); a null provider takes this path too, unless the
     * list itself holds null. A Groove provider instead gets a bundle with the GROOVE type, the
     * slug as the game name and the REAL play type, and opens in the landscape web view only when
     * Utils.isSpecialGameId accepts the id.
     */
    private fun openGame(model: SolriDexBrasaTraUiModel, view: View) {
        val gameId = model.gameId
        if (gameId != null) {
            if(!GameProvider.GROOVE.providerList.contains(provider)) {
                Utils.openInstantGame(gameId.toInt(), false, provider.orDefault())
            } else {
                val bundle = Bundle()
                bundle.putSerializable("gameType", GameType.GROOVE)
                bundle.putString("gameName", model.slug)
                bundle.putString("gameId", gameId)
                bundle.putString("playType", "REAL")

                if (Utils.isSpecialGameId(gameId.toInt()))
                    Utils.startActivity(GameWebViewLandscapeActivity::class.java, bundle)
                else
                    Utils.startActivity(GameWebViewActivity::class.java, bundle)
            }
        }
    }

}
