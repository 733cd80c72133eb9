/*
 * Builds a generic confirm dialog in a bottom sheet. A caller passes a title, icon, text, button
 * labels, tint and a callback to show(), which stores them in fields and opens the sheet.
 * onViewCreated later applies those fields to the two-button layout. The callback learns which
 * button closed the sheet: false for the primary button and true for the secondary one, and it
 * runs before dismiss().
 */
package com.milavo.android.ui.views.bottomsheets.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.setBackgroundTintColor
import app.ui.binding.DualButtonBinding
import com.milavo.android.MyApplication
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InfoBottomSheetDialogFragment : Hilt_InfoBottomSheetDialogFragment<DualButtonBinding>() {

    override fun getViewDataBinding(inflater: LayoutInflater, parent: ViewGroup?): DualButtonBinding =
        DualButtonBinding.inflate(inflater, parent, false)

    private val fragmentTag = InfoBottomSheetDialogFragment::class.java.simpleName
    /**
     * Called with isCanceled before the sheet dismisses; a null block means the buttons only close
     * the sheet.
     */
    private var block: ((isCanceled: Boolean) -> Unit)? = null
    private var title: String? = null
    private var icon: Int? = null
    private var description = ""
    private var actionMessage = ""
    private var cancelMessage = ""
    private var actionButtonTint: Int? = null

    override fun getHolder(): FrameLayout = binding.frameContainer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            iconView.visibility = if (icon != null) View.VISIBLE else View.GONE
            // The title shows only for a non-null, non-empty string, so null and "" both hide it.
            titleText.visibility =
                if ((title != null && title?.isNotEmpty() == true)) View.VISIBLE else View.GONE
            // An empty cancelMessage gives a single-button sheet; for example, show(description =
            // "x", actionMessage = "OK", cancelMessage = "") hides the secondary button.
            secondaryButton.visibility = if (cancelMessage.isNotEmpty()) View.VISIBLE else View.GONE
        }

        icon?.let {
            binding.iconView.setImageResource(it)
        }

        actionButtonTint?.let {
            binding.primaryButton.setBackgroundTintColor(it)
        }

        binding.titleText.text = title

        binding.subtitleText.text = description

        binding.primaryButton.text = actionMessage
        binding.secondaryButton.text = cancelMessage

        binding.primaryButton.setOnClickListener {
            block?.invoke(false)
            dismiss()
        }
        binding.secondaryButton.setOnClickListener {
            block?.invoke(true)
            dismiss()
        }
    }

    fun show(
        title: String? = null,
        icon: Int? = null,
        description: String,
        actionMessage: String,
        cancelMessage: String,
        actionButtonTint: Int? = null,
        block: ((isCanceled: Boolean) -> Unit)? = null,
    ) {
        // When the fragment is already added, the call is ignored entirely, so the visible sheet
        // keeps its old texts and callback.
        if (!isAdded) {
            this.title = title
            this.icon = icon
            this.description = description
            this.actionMessage = actionMessage
            this.cancelMessage = cancelMessage
            this.actionButtonTint = actionButtonTint

            this.block = block
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

}
