/*
 * Shows a titled option window with two labelled buttons and a close icon, and reports the choice
 * to a DialogCallback. The init block copies the constructor values into fields, and onCreate
 * writes them onto the optionDialog layout once. The positive button calls onConfirm, while the
 * negative button and the close icon both call onCancel, each followed by dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import callbacks.DialogCallback
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds

class ThreeButtonDialog(
    context: Context,
    title: String?,
    positiveText: String?,
    negativeText: String?,
    iconResId: Int,
    listener: DialogCallback?
) : Dialog(context, StringIds.stringThirteenth) {
    private var listener: DialogCallback?
    private var iconResId = 0
    private var title: String? = ""
    private var positiveText: String? = "Evet"
    private var negativeText: String? = "Hayır"
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var closeButton: ImageView? = null
    init {
        this.listener = listener
        // A null title becomes an empty string, so fromHtml always receives a string; the title
        // view is never hidden.
        this.title = title ?: ""
        this.positiveText = positiveText
        this.negativeText = negativeText
        this.iconResId = iconResId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.optionDialog)
        iconView = findViewById(ResourceIds.optionIcon)
        titleView = findViewById(ResourceIds.optionTitle)
        positiveButton = findViewById(ResourceIds.optionPositiveButton)
        negativeButton = findViewById(ResourceIds.optionNegativeButton)
        closeButton = findViewById(ResourceIds.dialogCloseButton)

        // Only a positive resource id replaces the icon; 0 keeps the layout's drawable.
        if (iconResId > 0) {
            iconView?.setImageResource(iconResId)
        }

        titleView?.text = Html.fromHtml(title)
        // Both labels are set unconditionally, so a null text shows an empty button instead of the
        // layout's label, and neither button is ever hidden.
        positiveButton?.text = positiveText
        negativeButton?.text = negativeText

        closeButton?.setOnClickListener(::onCloseClick)
        positiveButton?.setOnClickListener(::onPositiveClick)
        negativeButton?.setOnClickListener(::onNegativeClick)
    }

    /**
     * Closing reports onCancel, the same as the negative button.
     */
    private fun onCloseClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onPositiveClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        listener?.onCancel()
        dismiss()
    }
}
