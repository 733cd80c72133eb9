/*
 * Lets the user enter a promo code, sends it to the view model, and reacts to the result while
 * showing the user's balance in the title. onCreate binds the view model into the layout, starts
 * observing two LiveData streams and installs a text watcher, while onResume wires the click
 * listeners and input filters. A success reloads the profile, which then reaches the balance
 * observer, and shows a popup. An error asks for a recaptcha token, opens an invalid-code dialog,
 * or shows an inline message, depending on its code. The code typed at submit is kept in
 * vm.lastCode so both outcomes report it to analytics.
 */
package com.milavo.android.ui.scenes.profile.promocode

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.presentation.util.UiState
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.AndroidEntryPoint
import callbacks.DialogCallback
import app.extensions.clearText
import app.extensions.onSuccessOrError
import app.extensions.valueOrDefault
import app.util.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.milavo.android.R.color as Colors
import com.milavo.android.R.layout as Layouts
import com.milavo.android.R.string as Strings
import com.milavo.android.R.style as Styles
import app.promocode.PromocodeViewModel
import app.ui.binding.InputFormBinding4

@AndroidEntryPoint
class PromocodeActivity : HiltPromocodeActivity() {
    override val layoutId: Int = Layouts.activityPromocode

    override fun getViewModelClass(): Class<PromocodeViewModel> = PromocodeViewModel::class.java

    private inline val vm get() = viewModel as PromocodeViewModel

    private inline val screen get() = binding as InputFormBinding4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen.setModel(vm)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this

