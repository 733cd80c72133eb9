/*
 * Shows a header text that swaps to a spinner once the user interacts, and reports each spinner
 * selection to one callback. The touched flag is set by a header click or a finger down on the
 * spinner. onItemSelected reads it to decide whether to swap the header for the spinner, and to
 * tell the callback whether the selection followed a user touch. Nothing here resets touched, so
 * after the first interaction every later selection is reported as touched.
 */
package com.milavo.android.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.material.card.MaterialCardView
import h.a.a.l.HeaderSpinnerBinding

class HeaderSpinnerView constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private lateinit var binding: HeaderSpinnerBinding
    private var touched = false
    /**
     * Starts as a no-op so selection events that arrive before a listener is set are dropped
     * without a null check.
     */
    private var itemSelectedListener: ((hasTouched: Boolean, pos: Int, value: String) -> Unit) = { _, _, _ -> }

    init {
        initView(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {

        val inflater = LayoutInflater.from(context)
        binding = HeaderSpinnerBinding.inflate(inflater, this, true)

        // root click listener for header text
        binding.root.setOnClickListener { handleHeaderClick(this, binding, it) }
        // touch listener for the case users click
        binding.spinner.setOnTouchListener { v, event -> handleSpinnerTouch(this, v, event) }

        // item selection listener for the spinner
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Selections fired before any touch, such as the first one after an adapter is
                // set, leave the header showing.
                if (touched) {
                    binding.tvHeader.visibility = View.GONE
                    binding.spinner.visibility = View.VISIBLE
                }
                // The selected item must be a String, or this cast throws.
                itemSelectedListener.invoke(touched, position, parent?.selectedItem as String)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Shows the header text and hides the spinner
     */
    fun showHeaderText() {
        binding.tvHeader.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        binding.spinner.visibility = View.INVISIBLE
    }

    fun setAdapter(arrayAdapter: ArrayAdapter<CharSequence>){
        binding.spinner.adapter = arrayAdapter
    }

    fun setHeaderText(text: String) {
        binding.tvHeader.text = text
    }

    fun setOnItemSelectedListener(
        listener: ((hasTouched: Boolean, pos: Int, value: String) -> Unit)
    ) {
        this.itemSelectedListener = listener
    }

    /**
     * Does not set touched, so unless the user touched earlier the callback gets hasTouched false.
     */
    fun setSpinnerSelection(position: Int) {
        binding.spinner.visibility = View.VISIBLE
        binding.tvHeader.visibility = View.GONE
        binding.spinner.setSelection(position)
    }

    companion object {
        /**
         * Used when header view is clicked to show the spinner
         */
        private fun handleHeaderClick(
            spinnerView: HeaderSpinnerView,
            binding: HeaderSpinnerBinding,
            view: View
        ) {
            // Set before performClick so the selection made from the opened spinner is reported as
            // touched.
            spinnerView.touched = true
            binding.spinner.performClick()
        }

        /**
         * Used when directly touched on spinner view
         */
        private fun handleSpinnerTouch(
            spinnerView: HeaderSpinnerView,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                spinnerView.touched = true
            }
            // Returning false leaves the event unconsumed, so the spinner still handles the touch
            // and opens.
            return false
        }
    }
}
