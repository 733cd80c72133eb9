/*
 * Hosts the deposit flow as one activity that swaps deposit-method fragments into its container
 * and keeps a balance header and an announcement popup up to date. On creation it binds the view
 * model, shows the deposit type selection and subscribes to three live data streams. Each resume
 * either sends a logged-out user to login or asks the view model for fresh data and an
 * announcement, and the results come back through those observers. Fragments drive navigation
 * through the PaymentDepositHandler methods, and the shared PaymentState store is reset whenever
 * back is pressed.
 */
package com.milavo.android.ui.scenes.payment.deposit.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.scenes.payment.deposit.result.DepositResultFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.birbank.DepositBirbankFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.emanat.DepositEManatFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.epay.DepositExpressPayFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.hesabaz.DepositHesabAzFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.kassam.DepositKassamFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.m10.DepositMTenFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.million.DepositMillionFragment
import com.milavo.android.ui.scenes.payment.deposit.terminal.portmanat.DepositPortmanatFragment
import com.milavo.android.ui.scenes.payment.deposit.type.DepositTypeFragment
import com.milavo.android.ui.scenes.payment.deposit.webview.DepositBirBankWebFragment
import com.milavo.android.ui.scenes.payment.deposit.webview.DepositWebFragment
import com.milavo.android.ui.views.bottomsheets.importantannouncement.ImportantAnnouncementBottomSheetDialogFragment
import com.milavo.android.utils.helpers.PaymentState
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ViewModelFrameBinding
import content.viewmodel.ContentDetailViewModel
import content.viewmodel.PaymentDepositHandler
import app.coupon.period.HomepageSection
import app.extensions.clearSessionAndFinish
import app.extensions.handleResultWithProgress
import app.extensions.navigateToFragment
import app.extensions.onSuccessOrError

import app.resources3.ResourceIds
import resources.R
import app.push.SessionManager