        // Both observers use this activity as owner, so they stop receiving updates when it is
        // destroyed.
        observeUiState()
        setupPromocodeTextWatcher()
    }

    override fun onResume() {
        super.onResume()
        with(screen) {
            // These setters replace rather than add, so running them on every resume leaves one
            // listener and one filter set.
            leadingIcon.setOnClickListener { onBackClicked(it) }
            submitButton.setOnClickListener { onSubmitClicked(it) }
            // AllCaps upper-cases letters as they are typed, and LengthFilter(12) keeps only what
            // fits, so pasting a 15-character code leaves its first 12.
            inputField.filters = arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(12)
            )
        }
    }

    private fun observeUiState() {
        // The callback receives a possibly null Balance, which showBalance handles.
        vm.profileState.observe(this) {
            it.onSuccessOrError { balance -> showBalance(balance) }
        }

        vm.promocodeState.observe(this) { uiState ->
            when (uiState) {
                is UiState.Success -> {
                    val promocodeResponse = uiState.data
                    // Reloading the profile makes profileState emit again, so the balance in the
                    // title refreshes after a redeemed code.
                    vm.observeProfileState()
                    showSuccessMessage(promocodeResponse.message)

                    //Analytics
                    AnalyticsTracker.trackPromotionSelection(vm.lastCode, isSelect = true)
                }

                is UiState.Error -> {
                    val error = uiState.uiError

                    // Two codes start a captcha check and two open the invalid-code dialog; any
                    // other code goes only to the inline message below.
                    when (error.errorCode) {
                        "misli.102036" -> {
                            verifyCaptcha()
                        }
                        "misli.102037" -> {
                            verifyCaptcha()
                        }
                        "misli.190005" -> {
                            showInvalidPromocodeDialog()
                        }
                        "misli.190006" -> {
                            showInvalidPromocodeDialog()
                        }
                    }
                    // The invalid-code cases are left out because their dialog already informs the
                    // user; every other error, including the captcha ones, also gets an inline
                    // message built by Utils.getErrorMessage.
                    if (error.errorCode != "misli.190005" && error.errorCode != "misli.190006") {
                        showErrorMessage(
                            Utils.getErrorMessage(
                                ServiceErrorModel(
                                    error.message,
                                    error.errorCode
                                )
                            )
                        )
                    }
                    //Analytics
                    AnalyticsTracker.trackPromotionSelection(vm.lastCode, isSelect = false)
                }

                else -> {}
            }
        }
    }

    private fun verifyCaptcha() {
        // The recaptcha call suspends on the IO dispatcher, and its only effect is writing
        // vm.selectedCode; if no client is returned, selectedCode keeps its previous value.
        lifecycleScope.launch(Dispatchers.IO) {
            MyApplication.getRecaptchaClient()?.let { client ->
                client.execute(RecaptchaAction.custom("CAPTCHA"))
                    .onSuccess { token ->
                        vm.selectedCode = token
                    }
                    .onFailure {
                        // A failed execution clears any earlier token rather than leaving it in
                        // place.
                        vm.selectedCode = ""
                    }
            }
        }
    }

    private fun showBalance(balance: Balance?) {
        with(screen) {
            // A null balance sets the title to null and so clears it; otherwise totalAmount, or
            // its default when missing, is formatted with the currency string.
            titleText.text =
                balance?.let {
                    FormatUtils.formatAmountWithCurrency(it.totalAmount.valueOrDefault(),
                        getString(
                            Strings.currency
                        )
                    )
                }
        }
    }

    fun onBackClicked(view: View) {
        this.onBackPressed()
    }

    fun onSubmitClicked(view: View) {
        // lastCode is stored before submitting so the analytics calls in the observer name the
        // code that produced the result.
        vm.lastCode = screen.inputField.text.toString()
        vm.submitPromocode(screen.inputField.text.toString())
    }

    /**
     * True switches stroke, hint style and text colour to the error palette and shows
     * formContainer; false restores the defaults and hides it.
     */
    fun setErrorVisible(value: Boolean) {
        if (value) {
            screen.inputLayout.boxStrokeColor =
                ContextCompat.getColor(
                    this, Colors.errorColor
                )
            screen.inputLayout.setHintTextAppearance(Styles.errorHintAppearance)
            screen.inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    this, Colors.errorColor
                )
            )
        } else {
            screen.inputLayout.boxStrokeColor =
                ContextCompat.getColor(
                    this, Colors.defaultStrokeColor
                )
            screen.inputLayout.setHintTextAppearance(Styles.defaultHintAppearance)
            screen.inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    this, Colors.defaultTextColor
                )
            )
        }

        screen.formContainer.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setupPromocodeTextWatcher() {
        screen.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The trimmed text must not be blank and the untrimmed text must be longer than 2,
                // so "ab" stays disabled, "abc" enables, and " ab " (length 4) also enables.
                screen.submitButton.isEnabled =
                    s.toString().trim().isNotBlank() && s.toString().trim().isNotEmpty() && s.toString().length > 2
                // Any edit clears the error styling and hides formContainer.
                setErrorVisible(false)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun showSuccessMessage(message: String?) {
        PopupDisplay.showCallbackPopup(
            this,
            null,
            message,
            getString(
                Strings.successDialogButton
            ),
            0,
            object : DialogCallback {
                override fun onConfirm() {}

                override fun onCancel() {}
            })
        // Error styling is reset and the input cleared after the popup is shown.
        setErrorVisible(false)
        screen.inputField.clearText()
    }

    private fun showErrorMessage(errorMessage: String) {
        // Error styling is applied and formContainer shown before the message is placed in
        // errorText.
        setErrorVisible(true)
        with(screen) {
            errorText.text = errorMessage
            inputLayout.boxStrokeColor =
                ContextCompat.getColor(
                    this@PromocodeActivity, Colors.errorColor
                )
        }
    }

    fun showInvalidPromocodeDialog() {
        PopupDisplay.showCallbackPopup(
            this,
            null,
            getString(
                Strings.invalidPromocodeMessage
            ),
            getString(
                Strings.invalidPromocodeButton
            ),
            0,
            object : DialogCallback {
                override fun onConfirm() {}

                override fun onCancel() {}
            })
        // Hides formContainer so no inline error stays visible behind the invalid-code dialog.
        screen.formContainer.visibility = View.GONE
        screen.inputField.clearText()
    }
}
