/*
 * Shows a dialog, which the user can't cancel, where they accept a contract through a checkbox
 * whose text holds a link to the full contract screen. onCreate inflates the layout and takes a
 * ContractViewModel scoped to MyApplication.currentActivity. It then observes two states that
 * store the loaded contract text and version and a pending version. Submitting sends both versions
 * to updateContractVersions and waits on contractVersionState, and the first Success removes that
 * observer and dismisses. The companion's isOpen and dismissCallback are shared by all instances:
 * showIfNotShowing sets them before show(), and dismiss() clears isOpen and runs the callback.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.contract.viewmodel.ContractViewModel
import app.extensions.toSpanned
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.StyleIds
import app.ui.binding.CheckBoxRowBinding
import com.milavo.android.MyApplication
import com.milavo.domain.util.Resource
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.register.contract.ContractActivity
import com.milavo.android.ui.views.MCheckBox
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.contract.ContractUiModel
import com.milavo.presentation.util.UiState
import java.lang.ref.WeakReference

/**
 * The context is MyApplication.currentActivity at construction time, so an activity must be
 * current whenever an instance is created.
 */
class ContractDialog : Dialog(MyApplication.currentActivity, StyleIds.dialogTheme) {

    /**
     * Filled from a Success of liveChatState; while it is null, the checkbox link opens the
     * contract screen with empty text.
     */
    private var contractText: String? = null
    private var contractVersion: String? = null
    /**
     * Filled from a Success of contractState and sent as the second argument of
     * updateContractVersions.
     */
    private var pendingVersion: String? = null
    private var viewModel: ContractViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Held in a field so onSubmitResult can remove this exact observer; the cast assumes
     * contractVersionState emits only UiState values.
     */
    private val submitObserver = Observer<Any?> { state -> onSubmitResult(state as UiState<*>) }

    companion object {
        var isOpen = false
        /**
         * Compared by identity in onCreate, so loginState gets at most one observer per owner; the
         * weak reference keeps the companion from holding a finished activity.
         */
        private var loginOwner: WeakReference<LifecycleOwner>? = null
        private var dismissCallback: (() -> Unit)? = null

        fun create(): ContractDialog {
            return ContractDialog()
        }

        /**
         * Returns early when isLoggedIn() is true or a dialog is already open; isOpen is set
         * before show(), so a second call in the same flow is ignored.
         */
        fun showIfNotShowing(callback: (() -> Unit)?) {
            val appAccess = MyApplication
            if (appAccess.isLoggedIn()) return
            if (isOpen) return
            appAccess.setLoggedIn(false)
            prepareCallback(callback)
            isOpen = true
            create().show()
        }

        fun prepareCallback(callback: (() -> Unit)?) {
            dismissCallback = callback
        }
    }

    /**
     * Clearing isOpen lets showIfNotShowing open a new dialog; the stored callback stays and runs
     * on every later dismiss until prepareCallback replaces it.
     */
    override fun dismiss() {
        super.dismiss()
        isOpen = false
        dismissCallback?.invoke()
    }

    /**
     * loadContract runs before the observers attach, and nothing is observed when lifecycleOwner
     * is null; the !! makes a null emission throw.
     */
    private fun observeViewModel() {
        viewModel?.run {
            loadContract()
            setLoadingFlag(false)
            lifecycleOwner?.let { owner ->
                liveChatState.observe(owner) { state -> onContractState(state!!) }
                contractState.observe(owner) { state -> onVersionState(state!!) }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding: CheckBoxRowBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.contractDialog, null, false)
        setContentView(binding.root)
        binding.setClicks(this)
        val activity = MyApplication.currentActivity
        // Scoped to the activity, so other ViewModelProvider calls on that same activity get this
        // same instance and its LiveData.
        viewModel = ViewModelProvider(activity).get(ContractViewModel::class.java)
        lifecycleOwner = activity

        // Must come after viewModel and lifecycleOwner are assigned, or the ?. chains skip all
        // observation.
        observeViewModel()
        setupCheckBoxLink(binding.selectionBox)

        binding.selectionBox.setOnCheckedListener { toggleAcceptButton(binding) }
        binding.actionButton.setOnClickListener { onSubmitClick(it) }
        binding.labelText.setOnClickListener { onConfirmClick(it) }
        // Back presses and outside touches don't close it; it closes only on a submit Success or
        // on a click of labelText.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        viewModel?.run {
            lifecycleOwner?.run {
                // Recreating the dialog on the same activity skips this, so loginState doesn't
                // gain duplicate observers.
                if (loginOwner?.get() !== this) {
                    loginOwner = WeakReference(this)
                    loginState.observe(this) { resource -> onContractSaved(resource!!) }
                }
            }
        }
    }

    /**
     * Each tap re-registers the same submitObserver with the same owner, which LiveData accepts
     * without adding a second copy.
     */
    private fun submitContract() {
        viewModel?.run {
            updateContractVersions(contractVersion, pendingVersion)
            lifecycleOwner?.run {
                contractVersionState.observe(this, submitObserver)
            }
        }
    }

    private fun setupCheckBoxLink(box: MCheckBox) {
        val string = context.getString(StringIds.contractAgreementText)
        val spanned = string.toSpanned()
        val spannable = SpannableString(spanned)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openContractScreen("İştirak Müqaviləsi", contractText.orEmpty())
            }
        }

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {}
        }

        val parseColor = Color.parseColor("#000000")
        // Characters 9 to 27 become the link (the end index 28 is exclusive); setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 28 characters.
        spannable.setSpan(clickableSpan, 9, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        box.setSpannableString(spannable)
        box.setTextColorLink(parseColor)
    }

    private fun openContractScreen(title: String, text: String) {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("text", text)
        // The title and text travel in the Bundle under the keys "title" and "text".
        Utils.startActivityWithFlags(ContractActivity::class.java, bundle, false)
    }

    /**
     * Only Success stores a version; other states keep the earlier value, so pendingVersion stays
     * null until the first success.
     */
    private fun onVersionState(state: UiState<ContractUiModel>) {
        when (state) {
            is UiState.Success -> pendingVersion = state.data.version
            else -> {}
        }
    }

    private fun onContractState(state: UiState<ContractUiModel>) {
        when (state) {
            is UiState.Success -> {
                contractText = state.data.contract
                contractVersion = state.data.version
            }
            else -> {}
        }
    }

    /**
     * Flips the current state instead of reading the checkbox: from disabled, a check enables the
     * button and the next change disables it again.
     */
    private fun toggleAcceptButton(binding: CheckBoxRowBinding) {
        val enabled = binding.actionButton.isEnabled
        binding.actionButton.isEnabled = !enabled
    }

    private fun onSubmitClick(view: View) {
        submitContract()
    }

    /**
     * The session is cleared before dismiss(), so dismissCallback runs after the cleanup.
     */
    private fun onConfirmClick(view: View) {
        viewModel?.submitLoginState()
        MyApplication.clearSession()
        dismiss()
    }

    private fun onContractSaved(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Finishes whichever activity is current when the result arrives, which may not be
                // the one that owns the observer, then starts MainActivity.
                MyApplication.currentActivity.finish()
                Utils.startActivityWithFlags(MainActivity::class.java, null, false)
            }
            else -> {}
        }
    }

    /**
     * This dismisses only once a success arrives, and stops observing then.
     */
    private fun onSubmitResult(state: UiState<*>) {
        if (state is UiState.Success) {
            viewModel?.contractVersionState?.removeObserver(submitObserver)
            dismiss()
        }
    }
}
