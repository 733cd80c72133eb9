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
import com.milavo.android.network.base.ServiceErrorModel
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.presentation.util.UiState
import com.google.android.recaptcha.RecaptchaAction
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogCallback
import extensions.clearText
import extensions.onSuccessOrError
import extensions.valueOrDefault
import formatting.formatAmountWithCurrency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.Colors
import resources.Layouts
import resources.Strings
import resources.Styles
import app.promocode.PromocodeViewModel

/**
 * Screen for entering and submitting a promo code, showing the balance in the title and the result
 * as a popup or an inline error.
 */
@AndroidEntryPoint
class PromocodeActivity : HiltPromocodeActivity() {
    override val getLayoutId: Int = Layouts.activityPromocode

    override val getViewModelClass: Class<PromocodeViewModel>
        get() = PromocodeViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setModel(viewModel)
        binding.lifecycleOwner = this

        observeUiState()
        setupPromocodeTextWatcher()
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            leadingIcon.setOnClickListener { onBackClicked(it) }
            submitButton.setOnClickListener { onSubmitClicked(it) }
            // Set on every resume, replacing earlier filters: input is upper-cased and capped at
            // 12 characters.
            etPromocode.filters = arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(12)
            )
        }
    }

    private fun observeUiState() {
        viewModel.profileState.observe(this) {
            it.onSuccessOrError { balance -> showBalance(balance) }
        }

        viewModel.promocodeState.observe(this) { uiState ->
            when (uiState) {
                is UiState.Success -> {
                    val promocodeResponse = uiState.data
                    // Runs on each successful redemption, before the success popup is shown.
                    viewModel.observeProfileState()
                    showSuccessMessage(promocodeResponse.message)

                    //Analytics
                    AnalyticsTracker.trackPromocode(viewModel.lastCode, isSuccess = true)
                }

                is UiState.Error -> {
                    val error = uiState.uiError

                    // Error codes not listed here only get the inline message below; nothing is
                    // retried from this block.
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
                    // Codes 190005 and 190006 get the invalid-code dialog instead of the inline
                    // error; every other code, including the two captcha codes, still shows the
                    // inline message.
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
                    AnalyticsTracker.trackPromocode(binding.etPromocode.text.toString(), isSuccess = false)
                }

                else -> {}
            }
        }
    }

    private fun verifyCaptcha() {
        // Runs on the IO dispatcher. If no reCAPTCHA client is available, nothing happens and
        // selectedCode keeps its previous value.
        lifecycleScope.launch(Dispatchers.IO) {
            MyApplication.getRecaptchaClient()?.let { client ->
                client.execute(RecaptchaAction.custom("CAPTCHA"))
                    .onSuccess { token ->
                        viewModel.selectedCode = token
                    }
                    .onFailure {
                        // A failed execution replaces any earlier token, so a stale token is not
                        // kept.
                        viewModel.selectedCode = ""
                    }
            }
        }
    }

    private fun showBalance(balance: Balance?) {
        with(binding) {
            // A null balance sets the title text to null, which clears it.
            titleText.text =
                balance?.let {
                    it.totalAmount.valueOrDefault().formatAmountWithCurrency(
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
        // Stored before submitting so success analytics can report the code after the field has
        // been cleared by the success popup.
        viewModel.lastCode = binding.etPromocode.text.toString()
        viewModel.submitPromocode(binding.etPromocode.text.toString())
    }

    fun setErrorVisible(value: Boolean) {
        if (value) {
            binding.inputLayout.boxStrokeColor =
                ContextCompat.getColor(
                    this, Colors.errorColor
                )
            binding.inputLayout.setHintTextAppearance(Styles.errorHintAppearance)
            binding.inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    this, Colors.errorColor
                )
            )
        } else {
            binding.inputLayout.boxStrokeColor =
                ContextCompat.getColor(
                    this, Colors.defaultStrokeColor
                )
            binding.inputLayout.setHintTextAppearance(Styles.defaultHintAppearance)
            binding.inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    this, Colors.defaultTextColor
                )
            )
        }

        // The error block is shown only while the error styling is applied.
        binding.layoutError.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setupPromocodeTextWatcher() {
        binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enabled only when the trimmed text is not blank and the raw length is above 2.
                // For example, "AB" stays disabled, "ABC" is enabled, and " A " (length 3) is also
                // enabled because the trimmed "A" is not blank.
                binding.submitButton.isEnabled =
                    s.toString().trim().isNotBlank() && s.toString().trim().isNotEmpty() && s.toString().length > 2
                // Any edit clears the error styling so a fresh attempt starts neutral.
                setErrorVisible(false)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun showSuccessMessage(message: String?) {
        PopupDisplay.helper.showCallbackPopup(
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
        setErrorVisible(false)
        clearText(binding.etPromocode)
    }

    private fun showErrorMessage(errorMessage: String) {
        setErrorVisible(true)
        with(binding) {
            errorText.text = errorMessage
            inputLayout.boxStrokeColor =
                ContextCompat.getColor(
                    this@PromocodeActivity, Colors.errorColor
                )
        }
    }

    fun showInvalidPromocodeDialog() {
        PopupDisplay.helper.showCallbackPopup(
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
        // Hides only the error block; the stroke and text colours are left as they are.
        binding.layoutError.visibility = View.GONE
        clearText(binding.etPromocode)
    }
}
