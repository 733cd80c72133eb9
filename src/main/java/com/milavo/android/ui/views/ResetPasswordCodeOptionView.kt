/*
 * Lets the user choose email or SMS for a password reset code and shows the masked contact details
 * for each. selectedOption holds "EMAIL", "SMS" or null. Choosing a row updates both rows'
 * selected states and hides the error layout. The continue button follows selectedOption only
 * after observeSelectedOption has been called with a lifecycle owner. Continue reaches a listener
 * only after showMaskedInfo has set one.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.milavo.android.network.responses.ResetPasswordChoiceResponse
import app.ui.binding.ConstraintButtonsBinding
import listeners.ResetPasswordOptionListener

class ResetPasswordCodeOptionView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private var optionListener: ResetPasswordOptionListener? = null

    private lateinit var binding: ConstraintButtonsBinding

    /**
     * Starts as null, so the continue button is disabled on the first observed value.
     */
    private val selectedOption: MutableLiveData<String?> = MutableLiveData(null)

    init {
        initBinding(context)
    }

    private fun onCloseClicked(view: View) {
        hide()
    }

    private fun onContinueClicked(view: View) {
        submitSelectedOption()
    }

    private fun onEmailOptionClicked(view: View) {
        selectEmailOption()
    }

    private fun onSmsOptionClicked(view: View) {
        selectSmsOption()
    }

    private fun updateContinueButton(option: String?) {
        // Continue is enabled while any option is chosen and disabled while none is.
        binding.secondaryButton.isEnabled = option != null
    }

    fun hide() {
        visibility = GONE
    }

    fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = ConstraintButtonsBinding.inflate(inflater, this, true)

        // The primary button closes the view, the secondary button continues, the section row
        // picks email and the footer row picks SMS.
        binding.primaryButton.setOnClickListener(this::onCloseClicked)

        binding.secondaryButton.setOnClickListener(this::onContinueClicked)

        binding.sectionLayout.setOnClickListener(this::onEmailOptionClicked)

        binding.footerLayout.setOnClickListener(this::onSmsOptionClicked)
    }

    fun observeSelectedOption(lifecycleOwner: LifecycleOwner) {
        selectedOption.observe(lifecycleOwner) {
            updateContinueButton(it)
        }
    }

    fun selectEmailOption() {
        selectedOption.value = "EMAIL"
        binding.footerLayout.isSelected = false
        binding.sectionLayout.isSelected = true
        // Picking an option hides the error layout that setErrorMessage shows.
        binding.layout.visibility = GONE
    }

    fun selectSmsOption() {
        selectedOption.value = "SMS"
        binding.footerLayout.isSelected = true
        binding.sectionLayout.isSelected = false
        binding.layout.visibility = GONE
    }

    fun submitSelectedOption() {
        // Passes null when nothing has been chosen, and does nothing while no listener is set.
        optionListener?.onSelect(selectedOption.value)
    }

    fun showMaskedInfo(
        maskedInfo: ResetPasswordChoiceResponse,
        optionListener: ResetPasswordOptionListener?
    ) {
        // Each call replaces the listener stored by the previous call.
        this.optionListener = optionListener
        binding.labelOne.text = maskedInfo.email
        binding.labelThree.text = maskedInfo.phoneNumber
        visibility = VISIBLE
    }

    fun setErrorMessage(errorMsg: String?) {
        binding.layout.visibility = VISIBLE
        binding.headerText.text = errorMsg
    }
}
