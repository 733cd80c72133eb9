/*
 * Shows a bottom sheet listing strings and reports the chosen index back to a callback. show()
 * stores the list, the preselected position and the callback first, then adds the fragment;
 * onViewCreated later builds the adapter from those stored values, so they must be set before the
 * view exists. Tapping a row records the position, calls the callback and dismisses; cancelling
 * calls the callback with the stored position, if there is one.
 */
package com.milavo.android.ui.views.bottomsheets.standingtable

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di.standingtable.StandingTableAdapter
import app.ui.binding.RecyclerListBinding4
import com.milavo.android.MyApplication
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StandingTableBottomSheetDialogFragment :
    Hilt_StandingTableBottomSheetDialogFragment<RecyclerListBinding4>() {


    private var list = ArrayList<String>()
    private var selectedPosition: Int? = null
    /**
     * Set only by show(); a row tap before that would throw on this uninitialized property.
     */
    private lateinit var block: (Int) -> Unit

    private val fragmentTag = StandingTableBottomSheetDialogFragment::class.java.simpleName
    private lateinit var standingTableAdapter :StandingTableAdapter
    override fun getViewDataBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerListBinding4 =
        RecyclerListBinding4.inflate(inflater, group, false)

    override fun getHolder(): FrameLayout = binding.progressContainer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The adapter gets the list and position as they are when the view is created, so
        // reassigning these fields later does not reach it.
        standingTableAdapter = StandingTableAdapter(list, selectedPosition){ position ->
            selectedPosition = position
            block.invoke(position)
            // dismiss() does not go through onCancel, so a tap reports the position once, not
            // twice.
            dismiss()

        }

        binding.recyclerView.adapter = standingTableAdapter
    }

    // Cancelling still reports the current position back to the caller
    override fun onCancel(dialog: DialogInterface) {
        if (selectedPosition != null) {
            block.invoke(selectedPosition!!)
        }

        super.onCancel(dialog)
    }

    fun show(
        list: ArrayList<String>,
        selectedPosition: Int,
        block: (Int) -> Unit
    ) {
        // The guard keeps a sheet that is already showing from being added again or having its
        // list and callback replaced.
        if (!isAdded) {
            this.list = list
            this.selectedPosition = selectedPosition
            this.block = block
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }
}
