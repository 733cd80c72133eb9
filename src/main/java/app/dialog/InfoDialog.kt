/*
 * Shows an informational window with a title, a message, one or two buttons, a main icon and an
 * optional secondary icon, and reports clicks to a DialogCallback. All content is fixed by the
 * constructor: the init block copies the arguments into fields, and onCreate applies them to the
 * views once, with no setters to change them later. The positive button calls onConfirm, the
 * second button and the close icon both call onCancel, and every click dismisses the dialog.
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

class InfoDialog(context: Context,
                  title: String?,
                  message: String?,
                  positiveText: String?,
                  negativeText: String?,
                  iconResId: Int,
                  showSecondaryIcon: Boolean,
                  listener: DialogCallback?) : Dialog(context, StringIds.stringThirteenth) {
    private var listener: DialogCallback?
    private var buttonStyle = 0
    private var iconResId = 0
    private var title: String?
    private var message: String?
    private var showSecondaryIcon = false
    /**
     * The init block overwrites these with the constructor values, nulls included, so these
     * defaults never reach the views.
     */
    private var positiveText: String? = "Evet"
    private var negativeText: String? = "Hayır"
    private var iconView: ImageView? = null
    private var secondaryIconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var positiveButton: Button? = null
    /**
     * This holds the layout's negative button: it shows negativeText and its click goes to
     * onNegativeClick.
     */
    private var positiveButtonView: Button? = null
    private var closeButton: ImageView? = null
    init {
        this.listener = listener
        this.title = title
        // A null message becomes an empty string here, and onCreate then hides the message view
        // just as it does for any empty message.
        this.message = message ?: ""
        this.positiveText = positiveText
        this.iconResId = iconResId
        this.negativeText = negativeText
        this.showSecondaryIcon = showSecondaryIcon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.infoDialog)
        iconView = findViewById(ResourceIds.dialogIcon)
        secondaryIconView = findViewById(ResourceIds.dialogSecondaryIcon)

        titleView = findViewById(ResourceIds.dialogTitle)
        messageView = findViewById(ResourceIds.dialogMessage)
        positiveButton = findViewById(ResourceIds.dialogPositiveButton)
        positiveButtonView=findViewById(ResourceIds.dialogNegativeButton)
        closeButton = findViewById(ResourceIds.dialogCloseButton)

        // The title and message rows each disappear when their text is null or empty. For example,
        // an empty title with the message "Saved" shows only the message, icon and buttons.
        titleView?.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!title.isNullOrEmpty()) {
            titleView?.text = Html.fromHtml(title)
        }

        messageView?.visibility = if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE

        if (!message.isNullOrEmpty()) {
            messageView?.text = Html.fromHtml(message)
        }

        // A null or empty positive text keeps the layout's label; the positive button is never
        // hidden.
        if (!positiveText.isNullOrEmpty()) {
            positiveButton?.text = positiveText
        }

        // A null or empty negative text removes the second button, which leaves a single-button
        // dialog.
        if (!negativeText.isNullOrEmpty()) {
            positiveButtonView?.text = negativeText
        }else{
            positiveButtonView?.visibility = View.GONE
        }

        closeButton?.setOnClickListener(::onCloseClick)

        // Visibility is set in both branches, so the result does not depend on the layout's
        // default for the secondary icon.
        if (showSecondaryIcon) {
            secondaryIconView?.visibility = View.VISIBLE
        }else{
            secondaryIconView?.visibility = View.GONE
        }

        // Only a positive resource id replaces the main icon; 0 keeps the layout's drawable.
        if (iconResId > 0) {
            iconView?.setImageResource(iconResId)
        }

        positiveButton?.setOnClickListener(::onPositiveClick)
        positiveButtonView?.setOnClickListener(::onNegativeClick)

        if (buttonStyle > 0) {
            applyButtonStyle(buttonStyle)
        }
    }

    private fun applyButtonStyle(buttonStyle: Int) {
        // Only style 2 swaps the backgrounds; any other positive value changes nothing.
        if (buttonStyle == 2) {
            positiveButton?.setBackgroundResource(DrawableResources.positiveButtonBackground)
            iconView?.setBackgroundResource(DrawableResources.iconBackground)
        }
    }

    /**
     * Closing reports onCancel, exactly like the second button.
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
