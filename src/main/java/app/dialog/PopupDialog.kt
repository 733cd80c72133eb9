/*
 * Shows a single content popup built from a PopupDetailUiModel, with an optional image, a close
 * control and a tap-anywhere action. Impression, close and click events go to AnalyticsTracker,
 * labeled with the model's title. listener reports the outcome: false after close, and true after
 * a tap on a popup that has a forward link, which is then passed to
 * dynamicLinksManager.setAvatarName. A tap without a link only dismisses the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.loadImage
import app.events.credentials.AvatarPickerView
import app.resources3.ResourceIdsPrimary
import app.resources3.StringIds
import app.ui.binding.ImageBinding
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.presentation.remote.model.content.PopupDetailUiModel
import androidx.databinding.DataBindingUtil

class PopupDialog(
    private val activity: Activity,
    private val dynamicLinksManager: AvatarPickerView,
    private val popup: PopupDetailUiModel?
) : Dialog(activity, StringIds.dialogTheme) {

    lateinit var binding: ImageBinding
    /**
     * The default is a no-op, so callers that never set listener still work.
     */
    var listener: (Boolean) -> Unit = { }

    companion object {
        private fun onCloseClick(model: PopupDetailUiModel, dialog: PopupDialog, view: View) {
            AnalyticsTracker.trackLabeledEvent(
                "popup",
                "pop_up_close",
                "pop_up_dismissed",
                model.title.orEmpty()
            )
            dialog.dismiss()
            dialog.listener(false)
        }

        private fun onPopupClick(model: PopupDetailUiModel, dialog: PopupDialog, view: View) {
            AnalyticsTracker.trackLabeledEvent(
                "popup",
                "pop_up_click",
                "pop_up_interaction",
                model.title.orEmpty()
            )
            // Dismissal comes first, so a tap closes the popup even when there is no link and
            // listener is not called.
            dialog.dismiss()
            val link = model.forwardLink
            if (!link.isNullOrEmpty()) {
                dialog.listener(true)
                dialog.dynamicLinksManager.setAvatarName(link)
            }
        }
    }

    private fun setupViews() {
        val layoutParams = binding.root.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(44, 44, 44, 44)
        binding.root.layoutParams = layoutParams as? ViewGroup.MarginLayoutParams

        // With a null popup, no analytics are sent and no click handlers are set.
        val model = popup ?: return
        AnalyticsTracker.trackLabeledEvent(
            "popup",
            "pop_up_impression",
            "pop_up_displayed",
            model.title.orEmpty()
        )
        // The image is hidden when the URL is null or empty, but loadImage is still called with
        // that value.
        binding.shapeImageView.visibility = if (model.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.shapeImageView.loadImage(model.imageUrl)
        binding.imageView.setOnClickListener { view -> onCloseClick(model, this, view) }
        binding.root.setOnClickListener { view -> onPopupClick(model, this, view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The also block stores binding before the root reaches setContentView, and setupViews
        // relies on that.
        setContentView((DataBindingUtil.inflate(LayoutInflater.from(activity), ResourceIdsPrimary.popupLayout, null, false) as ImageBinding).also { binding = it }.root)
        setupViews()
    }
}
