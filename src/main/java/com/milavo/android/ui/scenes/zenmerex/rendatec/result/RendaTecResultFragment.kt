/*
 * Shows draw results for one game, chosen either from a spinner of past draw dates or by typing a
 * draw number. onViewCreated wires the listeners first and then the observers, and both work
 * through the shared binding and viewModel. When lastDrawsState succeeds, the spinner is filled: a
 * header entry comes first, then the draws newest first, and picking a draw asks the view model to
 * load it. When drawResultState changes, the fragment switches between the result layout and an
 * empty or error layout.
 */
package com.milavo.android.ui.scenes.zenmerex.rendatec.result

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.ui.scenes.zenmerex.rendatec.RendaTecTicketActivity
import com.milavo.android.utils.Utils
import com.milavo.domain.util.UIError
import com.milavo.presentation.remote.model.ixnozo.RendaTecDrawResultUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CouponFormBinding2
import app.extensions.hideKeyboard
import rendatec.di.IxnozoViewModel

@AndroidEntryPoint
class RendaTecResultFragment :
        Hilt_RendaTecResultFragment<CouponFormBinding2, IxnozoViewModel>(
            IxnozoViewModel::class.java
        ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObserve()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
            CouponFormBinding2.inflate(inflater, container, false)

    private fun initBinding() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The button and the keyboard action run the same lookup, then hide the keyboard.
        binding.secondaryButton.setOnClickListener {
            fetchExternalDrawResult()
            hideKeyboard()
        }
        binding.inputEdit.setOnEditorActionListener { _, _, _ ->
            fetchExternalDrawResult()
            hideKeyboard()
            // Returning true marks the editor action as consumed.
            true
        }

        binding.primaryButton.setOnClickListener {
            Utils.startActivity(RendaTecTicketActivity::class.java, null)
        }

        // This undoes the state set in handleDrawResultStatus: the hidden spinner becomes visible
        // again, the result overlay is removed, and the dropdown is opened with performClick.
        binding.cardView.setOnClickListener {
            binding.spinner.alpha = 1.0f
            binding.relativeRoot.visibility = View.GONE
            binding.spinner.performClick()
        }
        // Consuming every long click stops the default long-press handling from starting.
        binding.inputEdit.setOnLongClickListener { true }
        // Only digits may be typed into the draw number field
        binding.inputEdit.filters =
                arrayOf(
                        InputFilter { source, _, _, _, _, _ ->
                            if (source.matches("\\d*".toRegex())) {
                                // Source is the text being inserted. "\d*" also matches empty
                                // text, so deletions pass. A mixed insert such as "12a" is dropped
                                // as a whole rather than trimmed to "12".
                                source
                            } else {
                                ""
                            }
                        }
                )
    }

    private fun handleVisibilityLayout(shouldShow: Boolean) {
        // True shows constraintRoot and hides constraintContent; this happens for an empty result
        // and for an error.
        binding.constraintContent.visibility = if (shouldShow) View.GONE else View.VISIBLE
        binding.constraintRoot.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Empty input sends no request.
     */
    private fun fetchExternalDrawResult() {
        binding.inputEdit.text
                ?.toString()
                ?.takeIf { it.isNotEmpty() }
                ?.let { query ->
                    viewModel.loadRendaTecExternalDrawResult(requireContext(), query)
                }
    }

    private fun initObserve() {
        viewModel.lastDrawsState.observe(
                viewLifecycleOwner,
                {
                    // Selecting position 1 picks the newest draw and fires onItemSelected, which
                    // loads it. With an empty list the header entry stays selected.
                    if (it is UiState.Success<List<KenoEkspresLastResultedDrawUiModel>>) {
                        initDateSpinner(it.data)
                        if (it.data.isNotEmpty()) {
                            binding.spinner.setSelection(1)
                        }
                    }
                }
        )

        viewModel.drawResultState.observe(
                viewLifecycleOwner,
                {
                    (it as? UiState.Success)?.let {
                        // With no winning numbers, the empty layout is shown and the title and
                        // result rows are hidden.
                        handleVisibilityLayout(it.data.winningNumbers.isEmpty())
                        if (it.data.winningNumbers.isEmpty()) {
                            setResultViewsVisibility(false)
                        } else {
                            handleDrawResultStatus(it.data)
                        }
                    }
                    (it as? UiState.Error)?.let { showErrorLabel(it.uiError) }
                }
        )
    }

    private fun initDateSpinner(pickedDates: List<KenoEkspresLastResultedDrawUiModel>) {
        // The comparator swaps its arguments, so the sort is newest first: draw dates 5, 9, 7
        // become 9, 7, 5.
        val sortedDates =
                pickedDates.sortedWith { leftDrawDate, rightDrawDate ->
                    compareValues(rightDrawDate.drawDate, leftDrawDate.drawDate)
                }
        // Because the header sits at index 0, spinner position p maps to sortedDates[p - 1].
        val datesList =
                arrayListOf(getString(R.string.last_draw_result)).apply {
                    this.addAll(
                            sortedDates
                                    .map { it.formattedDrawDate }
                    )
                }
        // Loads the first draw in the order delivered, before the user picks anything; an empty
        // list loads nothing here.
        pickedDates.firstOrNull()?.drawId?.let {
            viewModel.loadRendaTecDrawResult(requireContext(), it.toInt().toString())
        }
        // The item layout and the dropdown layout are the same, and the current activity serves as
        // the context.
        val spinnerArrayAdapter =
                ArrayAdapter(
                        MyApplication.currentActivity,
                        com.milavo.android.R.layout.spinner_item,
                        datesList
                )
        spinnerArrayAdapter.setDropDownViewResource(
                com.milavo.android.R.layout.spinner_item
        )

        binding.spinner.apply {
            adapter = spinnerArrayAdapter
            // The listener is replaced on each Success, so it always reads the latest sortedDates.
            onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                        ) {

                            // Position 0 is the header entry, draws start at position 1
                            if (position == 0) {
                                setResultViewsVisibility(false)
                            } else {
                                // For example, position 3 loads sortedDates[2]. A draw with a null
                                // drawId loads nothing.
                                sortedDates[position - 1].drawId?.toInt()?.let {
                                    viewModel.loadRendaTecDrawResult(requireContext(), it.toString())
                                }
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
        }
    }

    private fun handleDrawResultStatus(drawResult: RendaTecDrawResultUiModel) {
        // The spinner is only made transparent and stays in the layout. relativeRoot shows the
        // date and title over it, and a tap on cardView brings the spinner back.
        setResultViewsVisibility(true)
        binding.apply {
            spinner.alpha = 0.0f
            relativeRoot.visibility = View.VISIBLE
            label6.text = drawResult.formattedDate
            titleText.text = drawResult.title
        }
    }

    /**
     * titleText and linearRoot are always shown or hidden together.
     */
    fun setResultViewsVisibility(state: Boolean) {
        binding.titleText.visibility = if (state) View.VISIBLE else View.GONE
        binding.linearRoot.visibility = if (state) View.VISIBLE else View.GONE
    }

    private fun showErrorLabel(error: UIError?) {
        handleVisibilityLayout(true)
        // The layout switches to the same one used for an empty result. A null error or null
        // message leaves the label blank.
        binding.label7.text = error?.message ?: ""
    }
}
