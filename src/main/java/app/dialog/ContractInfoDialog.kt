/*
 * Shows a consent dialog that loads a contract text, lets the user open that text in
 * ContractActivity, and records agreement through SettingsViewModel. onCreate binds the
 * button_pair layout, takes both view models from the current activity and starts observing the
 * contract state. Each successful state stores its text in contractText for openContract. The
 * confirm button calls verify, which observes the share-personal-data result and then requests the
 * update. handleResult then either dismisses and runs the companion's onSuccess callback, or shows
 * a service error.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.contract.viewmodel.ContractViewModel
import app.extensions.toSpanned
import app.resources3.LayoutIds
import app.resources3.LayoutResources
import app.resources3.StringIds
import app.settings.SettingsViewModel
import app.ui.binding.ButtonPairBinding
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.register.contract.ContractActivity
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.contract.ContractUiModel
import com.milavo.presentation.util.UiState

class ContractInfoDialog :
    ComponentDialog(MyApplication.currentActivity, StringIds.dialogTheme) {

    private var resourceViewModel: SettingsViewModel? = null
    private var contractViewModel: ContractViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private var contractText: String? = null

    companion object {
        // Shared by every dialog instance, set before the dialog is shown
        private var onSuccess: (() -> Unit)? = null

        /**
         * Each call creates a fresh dialog, so contractText and the view model references are not
         * carried over from an earlier instance.
         */
        fun newInstance(): ContractInfoDialog = ContractInfoDialog()

        /**
         * The callback goes into the shared field before showing, so a second show call replaces
         * the callback that any dialog still open would run.
         */
        fun show(onSuccess: (() -> Unit)?) {
            setOnSuccess(onSuccess)
            newInstance().show()
        }

        fun setOnSuccess(onSuccess: (() -> Unit)?) {
            this.onSuccess = onSuccess
        }
    }

    /**
     * Only a Success state updates contractText. Loading or error states keep the previous value,
     * which stays null until the first success.
     */
    private fun handleContractState(state: UiState<ContractUiModel>) {
        if (state is UiState.Success) {
            contractText = state.data.contract
        }
    }

    private fun onInfoClick(view: View) {
        openContract()
    }

    private fun onConfirmClick(view: View) {
        verify()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Statuses other than SUCCESS and ERROR are ignored, so the dialog stays open while the
     * request is pending.
     */
    private fun handleResult(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                dismiss()
                onSuccess?.invoke()
            }

            Resource.Status.ERROR -> {
                Utils.showServiceError(resource.errorModel)
            }

            else -> {}
        }
    }

    /**
     * Does nothing when the view model or lifecycleOwner is still null, so both must be assigned
     * before this runs.
     */
    private fun loadContract() {
        contractViewModel?.let { viewModel ->
            viewModel.setLoadingFlag(true)
            lifecycleOwner?.let { owner ->
                viewModel
                    .contractState
                    .observe(owner) { state ->
                        handleContractState(state)
                    }
            }
        }
    }

    /**
     * The observer is attached before updateSharePersonalData is called, so the result of this
     * request reaches handleResult. Each confirm click attaches another observer tied to the
     * dialog's lifecycle.
     */
    private fun verify() {
        resourceViewModel?.let { viewModel ->
            lifecycleOwner?.let { owner ->
                viewModel
                    .observeSharePersonalData()
                    .observe(owner, ::handleResult)
            }
            viewModel.updateSharePersonalData(true)
        }
    }

    /**
     * Before any contract text has arrived, contractText.orEmpty() sends an empty string as the
     * text extra.
     */
    private fun openContract() {
        val bundle = Bundle().apply {
            putString("title", "Aydınlatma Mətni")
            putString("text", contractText.orEmpty())
        }
        Utils.startActivityWithFlags(ContractActivity::class.java, bundle, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent and attach set to false, the inflated root stays detached until
        // setContentView below installs it.
        val binding: ButtonPairBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutResources.button_pair,
            null,
            false,
        )
        setContentView(binding.root)
        // Gives the layout's data binding this dialog as its model variable.
        binding.setModel(this@ContractInfoDialog)
        val activity = MyApplication.currentActivity
        // Both view models are scoped to the activity, but observers use this dialog as owner, so
        // they end when it is dismissed.
        resourceViewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        contractViewModel = ViewModelProvider(activity)[ContractViewModel::class.java]
        lifecycleOwner = this
        // Runs only after both view models and the owner are assigned above; called earlier, its
        // null checks would skip observing the contract state.
        loadContract()
        binding.titleText.text = context.getString(LayoutIds.contract_consent).toSpanned()
        binding.titleText.setOnClickListener {
            onInfoClick(it)
        }
        binding.firstButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.secondButton.setOnClickListener {
            onCloseClick(it)
        }
        // Back presses and outside taps cannot close the dialog. Only the second button or a
        // successful result dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
