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

/**
 * The one-button info popup that PopupDisplay shows, on the same layout as InfoDialog. Title and
 * message are parsed as HTML and hidden when empty; a null or empty button text keeps the layout's
 * text. The close and secondary icons can be switched after show(). Only button style 2 changes
 * the look.
 */
class IconInfoDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val buttonText: String?,
    private val iconResId: Int?,
    private val buttonStyle: Int,
    private val listener: DialogCallback?
) : Dialog(context, StringIds.stringThirteenth) {
    private var iconView: ImageView? = null
    private var secondaryIconView: ImageView? = null
    private var closeButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.infoDialog)
        iconView = findViewById(ResourceIds.dialogIcon)
        secondaryIconView = findViewById(ResourceIds.dialogSecondaryIcon)
        closeButton = findViewById(ResourceIds.dialogCloseButton)
        val titleView = findViewById<TextView>(ResourceIds.dialogTitle)
        val messageView = findViewById<TextView>(ResourceIds.dialogMessage)
        val positiveButton = findViewById<Button>(ResourceIds.dialogPositiveButton)

        titleView?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!title.isNullOrEmpty()) titleView?.text = Html.fromHtml(title)
        messageView?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!message.isNullOrEmpty()) messageView?.text = Html.fromHtml(message)
        if (!buttonText.isNullOrEmpty()) positiveButton?.text = buttonText
        // A single button: the layout's negative button stays hidden.
        findViewById<View>(ResourceIds.dialogNegativeButton)?.visibility = View.GONE

        val icon = iconResId ?: 0
        if (icon > 0) iconView?.setImageResource(icon)
        if (buttonStyle == 2) {
            positiveButton?.setBackgroundResource(DrawableResources.positiveButtonBackground)
            iconView?.setBackgroundResource(DrawableResources.iconBackground)
        }

        // The listener runs before dismiss(), as in InfoDialog.
        positiveButton?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        closeButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
    }

    fun setCancelIconVisible(visible: Boolean) {
        closeButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIconVisible(visible: Boolean) {
        secondaryIconView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
