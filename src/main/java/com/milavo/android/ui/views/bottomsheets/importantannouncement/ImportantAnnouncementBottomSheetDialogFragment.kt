/*
 * Shows an announcement's content in a bottom sheet with one button that closes it. show() records
 * the selection in SelectionStateStore, opens the sheet on the current activity unless it is
 * already added, and keeps the data. onViewCreated later renders that data as spanned text.
 */
package com.milavo.android.ui.views.bottomsheets.importantannouncement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.coupon.period.HomepageSection
import app.extensions.toSpanned
import app.ui.binding.ButtonRowBinding
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel

class ImportantAnnouncementBottomSheetDialogFragment : BaseBehavioralBottomSheet<ButtonRowBinding>() {

    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?): ButtonRowBinding =
        ButtonRowBinding.inflate(inflater, parent, false)

    private var response: AnnouncementDetailUiModel? = null

    override fun getHolder(): FrameLayout = binding.contentFrame

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no data stored, the label keeps its inflated text and the button gets no click
        // handler.
        response?.let { response ->
            binding.labelText.text = response.content?.toSpanned()
            binding.actionButton.setOnClickListener {
                dismiss()
            }
        }
    }

    fun show(data: AnnouncementDetailUiModel, type: HomepageSection, id: String) {
        SelectionStateStore.storeSelection(id, type, true)
        if (!isAdded) {
            show(
                MyApplication.currentActivity.supportFragmentManager,
                "ImportantAnnouncementBottomSheetDialogFragment"
            )
            // Assigning after show() still reaches onViewCreated, because the dialog's view is
            // created when the fragment transaction runs, after this call returns.
            response = data
        }
    }
}
