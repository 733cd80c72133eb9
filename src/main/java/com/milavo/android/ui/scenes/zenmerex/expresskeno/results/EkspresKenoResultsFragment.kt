/*
 * Shows Express Keno draw results, found either by a draw number typed into a digits-only field or
 * by picking one of the recent resulted draws in a spinner. The view model's last-draws state
 * fills the spinner, newest first, and selects the top entry. Selecting an entry or submitting the
 * field asks the view model for one draw's result. The draw-result state then switches between the
 * top container (errors or no draw id) and the bottom one, and shows or hides the result labels
 * and list.
 */
package com.milavo.android.ui.scenes.zenmerex.expresskeno.results

import android.text.InputFilter
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import app.extensions.hideKeyboard
import app.keno2.KenoViewModel
import app.ui.binding.DetailsScreenBinding
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ExpressKenoState
import com.milavo.domain.util.UIError
import com.milavo.presentation.remote.model.keno.KenoEkspresLastResultedDrawUiModel
import com.milavo.presentation.remote.model.keno.KenoEkspressDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

@AndroidEntryPoint
class EkspresKenoResultsFragment :
    Hilt_EkspresKenoResultsFragment<DetailsScreenBinding, KenoViewModel>(KenoViewModel::class.java) {

    override fun getViewDataBinding(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
    ): DetailsScreenBinding {
        return DetailsScreenBinding.inflate(layoutInflater, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBinding()
        initObservers()
    }


    private fun initBinding() {
        // Binding the view model and a lifecycle owner lets the layout's binding expressions
        // follow the view model's observable data.
        binding.setModel(viewModel)
        binding.lifecycleOwner = this

        binding.rightButton.setOnClickListener {
            fetchExternalDrawResult()
            hideKeyboard()
        }
        // Returning true consumes every editor action, whatever its action id, so the keyboard's
        // own handling does not run as well.
        binding.inputField.setOnEditorActionListener { _, _, _ ->
            fetchExternalDrawResult()
            hideKeyboard()
            true
        }
        binding.leftButton.setOnClickListener {
            ExpressKenoState.isFirstFlag()
            Utils.startActivity(ExpressKenoTicketActivity::class.java, null)
        }
        // Makes the spinner opaque again, because a shown result makes it transparent, then hides
        // the result and opens the spinner's picker.
        binding.card.setOnClickListener {
            binding.spinner.alpha = 1.0F
            binding.contentContainer.visibility = View.GONE
            binding.spinner.performClick()
        }

        // Consuming the long click keeps the text-selection and paste menu from opening on the
        // field.
        binding.inputField.setOnLongClickListener {
            return@setOnLongClickListener true
        }
        // Digits only
        binding.inputField.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.matches(Regex("\\d*")))
                // An edit is kept only if every inserted character is a digit; a mixed insertion
                // such as "12a" is dropped whole rather than reduced to "12".
                return@InputFilter source
            return@InputFilter ""
        })
    }

    private fun initObservers() {
        viewModel.getLastDrawsState().observe(viewLifecycleOwner) {
            if (it is UiState.Success) {
                val draws = (it.data as List<KenoEkspresLastResultedDrawUiModel>)
                // An empty list leaves the spinner and its previous adapter unchanged.
                if (draws.isEmpty()) return@observe

                initHistoryAdapterFilter(draws)
                // Position 0 is the newest draw; when the spinner reports this selection, its
                // listener loads that draw's result.
                binding.spinner.setSelection(0)
            }

        }

        viewModel.getDrawResultState().observe(viewLifecycleOwner) {

            if (it is UiState.Success) {
                val data = it.data as KenoEkspressDrawResultUiModel
                viewModel.setDraws(data.winningNumbers)

                // The adapter is refreshed only when the result carries a draw id.
                data.drawId?.run {
                    viewModel.refreshAdapter()
                }

                // A missing draw id shows the top container and hides the bottom one, the same
                // layout the error path uses.
                handleVisibilityLayout(data.drawId == null)

                // With no winning numbers, the labels and list stay hidden even though the bottom
                // container may be visible.
                if (data.winningNumbers == null) {
                    setResultViewsVisibility(false)
                } else {
                    handleDrawResultStatus(data)
                }
            }
            // An error with no message leaves the label empty.
            if (it is UiState.Error) showErrorLabel(it.uiError)

        }

    }


    /**
     * True shows the top container and hides the bottom; false does the reverse.
     */
    private fun handleVisibilityLayout(visible: Boolean) {
        binding.bottomContainer.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.topContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun fetchExternalDrawResult() {
        // Null or empty input returns early, so no request is made.
        val text = binding.inputField.text?.toString() ?: return
        if (text.isEmpty()) return
        viewModel.loadExternalDrawResult(text)
    }

    private fun showErrorLabel(e: UIError?) {
        handleVisibilityLayout(true)
        binding.labelThree.text = e?.message ?: ""
    }

    private fun handleDrawResultStatus(it: KenoEkspressDrawResultUiModel) {
        setResultViewsVisibility(true)
        binding.apply {
            // The spinner becomes transparent while a result is shown, and a click on the card
            // makes it visible again.
            spinner.alpha = 0.0F
            contentContainer.visibility = View.VISIBLE
            labelTwo.text = it.formattedDrawDate
            labelFive.text = it.multiplierResultText
            labelSix.text = SpannedString.valueOf(it.title)
        }
    }

    private fun setResultViewsVisibility(isVisible: Boolean) {
        binding.apply {
            labelFour.isVisible = isVisible
            labelFive.isVisible = isVisible
            labelSix.isVisible = isVisible
            recyclerView.isVisible = isVisible
        }
    }

    private fun initHistoryAdapterFilter(items: List<KenoEkspresLastResultedDrawUiModel>) {
        // The spinner's titles are built from this same sorted list, so a spinner position is also
        // an index into sortedItems.
        val sortedItems = items.sortedByDescending {
            it.drawDate
        }
        val spinnerArray: ArrayList<String> = arrayListOf()
        val spinnerAdapter = ArrayAdapter(
            MyApplication.getContext(),
            R.layout.spinner_item,
            spinnerArray.apply {
                val drawDates = sortedItems.map {
                    it.formattedDrawDate
                }
                addAll(drawDates)
            }
        )

        spinnerAdapter.setDropDownViewResource(R.layout.spinner_item)
        binding.spinner.adapter = spinnerAdapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {

                // Entries without a draw id load nothing, but the keyboard is still hidden.
                sortedItems[position].drawId
                    ?.let { viewModel.loadDrawResult(it.toInt().toString()) }
                hideKeyboard()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                return
            }
        }
    }

}
