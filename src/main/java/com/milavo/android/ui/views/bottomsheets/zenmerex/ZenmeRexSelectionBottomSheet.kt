/*
 * A bottom sheet lists string options and reports the one the user picks, and it can't be dragged
 * or tapped away. show stores the title, the options and the current selection, then adds the
 * sheet. onViewCreated builds a SelectionListAdapter from those fields and wires its item-select
 * callback to the registered listener, followed by dismissal. Set selectionListener before a pick
 * can happen; otherwise the default no-op receives the pick.
 */
package com.milavo.android.ui.views.bottomsheets.zenmerex

import adapters.SelectionListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.RecyclerFrameBinding2

class ZenmeRexSelectionBottomSheet : BaseBehavioralBottomSheet<RecyclerFrameBinding2>() {
    private val fragmentTag = ZenmeRexSelectionBottomSheet::class.java.simpleName
    private var sheetTitle = ""
    private var selectionList = emptyArray<String>()
    private var selectedItem = ""
    private var onSelect: (String) -> Unit = {}
    /**
     * The adapter is created in initRecyclerView, so it stays null until the view exists.
     */
    private var adapter: SelectionListAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet is locked open, so it can't be hidden or dragged, and outside touches are also
        // ignored below.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)!!.also {
            BottomSheetBehavior
                .from(it)
                .apply {
                    isHideable = false
                    setDraggable(false)
                }
        }

        dialog?.setCanceledOnTouchOutside(false)

        initRecyclerView()
    }

    override fun getHolder(): FrameLayout {
        return binding.frame
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RecyclerFrameBinding2 {
        return RecyclerFrameBinding2.inflate(inflater, container, false)
    }

    private fun initRecyclerView() {
        binding.apply {
            titleText.text = sheetTitle.orEmpty()
            adapter = SelectionListAdapter(requireContext(), selectionList, selectedItem)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            // The listener runs before dismiss, while the sheet is still attached.
            adapter?.setOnItemSelectListener {
                onSelect.invoke(it)
                dismiss()
            }
        }
    }

    fun selectionListener(listener: (String) -> Unit) {
        onSelect = listener
    }

    /**
     * The fields must be set before the sheet is added, because initRecyclerView reads them only
     * once. An already-added sheet keeps its old list and selection.
     */
    fun show(
        sheetTitle: String,
        selectionList: Array<String>,
        selectedItem: String,
    ) {
        this.sheetTitle = sheetTitle
        this.selectionList = selectionList
        this.selectedItem = selectedItem

        if (!this.isAdded) {
            this.show(
                MyApplication.currentActivity.supportFragmentManager,
                fragmentTag,
            )
        }
    }
}
