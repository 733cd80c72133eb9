/*
 * Shows keno draw results: the user either picks a past draw from a spinner or types digits into a
 * text field, and the view model loads that draw's result. initBinding wires the buttons, the text
 * field and its digit filter. initObservers reacts to two LiveData streams: it fills the spinner
 * from the list of last draws, and it switches layouts when a draw result or an error arrives.
 * After a result, the spinner is hidden behind targetLayout, and tapping weedsCard swaps them
 * back.
 */
package com.milavo.android.ui.scenes.zenmerex.fivefifths.result.mega536

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.zenmerex.fivefifths.FiveFifthsTicketActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.domain.util.UIError
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FormLayoutBinding
import app.extensions.hideKeyboard
import app.keno3.KenoViewModel
import app.resources3.ResourceIdsPrimary

@AndroidEntryPoint
class Mega536ResultFragment :
    Hilt_Mega536ResultFragment<FormLayoutBinding, KenoViewModel>(KenoViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()
        initObservers()
    }

    /**
     * Sends the field's text only when it is non-null and non-empty. Otherwise nothing is
     * requested. Typed input reaching this point holds only digits because of the filter set in
     * initBinding.
     */
    private fun fetchExternalDrawResult() {
        binding.textInput.text?.toString()?.takeIf { it.isNotEmpty() }?.let { drawResult ->
           viewModel.loadExternalDrawResult(requireContext(),
               drawResult
           )
        }
    }

    private fun handleDrawResultStatus(drawResult: KenoEkspressDrawResultUiModel) {

        setResultViewsVisibility(true)

        // The spinner is only made transparent, not removed, so weedsCard can restore it and
        // open its dropdown with performClick.
        binding.spinner.alpha = 0f
        binding.targetLayout.visibility = View.VISIBLE
        binding.moneyText.text = drawResult.formattedDate
        binding.titleText.text = drawResult.title
    }

    private fun handleVisibilityLayout(showEmpty: Boolean) {
        // The two containers are mutually exclusive. showEmpty true shows headerContainer, which
        // is also used for the error message, and hides keyboardContainer.
        binding.keyboardContainer.visibility = if (!showEmpty) View.VISIBLE else View.GONE
        binding.headerContainer.visibility = if (showEmpty) View.VISIBLE else View.GONE
    }

    private fun initBinding() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        binding.rightButton.setOnClickListener {
            fetchExternalDrawResult()
            hideKeyboard()
        }

        binding.leftButton.setOnClickListener {
            KenoGameState.reset()
            Utils.startActivity(FiveFifthsTicketActivity::class.java, null)
        }

        // Reverses what handleDrawResultStatus does: makes the spinner opaque again, hides
        // targetLayout and opens the dropdown programmatically.
        binding.weedsCard.setOnClickListener {
            binding.spinner.alpha = 1f
            binding.targetLayout.visibility = View.GONE
            binding.spinner.performClick()
        }

        // Any editor action, whatever its action id, triggers the fetch. Returning true consumes
        // the event.
        binding.textInput.setOnEditorActionListener { _, _, _ ->
            fetchExternalDrawResult()
            hideKeyboard()
            true
        }

        // Returning true consumes the long press, so the field's default long-press handling does
        // not run.
        binding.textInput.setOnLongClickListener {
            return@setOnLongClickListener true
        }

        // only digits may be typed
        binding.textInput.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence {

                // The whole inserted chunk is tested, not each character. Typing "7" is kept, but
                // inserting "12a" is dropped entirely and replaced by "". A deletion arrives as an
                // empty source, which matches \d* and is kept.
                return if (source.matches("\\d*".toRegex())) {
                    source
                } else ""
            }
        })
    }

    private fun initHistoryAdapterFilter(drawsResults: List<KenoEkspresLastResultedDrawUiModel>) {

        val listOfDrawsId = mutableListOf<String>()

        // newest draw first
        val sortedDraws = drawsResults
            .sortedWith { first, second -> compareValues(second.drawDate, first.drawDate) }

        // Labels are built in sortedDraws order, so adapter position i always corresponds to
        // sortedDraws[i]. The selection listener relies on this.
        sortedDraws
            .map {
                it.formattedDrawDate
            }.apply {
                listOfDrawsId.addAll(this)
            }

        ArrayAdapter(
            MyApplication.appContext,
            ResourceIdsPrimary.spinnerItem,
            listOfDrawsId
        ).also {
            it.setDropDownViewResource(ResourceIdsPrimary.spinnerItem)
            binding.spinner.adapter = it
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // A null drawId skips the load. hideKeyboard still runs either way.
                sortedDraws[position].drawId?.toInt()?.let {
                    viewModel.loadDrawResult(
                        requireContext(),
                        it.toString()
                    )
                }

                hideKeyboard()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun initObservers() {
        viewModel.getLastDrawsLiveData().observe(viewLifecycleOwner) {
            if (it is UiState.Success) {
                initHistoryAdapterFilter(it.data as List<KenoEkspresLastResultedDrawUiModel>)
                // Position 0 is the newest draw after sorting.
                binding.spinner.setSelection(0)
            }
        }

        viewModel.drawResultLiveData.observe(viewLifecycleOwner) {

            if (it is UiState.Success) {

                it.data.apply {
                    // isResponseNull true switches to the header layout. Independently, null
                    // winning numbers hide the title and grid, while otherwise the result views
                    // are filled and shown.
                    handleVisibilityLayout(isResponseNull)

                    if (isWinningNumbersNull)
                        setResultViewsVisibility(false)
                    else handleDrawResultStatus(this)
                }
            }

            // Errors reuse the header layout. The label is blank when uiError or its message is
            // null.
            if (it is UiState.Error) showErrorLabel(it.uiError)
        }
    }

    private fun setResultViewsVisibility(isVisible: Boolean) {
        binding.titleText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.gridRecycler.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showErrorLabel(uiError: UIError?) {
        handleVisibilityLayout(true)
        binding.showError.text = uiError?.message ?: ""
    }

    /**
     * Inflates without attaching to parent, as the third argument is false.
     */
    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?): FormLayoutBinding =
        FormLayoutBinding.inflate(inflater, parent, false)
}
