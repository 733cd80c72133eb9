/*
 * Two-button message dialog built from strings passed to its constructor. The constructor stores
 * everything through configure, but views are only looked up and filled in onCreate, so the stored
 * values take effect when the dialog is first shown. Title, subtitle and message are rendered as
 * HTML, and empty optional parts hide their views. The positive button reports onConfirm, the
 * negative and close buttons both report onCancel, and each then dismisses.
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
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import callbacks.DialogCallback

class MessageDialog : Dialog {

    constructor(context: Context, title: String?, message: String?, subtitle: String?, positiveButtonText: String?, negativeButtonText: String?, iconResId: Int, showIcon: Boolean, listener: DialogCallback?) : super(context, StringIds.stringThirteenth) {
        // Kotlin runs the property initializers declared below before this body, so those defaults
        // do not overwrite the values configure assigns.
        configure(context, title, message, subtitle, positiveButtonText, negativeButtonText, iconResId, showIcon, listener)
    }

    private var iconView: ImageView? = null
    private var secondaryIconView: ImageView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var subtitleView: TextView? = null
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var closeButton: ImageView? = null
    private var listener: DialogCallback? = null
    private var buttonStyle = 0
    private var iconResId = 0
    private var title: String? = null

    fun configure(context: Context?, title: String?, message: String?, subtitle: String?, positiveButtonText: String?, negativeButtonText: String?, iconResId: Int, showIcon: Boolean, listener: DialogCallback?) {
        this.listener = listener
        this.title = title
        // A null message becomes empty, so Html.fromHtml in onCreate always receives a string.
        this.message = message ?: ""
        this.subtitle = subtitle
        this.positiveText = positiveButtonText
        this.iconResId = iconResId
        this.negativeText = negativeButtonText
        this.showIcon = showIcon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.messageDialogLayout)
        iconView = findViewById(ResourceIds.iconView)
        secondaryIconView = findViewById(ResourceIds.secondaryIconView)
        titleView = findViewById(ResourceIds.titleView)
        messageView = findViewById(ResourceIds.messageView)
        subtitleView = findViewById(ResourceIds.subtitleView)
        positiveButton = findViewById(ResourceIds.positiveButton)
        negativeButton = findViewById(ResourceIds.negativeButton)
        closeButton = findViewById(ResourceIds.closeButton)
        if (title.isNullOrEmpty()) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.text = Html.fromHtml(title)
        }
        if (subtitle.isNullOrEmpty()) {
            subtitleView?.visibility = View.GONE
        } else {
            subtitleView?.text = Html.fromHtml(subtitle)
        }
        messageView?.text = Html.fromHtml(message)
        // With null or empty text, the button keeps whatever label the layout gives it.
        if (!positiveText.isNullOrEmpty()) {
            positiveButton?.text = positiveText
        }
        if (!negativeText.isNullOrEmpty()) {
            negativeButton?.text = negativeText
        } else {
            // Without negative text, the dialog shows only the positive button.
            negativeButton?.visibility = View.GONE
        }
        closeButton?.setOnClickListener { onCloseClicked(it) }
        if (showIcon) {
            secondaryIconView?.visibility = View.VISIBLE
        } else {
            secondaryIconView?.visibility = View.GONE
        }
        // Zero means no icon was supplied, and the layout's own image is kept.
        if (iconResId > 0) {
            iconView?.setImageResource(iconResId)
        }
        positiveButton?.setOnClickListener { onPositiveClicked(it) }
        negativeButton?.setOnClickListener { onNegativeClicked(it) }
        if (buttonStyle > 0) {
            applyButtonStyle(buttonStyle)
        }
    }

    private fun applyButtonStyle(style: Int) {
        // Only style 2 changes anything; other positive values leave the default look.
        if (style == 2) {
            positiveButton?.setBackgroundResource(DrawableResources.buttonBackgroundStyle2)
            iconView?.setBackgroundResource(DrawableResources.iconBackground)
        }
    }

    private var negativeText: String? = "Hayır"
    private var positiveText: String? = "Evet"
    private var showIcon = false
    private var message: String = ""
    private var subtitle: String? = null

    private fun onCloseClicked(view: View?) {
        // The listener is notified before dismiss, and a null listener only dismisses.
        listener?.onCancel()
        dismiss()
    }

    private fun onPositiveClicked(view: View?) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onNegativeClicked(view: View?) {
        listener?.onCancel()
        dismiss()
    }
}
