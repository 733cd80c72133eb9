/*
 * Shows the result of a draw chosen either from a spinner of past draws or by typing a draw
 * number. When the view model publishes the list of past draws, the spinner is filled, newest
 * first, and given a DrawIdSelectionListener, which asks the view model to load the selected draw.
 * Draw results come back through drawResultState, which switches between the content layout and
 * the footer layout and fills in the title and prize hint. Typed numbers go through a separate
 * external lookup. onViewCreated sets up the binding before the observers, so the observers always
 * write into a bound layout.
 */
package com.milavo.android.ui.scenes.zenmerex.fivefifths.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.text.InputFilter
import android.os.Bundle
import androidx.core.view.isVisible
import app.extensions.hideKeyboard
import app.extensions.valueOrDefault
import app.injection.KenoViewModel
import app.ui.binding.DialogFormBinding
import com.milavo.android.R
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.domain.util.UIError
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Mega5ResultFragment : Hilt_Mega5ResultFragment<DialogFormBinding, KenoViewModel>(KenoViewModel::class.java) {
    override fun getViewDataBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogFormBinding {
        return DialogFormBinding.inflate(layoutInflater, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
    }
    private fun initObservers() {
        // Each new list rebuilds the adapter and listener; selecting position 0 picks the newest
        // draw, since the list is sorted descending.
        viewModel.lastDrawsState.observe(viewLifecycleOwner) { uiState ->
            if(uiState is UiState.Success) {
                initHistoryAdapterFilter(uiState.data)
                binding.spinner.setSelection(0)
            }
        }
        viewModel.drawResultState.observe(viewLifecycleOwner) { uiState ->
            if(uiState is UiState.Success) {
                val data = uiState.data
                // A null response shows the footer and hides the content; the title and options
                // are then handled separately by whether winning numbers exist.
                handleVisibilityLayout(data.isResponseNull)
                if(data.isWinningNumbersNull)
                    setResultViewsVisibility(false)
                else
                    handleDrawResultStatus(data)
            }
            if(uiState is UiState.Error) {
                // An error also shows the footer, with the error message as its subtitle, or a
                // blank subtitle when there is no message.
                showErrorLabel(uiState.uiError)
            }
        }
    }
    private fun initBinding() {
        with(binding) {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = this@Mega5ResultFragment
            setViewModel(this@Mega5ResultFragment.viewModel)
            cancelButton.setOnClickListener {
                fetchExternalDrawResult()
                hideKeyboard()
            }
            confirmButton.setOnClickListener {
                KenoGameState.getCombination()
                Utils.startActivity(FiveFifthsTicketActivity::class.java, null)
            }
            inputField.setOnEditorActionListener { _, _, _ ->
                fetchExternalDrawResult()
                hideKeyboard()
                // Returning true marks the editor action as handled for every action type.
                true
            }
            // Consume long presses so no context menu is shown
            inputField.setOnLongClickListener {
                true
            }
            // Accept digits only
            inputField.filters = arrayOf(
                InputFilter { source, _, _, _, _, _ ->
                    if (source.matches("\\d*".toRegex())) source else ""
                }
            )
        }
    }
    private fun handleDrawResultStatus(data: KenoEkspressDrawResultUiModel) {
        setResultViewsVisibility(true)
        with(binding) {
            titleText.text = data.title

            // Only the first dividend and the first winning number are shown: an amount of 150.75
            // with winning number 7 gives "7 - 150 AZN".
            val dividens = data.dividens
            if (dividens != null) {
                val prize = dividens.first()
                val winningNumber = data.winningNumbers?.first()
                // toInt drops the fractional part of the amount rather than rounding it.
                val amountInt = prize.amount.valueOrDefault().toInt()
                val prizeText = "$amountInt AZN"
                hintText.text = "$winningNumber - $prizeText"
            } else
                hintText.text = "-"
        }
    }
    private fun initHistoryAdapterFilter(dates: List<KenoEkspresLastResultedDrawUiModel>) {
        val formattedDates = mutableListOf<String>()
        // The sorted list, not the input, goes to the listener, so spinner positions match draws.
        val sortedByDescending = dates.sortedByDescending { it.drawDate }
        val formattedDrawDates =
            sortedByDescending.map { it.formattedDrawDate }
        formattedDates.addAll(formattedDrawDates)
        // The adapter uses the application context, not the fragment's.
        val adapter = ArrayAdapter(MyApplication.appContext, R.layout.spinner_item, formattedDates)
        adapter.setDropDownViewResource(R.layout.spinner_item)
        val spinner = binding.spinner
        spinner.adapter = adapter
        spinner.onItemSelectedListener = DrawIdSelectionListener(sortedByDescending, this)
    }
    /**
     * Hides or shows the title and options container together.
     */
    private fun setResultViewsVisibility(isVisible: Boolean) {
        with(binding) {
            titleText.isVisible = isVisible
            optionsContainer.isVisible = isVisible
        }
    }
    private fun showErrorLabel(uiError: UIError?) {
        handleVisibilityLayout(true)
        val errorMessage = uiError?.message ?: ""
        binding.subtitleText.text = errorMessage
    }
    /**
     * Content and footer are always given opposite visibility, so exactly one of them is shown.
     */
    private fun handleVisibilityLayout(isEmpty : Boolean){
        binding.contentLayout.isVisible = !isEmpty
        binding.footerLayout.isVisible = isEmpty
    }
    private fun fetchExternalDrawResult() {
        val enteredText = binding.inputField.text?.toString()

        // Null or empty input sends no request, so pressing the button with an empty field does
        // nothing apart from hiding the keyboard.
        if (enteredText.isNullOrEmpty()) {
            return
        }
        viewModel.loadExternalDrawResult(requireContext(), enteredText)
    }
}
