/*
 * Runs the withdrawal flow: on each resume it sends a logged-out user to login, or else asks the
 * view model to refresh the balance and load an announcement for the PUL_GOTUR section. Balance
 * results update the session member's cached amounts and the header through the refresh
 * controller, and they open the type screen unless skipTypeScreen is set. Popup results feed the
 * announcement count, and a successful announcement detail opens the bottom sheet. Child fragments
 * move the flow between the type, web and result screens through the WithdrawCallbacks methods.
 * The profile observer is removed in onStop and added again in onRestart, while the popup and
 * announcement observers stay for the activity's lifetime.
 */
package com.milavo.android.ui.scenes.payment.withdraw.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.withdraw.result.WithDrawResultFragment
import com.milavo.android.ui.scenes.payment.withdraw.type.WithDrawTypeFragment
import com.milavo.android.ui.scenes.payment.withdraw.webview.WithDrawWebFragment
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActionBarBinding13
import app.coupon.period.HomepageSection
import app.extensions.clearSessionAndFinish
import app.extensions.handleResultWithProgress
import app.extensions.navigateToFragment
import app.extensions.onSuccessOrError
import app.extensions.valueOrDefault
import app.push.SessionManager
import app.announcement.AnnouncementViewModel
import app.announcement.WithdrawCallbacks
import com.milavo.presentation.base.BaseViewModel

@AndroidEntryPoint
class PaymentWithdrawActivity :
    Hilt_PaymentWithdrawActivity(),
    WithdrawCallbacks {
    override val layoutId: Int = R.layout.activity_payment_withdraw

    /**
     * Created lazily, so every announcement shown during this activity's lifetime reuses the same
     * sheet instance.
     */
    private val announcementSheet: ImportantAnnouncementBottomSheetDialogFragment by lazy {
        createAnnouncementSheet()
    }

    // Set once the web or result screen is shown, so a later balance update does not open the type screen again.
    var skipTypeScreen: Boolean = false

    /**
     * The cast holds because getViewModelClass asks for AnnouncementViewModel.
     */
    private val withdrawViewModel: AnnouncementViewModel
        get() = viewModel as AnnouncementViewModel

    override fun getViewModelClass(): Class<out BaseViewModel> =
        AnnouncementViewModel::class.java

    private fun createAnnouncementSheet(): ImportantAnnouncementBottomSheetDialogFragment =
        ImportantAnnouncementBottomSheetDialogFragment()

    private fun bindActionBar() {
        (binding as ActionBarBinding13).setActionBarModel(viewModel as AnnouncementViewModel)
    }

    private fun observeViewModel() {
        withdrawViewModel.getProfileState().observe(this) {
            handleBalanceResource(it)
        }

        withdrawViewModel.getPopupState().observe(this) {
            handleAnnouncementResource(it)
        }

        withdrawViewModel.getAnnouncementState().observe(this) { state ->
            showAnnouncementDetail(state)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> onLoginResult(result) }

    /**
     * Any result other than RESULT_OK closes the withdrawal screen, including backing out of
     * login. On OK, onResume runs again on return and takes the logged-in path.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) finish()
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user is sent to the login screen first; the screen closes if login is not completed.
        if (!SessionManager.isLoggedIn()) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("requestCode", 1)
            loginLauncher.launch(intent)
            return
        }

        // Runs on every resume, so coming back from another screen fetches the balance again.
        withdrawViewModel.refresh()
        withdrawViewModel.loadAnnouncement(
            SelectionStateStore.getSelectionId(HomepageSection.PUL_GOTUR),
        )
    }

    /**
     * A null count leaves the existing announcement count unchanged.
     */
    private fun handleAnnouncementResource(it: Resource<AnnouncementCount>) {
        it.onSuccessOrError { count ->
            if (count != null) {
                withdrawViewModel.getRefreshController().setAnnouncementCount(count.count)
            }
        }
    }

    /**
     * The header is initialised and updateBalance is called even when the success data is null.
     * Only non-null data overwrites the member's amount and bonusAmount.
     */
    private fun handleBalanceResource(it: Resource<Balance>) {
        it.handleResultWithProgress(
            { balance ->
                if (balance != null) {
                    SessionManager.getMember()?.balance?.amount = balance.amount
                    SessionManager.getMember()?.balance?.bonusAmount = balance.bonusAmount
                    if (!skipTypeScreen) {
                        navigateToFragment(WithDrawTypeFragment.newInstance(balance.amount))
                    }
                }
                withdrawViewModel.getRefreshController().initHeader()
                withdrawViewModel.getRefreshController().updateBalance(balance)
            },
            { errorModel ->
                if (errorModel?.code == "misli.900001") {
                    clearSessionAndFinish()
                } else {
                    withdrawViewModel.getRefreshController().initHeader()
                }
            },
        )
    }

    /**
     * Loading and error states are ignored. The sheet gets the stored selection id for the
     * section, or an empty string when none is stored.
     */
    private fun showAnnouncementDetail(state: UiState<AnnouncementDetailUiModel>) {
        if (state is UiState.Success) {
            val detail = state.data
            announcementSheet.show(
                detail,
                HomepageSection.PUL_GOTUR,
                SelectionStateStore.getSelectionId(HomepageSection.PUL_GOTUR).orEmpty(),
            )
        }
    }

    override fun onCancel() {
        withdrawViewModel.trackScreenView()
    }

    /**
     * The result fragment passes its title through here to set the action bar title.
     */
    override fun onError(title: String) {
        (binding as ActionBarBinding13).actionBar.title = title
    }

    /**
     * Reopens the type screen with the cached member balance. valueOrDefault supplies the amount
     * when the member or balance is missing.
     */
    override fun onRetry() {
        navigateToFragment(
            WithDrawTypeFragment.newInstance(
                SessionManager.getMember()?.balance?.amount.valueOrDefault(),
            ),
        )
    }

    /**
     * onSuccess and onComplete both set the flag before navigating, so a later balance result
     * cannot replace the web or result screen with the type screen.
     */
    override fun onSuccess() {
        skipTypeScreen = true
        navigateToFragment(WithDrawWebFragment.newInstance())
    }

    override fun onComplete() {
        skipTypeScreen = true
        navigateToFragment(WithDrawResultFragment.newInstance())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindActionBar()
        observeViewModel()
    }

    /**
     * Re-attaches the profile observer removed in onStop, so balance results reach
     * handleBalanceResource again once the activity is back in the foreground.
     */
    override fun onRestart() {
        super.onRestart()
        withdrawViewModel.getProfileState().observe(this) {
            handleBalanceResource(it)
        }
    }

    override fun onStop() {
        super.onStop()
        detachObservers()
    }

    private fun detachObservers() {
        withdrawViewModel.getProfileState().removeObservers(this)
    }
}
