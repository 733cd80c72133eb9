/*
 * Presents a bottom sheet that the user can't drag away, tap outside of, or close with the back
 * key. It offers two buttons that start MainActivity or SocialMainActivity through Utils, and an
 * icon that is the only way to dismiss it. onViewCreated locks the sheet first and then wires the
 * clicks.
 */
package com.milavo.android.ui.views.bottomsheets.livechat

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ButtonsBinding
import com.milavo.android.MyApplication
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.social.main.SocialMainActivity
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LiveChatBottomSheetDialogFragment : BaseBehavioralBottomSheet<ButtonsBinding>() {

    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?): ButtonsBinding =
        ButtonsBinding.inflate(inflater, parent, false)

    override fun getHolder(): FrameLayout = binding.buttonsFrame

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        canCloseBottomSheet(false)

        // The buttons start activities but leave the sheet open; only the icon dismisses it.
        binding.primaryButton.setOnClickListener {
            Utils.startActivity(MainActivity::class.java,null)
        }
        binding.secondaryButton.setOnClickListener {
            Utils.startActivity(SocialMainActivity::class.java,null)
        }

        binding.icon.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Does nothing when the fragment is already added, so repeated calls don't stack sheets.
     */
    fun show() {
        if (!isAdded) {
            show(
                MyApplication.currentActivity.supportFragmentManager,
                "ImportantAnnouncementBottomSheetDialogFragment"
            )
        }
    }

    private fun canCloseBottomSheet(canClose: Boolean) {
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        )
        // With canClose false, the sheet can be neither dragged down nor hidden, so only dismiss()
        // closes it.
        behavior.isDraggable = canClose
        behavior.isHideable = canClose
        // The key listener below returns true to mark back as handled; with canClose true it
        // returns false, and the dialog's normal back handling runs.
        dialog?.setCanceledOnTouchOutside(canClose)

        // Swallows the back key while the sheet must stay open
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
                    && event.action == KeyEvent.ACTION_UP
                    && !canClose
        }
    }
}
