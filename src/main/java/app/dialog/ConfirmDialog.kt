/*
 * Shows a yes/no confirmation window and reports the choice to a DialogCallback. Texts, icon and
 * listener come from the seven-argument constructor or the chained setters. They are held in
 * fields and copied onto the views only in onCreate, so they must be set before the dialog is
 * first shown. The positive button calls onConfirm, while the negative and close buttons both call
 * onCancel, and each click then dismisses the dialog.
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
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds

/**
 * The context is forced non-null here, so constructing with a null context throws
 * NullPointerException.
 */
class ConfirmDialog(context: Context?) : Dialog(context!!, StringIds.stringThirteenth) {
    private var listener: DialogCallback? = null
    private var buttonStyle = 0
    private var iconResId = 0
    private var title: String? = null
    private var message: String? = null
    /**
     * These defaults apply only to the one-argument constructor until a setter replaces them;
     * setup overwrites both fields, even with null.
     */
    private var positiveText: String? = "Evet"
    private var negativeText: String? = "Hayır"
    private var allCaps: Boolean = false
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var closeButton: ImageView? = null
    constructor(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        iconResId: Int,
        listener: DialogCallback?
    ) : this(context) {
        // Delegates to setup, which copies every argument into its field and turns a null message
        // into an empty string.
        setup(context, title, message, positiveText, negativeText, iconResId, listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.confirmDialog)
        iconView = findViewById(ResourceIds.dialogIcon)
        titleView = findViewById(ResourceIds.dialogTitle)
        messageView = findViewById(ResourceIds.dialogMessage)
        positiveButton = findViewById(ResourceIds.dialogPositiveButton)
        negativeButton = findViewById(ResourceIds.dialogNegativeButton)
        closeButton = findViewById(ResourceIds.dialogCloseButton)

        // A null or empty title hides the title row; otherwise the title is parsed as HTML, so
        // markup such as <b>Warning</b> renders as bold text.
        if (!title.isNullOrEmpty()) {
            titleView?.text = Html.fromHtml(title)
        } else {
            titleView?.visibility = View.GONE // Hide if no title
        }

        // setMessage can store null, so the message falls back to an empty string before HTML
        // parsing; the message view is never hidden.
        messageView?.text = Html.fromHtml(message ?: "")

        // A null or empty positive text keeps the label from the layout, and the positive button
        // always stays visible.
        if (!positiveText.isNullOrEmpty()) {
            positiveButton?.text = positiveText
        }

        // A null or empty negative text removes the second button, which leaves a single-button
        // dialog.
        if (!negativeText.isNullOrEmpty()) {
            negativeButton?.text = negativeText
        } else {
            negativeButton?.visibility = View.GONE // Hide if no negative text
        }

        // Only a positive resource id replaces the icon; 0 keeps whatever drawable the layout
        // sets.
        if (iconResId > 0) {
            iconView?.setImageResource(iconResId)
        }

        positiveButton?.setOnClickListener(::onConfirmClick)
        negativeButton?.setOnClickListener(::onNegativeClick)
        closeButton?.setOnClickListener(::onCloseClick)

        if (buttonStyle > 0) {
            applyButtonStyle(buttonStyle)
        }
        try {
            if(negativeText=="")    negativeButton?.visibility=View.GONE
        }catch (e:Exception){
            e.printStackTrace()
        }
        // This can only turn capitals on; false leaves the layout's own setting unchanged.
        if(allCaps)  positiveButton?.isAllCaps=true
    }

    private fun applyButtonStyle(buttonStyle: Int) {
        // Only style 2 changes the backgrounds; any other positive value leaves the layout as it
        // is.
        if (buttonStyle == 2) {
            positiveButton?.setBackgroundResource(DrawableResources.positiveButtonBackground)
            iconView?.setBackgroundResource(DrawableResources.iconBackground)
        }
    }
    /**
     * Unlike setMessage, this replaces a null message with an empty string.
     */
    private fun setup(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        iconResId: Int,
        listener: DialogCallback?
    ) {
        this.listener = listener
        this.title = title
        this.message = message ?: ""  // Default message if null
        this.positiveText = positiveText
        this.iconResId = iconResId
        this.negativeText = negativeText
    }
    fun setListener(listener: DialogCallback?): ConfirmDialog {
        this.listener = listener
        return this
    }
    /**
     * This returns Unit rather than the dialog, so it cannot be used in a setter chain.
     */
    fun setAllCaps(all:Boolean){
        allCaps=all
    }
    /**
     * Each setter only updates its field. onCreate runs once per dialog, so calling a setter after
     * the first show does not update views that already exist.
     */
    fun setIconResId(iconResId: Int): ConfirmDialog {
        this.iconResId = iconResId
        return this
    }
    fun setMessage(message: String?): ConfirmDialog {
        this.message = message
        return this
    }
    fun setTitleText(title: String?): ConfirmDialog {
        this.title = title
        return this
    }
    fun setPositiveText(positiveText: String?): ConfirmDialog {
        this.positiveText = positiveText
        return this
    }
    fun setNegativeText(negativeText: String?): ConfirmDialog {
        this.negativeText = negativeText
        return this
    }

    /**
     * onConfirm runs before dismiss, so the listener is called while the dialog is still on
     * screen.
     */
    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    /**
     * The negative button and the close icon both report onCancel, so a listener cannot tell them
     * apart.
     */
    private fun onNegativeClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        listener?.onCancel()
        dismiss()
    }
}
