/*
 * Looks up Keno draw results in two ways: by picking a recent draw date from a spinner, or by
 * typing a draw id. onViewCreated wires the view listeners in initBinding, then subscribes to the
 * view model's lastDrawsState and drawResultState in initObservers. A non-empty draws list fills
 * the spinner, and a selected entry passes its drawId to loadDrawResult. A successful result shows
 * either the result views or the header, and an error shows its message in the header. The spinner
 * and formContainer take turns on screen: a card tap reveals the spinner and hides the form, and a
 * shown result does the reverse.
 */
package com.milavo.android.ui.scenes.zenmerex.superkeno.result

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import app.extensions.hideKeyboard
import app.keno.viewmodel.KenoViewModel
import app.resources3.ResourceIdsPrimary
import app.ui.binding.FormBinding2
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.zenmerex.superkeno.SuperKenoTicketActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SuperKenoState
import com.milavo.domain.util.UIError
import com.milavo.presentation.remote.model.keno.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.keno.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SuperKenoResultsFragment : Hilt_SuperKenoResultsFragment<FormBinding2, KenoViewModel>(KenoViewModel::class.java) {

    private fun initBinding() = with(binding) {
        setViewModel(this@SuperKenoResultsFragment.viewModel)
        lifecycleOwner = this@SuperKenoResultsFragment
        // Despite its name, the cancel button submits the typed draw id, the same as the keyboard
        // action below.
        cancelButton.setOnClickListener {
            fetchExternalDrawResult()
            hideKeyboard()
        }
        confirmButton.setOnClickListener {
            SuperKenoState.isSessionActive()
            Utils.startActivityWithFlags(SuperKenoTicketActivity::class.java, null, false)
        }
        // Restores the spinner's alpha, which handleDrawResultStatus sets to 0, and opens its
        // dropdown programmatically.
        cardView.setOnClickListener {
            spinner.alpha = 1f
            formContainer.isVisible = false
            spinner.performClick()

        }

        inputEdit.setOnEditorActionListener { _, _, _ ->
            fetchExternalDrawResult()
            hideKeyboard()
            // Returning true marks every editor action as handled, whatever its action id.
            true
        }

        // Long clicks on the draw id input are consumed
        inputEdit.setOnLongClickListener {
            true
        }

        // Only digits may be typed into the draw id input
        inputEdit.filters = arrayOf<InputFilter>(InputFilter { source, _, _, _, _, _ ->
            val reg = "\\d*".toRegex()
            if (source.matches(reg)) source else ""
        })
    }

    private fun initObservers() = with(viewModel) {
        lastDrawsState.observe(viewLifecycleOwner) { data ->
            if (data is UiState.Success) {
                val lastDraws = data.data

                // An empty list leaves the previous adapter and selection untouched.
                if (lastDraws.isEmpty())
                    return@observe
                initHistoryAdapterFilter(lastDraws)
                binding.spinner.setSelection(0)
            }
        }

        drawResultState.observe(viewLifecycleOwner) {
            if (it is UiState.Success) {
                val result = it.data
                // Only a result with a non-null drawId asks the view model to refresh its draws
                // adapter after lastDraws is replaced.
                viewModel.lastDraws = result.winningNumbers
                result.drawId?.let { _ ->
                    viewModel.updateLastDrawsAdapter()
                }

                // A null drawId is treated as an empty result, so the header is shown and the
                // footer hidden.
                handleVisibilityLayout(result.drawId == null)

                if (result.winningNumbers == null) {
                    setResultViewsVisibility(false)
                } else {
                    handleDrawResultStatus(result)
                }
            }

            if (it is UiState.Error) {
                showErrorLabel(it.uiError)
            }
        }
    }

    private fun initHistoryAdapterFilter(data: List<KenoEkspresLastResultedDrawUiModel>) = with(binding){
        // Spinner positions index straight into sortedDraws because textList is built from the
        // same newest-first order.
        val sortedDraws = data.sortedByDescending { it.drawDate }
        val textList = ArrayList<String?>()
        textList.addAll(sortedDraws.map { it.formattedDrawDate })
        val adapter = ArrayAdapter(
            MyApplication.getContext(),
            ResourceIdsPrimary.spinnerItem,
            textList
        )
        adapter.setDropDownViewResource(ResourceIdsPrimary.spinnerItem)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A draw without an id loads nothing, though the keyboard is still hidden.
                sortedDraws[position].drawId?.let {
                    this@SuperKenoResultsFragment.viewModel.loadDrawResult(it.toString())
                }

                hideKeyboard()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setResultViewsVisibility(isSuccess: Boolean) = with(binding){
        titleText.isVisible = isSuccess
        secondList.isVisible = isSuccess
    }

    private fun handleDrawResultStatus(drawResult: KenoEkspressDrawResultUiModel) = with(binding){
        setResultViewsVisibility(true)
        // At alpha 0 the spinner is invisible but still takes up its place in the layout.
        spinner.alpha = 0f
        formContainer.isVisible = true
        label5.text = drawResult.formattedDrawDate
        label8.text = drawResult.multiplierResultText
        titleText.text = drawResult.title.toSpanned()
    }

    private fun fetchExternalDrawResult() = with(binding){
        val inputDrawId = inputEdit.text?.toString()
        // Blank input makes no request and gives no feedback.
        if (inputDrawId.isNullOrEmpty())
            return@with

        this@SuperKenoResultsFragment.viewModel.loadExternalDrawResult(inputDrawId)
    }

    private fun showErrorLabel(error: UIError?) = with(binding) {
        handleVisibilityLayout(true)
        // A null error or message leaves the label empty while the header is shown.
        val msg = error?.message ?: ""
        label6.text = msg
    }

    private fun handleVisibilityLayout(isEmpty: Boolean) = with(binding) {
        // The footer and header are always opposite, so exactly one of them is visible.
        footerLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
        this.headerLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and binding are set before observing, because LiveData can deliver a stored
        // value as soon as it is observed.
        initBinding()
        initObservers()
    }

    override fun getViewDataBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FormBinding2 =
        FormBinding2.inflate(layoutInflater, container, false)
}