@AndroidEntryPoint
class PaymentDepositActivity : HiltPaymentDepositActivity(),
    PaymentDepositHandler {

    override val layoutId: Int
        get() = R.layout.activity_payment_deposit

    override fun getViewModelClass() = ContentDetailViewModel::class.java

    /**
     * Casts the base viewModel on every access, which holds only while getViewModelClass returns
     * ContentDetailViewModel.
     */
    private inline val vm get() = viewModel as ContentDetailViewModel

    /**
     * Lazy, so one bottom sheet instance is built on first use and reused for every announcement
     * detail shown afterwards.
     */
    private val announcementFragment by lazy {
        ImportantAnnouncementBottomSheetDialogFragment()
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. Any
     * result other than RESULT_OK, such as the user backing out of login, closes the deposit
     * screen.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                finish()
            }
        }

    /**
     * A null model changes nothing, so the header keeps whatever count it last had.
     */
    private fun bindAnnouncementCount(model: AnnouncementCount?) {
        model?.let {
            vm.couponBuilder.setAnnouncementCount(it.count)
        }
    }

    // Binds the view model and shows the deposit type selection
    private fun setupViews() {
        (binding as ViewModelFrameBinding).setViewModel(vm)
        binding.lifecycleOwner = this
        navigateToFragment(DepositTypeFragment.newInstance())
    }

    // Observes balance, announcement count and announcement detail
    private fun observeViewModel() {
        // The stream names differ from their payloads: announcementLiveData carries the Balance
        // and popupLiveData the AnnouncementCount, as the handler parameter types show.
        vm.announcementLiveData.observe(this, ::handleBalanceResource)
        vm.popupLiveData.observe(this, ::handleAnnouncementCountResource)
        vm.uiStateLiveData.observe(this, ::showAnnouncementDetail)
    }

    private fun showAnnouncementDetail(state: UiState<*>) {
        // Loading and error states are ignored, so the sheet opens only with data. The payload is
        // cast without a check, so any other type throws.
        if (state is UiState.Success<*>) {
            val detail = state.data as AnnouncementDetailUiModel
            // Uses the selection id stored for the same section, or an empty string when none is
            // stored.
            announcementFragment.show(
                detail,
                HomepageSection.PUL_KOCUR,
                SelectionStateStore.getSelectionId(HomepageSection.PUL_KOCUR).orEmpty()
            )
        }
    }

    private fun handleBalanceResource(result: Resource<Balance>) {
        result.handleResultWithProgress<Balance>(
            { balance ->
                updateBalance(balance)
            },
            { error ->
                handleServiceError(error)
            }
        )
    }

    private fun updateBalance(balance: Balance?) {
        // Writes the new amounts into the session member first, so code reading SessionManager
        // sees them. A null balance skips this step but still rebuilds the header.
        if (balance != null) {
            SessionManager.getMember()?.balance?.amount = balance.amount
            SessionManager.getMember()?.balance?.bonusAmount = balance.bonusAmount
        }

        vm.couponBuilder.apply {
            initHeader()
            updateBalance(balance)
        }
    }

    private fun handleServiceError(serviceError: ServiceErrorModel?) {
        // A matching error code clears the session and closes the activity. Any other code, or a
        // null error, only redraws the header and leaves the balance unchanged.
        if (serviceError?.code == "misli.900001") {
            clearSessionAndFinish()
        } else {
            vm.couponBuilder.initHeader()
        }
    }

    private fun handleAnnouncementCountResource(result: Resource<AnnouncementCount>) {
        result.onSuccessOrError<AnnouncementCount> {
            bindAnnouncementCount(it)
        }
    }

    /**
     * Called by DepositResultFragment after a successful deposit, and it delegates only to
     * vm.refreshAnnouncements.
     */
    override fun retryLoad() {
        vm.refreshAnnouncements()
    }

    /**
     * Each open method hands one fragment to navigateToFragment, and the factory name (create or
     * newInstance) follows that fragment's companion.
     */
    override fun openEManatDeposit() {
        navigateToFragment(DepositEManatFragment.create())
    }

    override fun openBirbankDeposit() {
        navigateToFragment(DepositBirbankFragment.create())
    }

    override fun openMTenDeposit() {
        navigateToFragment(DepositMTenFragment.create())
    }

    override fun openBirBankWebDeposit() {
        navigateToFragment(DepositBirBankWebFragment.newInstance())
    }

    override fun openWebDeposit() {
        navigateToFragment(DepositWebFragment.newInstance())
    }

    override fun openHesabAzDeposit() {
        navigateToFragment(DepositHesabAzFragment.create())
    }

    override fun openDepositType() {
        navigateToFragment(DepositTypeFragment.newInstance())
    }

    override fun openDepositResult() {
        navigateToFragment(DepositResultFragment.newInstance())
    }

    override fun openKassamDeposit() {
        navigateToFragment(DepositKassamFragment.create())
    }

    override fun openExpressPayDeposit() {
        navigateToFragment(DepositExpressPayFragment.create())
    }

    override fun openPortmanatDeposit() {
        navigateToFragment(DepositPortmanatFragment.newInstance())
    }

    override fun openMillionDeposit(){
        navigateToFragment(DepositMillionFragment.create())
    }

    override fun onBackPressed() {
        // The reset runs before the container check, so deposit progress is dropped on every back
        // press, whichever branch follows.
        PaymentState.reset()

        val current = supportFragmentManager.findFragmentById(ResourceIds.container)
        // From the web deposit screen, back swaps in a new type selection fragment instead of
        // popping, and returns so the default back handling does not run as well.
        if (current is DepositWebFragment) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.container, DepositTypeFragment())
                .commit()
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a session lost while away prompts login again. The early
        // return skips the refresh, and once login finishes this activity resumes and the check
        // runs again.
        if (!SessionManager.isLoggedIn()) {
            val requestCodeKey = "requestCode"
            val requestCodeValue = 1

            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra(requestCodeKey, requestCodeValue)

            loginLauncher.launch(intent)
            return
        }

        // The announcement is loaded with the stored selection id for the section, which may be
        // null when nothing was selected.
        vm.refreshData()

        vm.loadAnnouncement(
            SelectionStateStore.getSelectionId(HomepageSection.PUL_KOCUR)
        )

    }
}
