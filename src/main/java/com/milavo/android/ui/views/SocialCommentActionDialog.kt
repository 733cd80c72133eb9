/*
 * Confirmation dialog that shows a title with confirm, cancel and close controls. Confirm and
 * cancel run their callback and then dismiss, while close only dismisses. The content view is
 * built in onCreateDialog and placed in an AlertDialog. onStart then makes the window background
 * transparent and sets its width to 90% of the screen.
 */
package com.milavo.android.ui.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.binding.ButtonRowBinding3

class SocialCommentActionDialog(
    private val title: String = "",
    private val onPositiveClick: () -> Unit = {},
    private val onNegativeClick: () -> Unit = {}
) : DialogFragment() {


    private var _binding: ButtonRowBinding3? = null
    // Throws if read before onCreateDialog assigns _binding.
    private val binding get() = _binding!!

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Made again by the system (after rotation or process death), the dialog has neither its
        // title nor its callbacks, so it closes.
        if (savedInstanceState != null) dismiss()

        _binding = ButtonRowBinding3.inflate(LayoutInflater.from(requireContext()))
        binding.titleText.text = title
        binding.iconView.setOnClickListener { dismiss() }

        binding.confirmButton.setOnClickListener {
            onPositiveClick.invoke()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            onNegativeClick.invoke()
            dismiss()
        }

        val builder = AlertDialog.Builder(requireContext())

        builder.setView(binding.root)

        val dialog = builder.create()
        return dialog

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a screen 1080 pixels wide gives a width of 972 pixels, and the height
        // follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt() // 90% of screen width
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
