/*
 * Loads a shared digital game coupon by its transaction id and shows it, or shows an error popup
 * that closes the screen when dismissed. onCreate first sets the coupon code on the view model and
 * starts the load, then observes its UI state. A success state carrying a game name fills the
 * views and stores that name in the view model's couponId. When the shared shouldRefresh flag is
 * true, onResume uses that stored name to reopen the matching game.
 */
package com.milavo.android.ui.scenes.coupons.digitalgameshareddetail

import android.os.Bundle
import android.view.View
import com.milavo.android.ui.scenes.SceneActivity
import com.milavo.android.ui.scenes.game.GameWebViewActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.cybemex.CybeMexBrasaTraUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionBarBinding14
import app.coupon.period.GameType
import app.extensions.toSpanned
import callbacks.DialogCallback
import app.resources3.LayoutIds
import app.resources3.StringResources
import app.cybemex.coupon.CybeMexBrasaTraViewModel

@AndroidEntryPoint
class CybeMexSharedDetailActivity : Hilt_CybeMexSharedDetailActivity() {

    private var transactionId: String? = null

    override val layoutId = LayoutIds.activityCybeMexSharedDetail


    override fun getViewModelClass() = CybeMexBrasaTraViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadTransaction()
        observeViewState()
    }

   companion object {
       /**
        * Lives in the companion, so it is shared by all instances and is set only from outside
        * through updateShouldRefresh; nothing in this class resets it.
        */
       private var shouldRefresh = false
       fun updateShouldRefresh(shouldRefresh: Boolean) { this.shouldRefresh = shouldRefresh }
   }

    fun onOpenGameClick(couponModel: CybeMexBrasaTraUiModel, view: View) =  openGameByName(couponModel.gameName.orEmpty())

    /**
     * Loads the transaction details based on the provided transaction ID.
     */
    private fun loadTransaction() {
        val b = binding as ActionBarBinding14
        val vm = viewModel as CybeMexBrasaTraViewModel
        b.setLifecycleOwner(this)
        b.setModel(vm)
        transactionId = intent.extras?.getString("transactionId")
        // When the extra is missing, couponCode keeps whatever value the view model already holds,
        // and the load still runs.
        transactionId?.let { vm.couponCode = it }
        vm.loadBrasaTraDetail()
    }

    /**
     * Closes the screen when the error dialog is confirmed or cancelled.
     */
   private class ErrorDialogListener(private val activity: CybeMexSharedDetailActivity?) :
        DialogCallback {
        override fun onConfirm() {
            activity?.onBackPressed()
        }

        override fun onCancel() {
            activity?.onBackPressed()
        }
    }

    /**
     * Observes the UI state LiveData from the ViewModel.
     */
    private fun observeViewState() {
        (viewModel as CybeMexBrasaTraViewModel).uiStateLiveData.observe(this) { uiState ->
            handleUiState(uiState)
        }
    }

    /**
     * Handles the UI state changes.
     */
    fun handleUiState(uiState: UiState<*>) {
        // The data is cast to the coupon model, which throws for any other type; a success without
        // a game name leaves the views unfilled.
        if (uiState is UiState.Success<*>) {
            val model = uiState.data as CybeMexBrasaTraUiModel
            model.gameName?.let { renderCoupon(model) }
        }

        // A state is either Success or Error, so at most one of the two blocks runs.
        if (uiState is UiState.Error) {
            val errorMessage = uiState.uiError.message
            PopupDisplay.showTypedPopup(
                this,
                null,
                errorMessage,
                listener = ErrorDialogListener(this)
            )
        }
    }

    /**
     * Opens a game based on the game name.
     */
   fun openGameByName(gameName: String?) {
        // The name is compared with the text of string resources for the current configuration;
        // both the mines and the slot names open the same game, and a name matching none opens
        // nothing.
        when (gameName) {
            getString(StringResources.mines),
            getString(StringResources.digitalWonGameNameSlot) -> openGame(GameType.DIGITAL_QIZIL_TARLA_GAME)
            getString(StringResources.plinkoUpperCase) -> openGame(GameType.DIGITAL_PLINKO_GAME)
            getString(StringResources.zeppelin) -> openGame(GameType.DIGITAL_ZEPPELIN_GAME)
        }
    }

    /**
     * Renders the coupon details on the screen.
     */
    fun renderCoupon(model: CybeMexBrasaTraUiModel) {
        val b = binding as ActionBarBinding14
        b.subtitleText.text = model.dateText
        b.rightText.text = model.gameName
        b.footerText.text = model.ticketPriceText?.toSpanned()
        b.leftText.text = model.earningAmountText
        (viewModel as CybeMexBrasaTraViewModel).couponId = model.gameName.orEmpty()
        b.actionButton.setOnClickListener {onOpenGameClick(model, it)}
    }

    /**
     * Opens the game with the specified game type.
     * @param type The type of the game to open.
     */
    fun openGame(type: GameType) {
        val bundle = Bundle().apply { putSerializable("gameType", type) }
        Utils.startActivity(GameWebViewActivity::class.java, bundle)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so a true flag reopens the game from whatever
        // couponId holds at that moment, before any render has stored a name.
        if (shouldRefresh)
            openGameByName((viewModel as CybeMexBrasaTraViewModel).couponId)
    }
}
