/*
 * Shows a one-message bottom sheet whose text comes from a resource rendered as spanned text; its
 * action button and its divider both close it. show() uses the current activity's fragment manager
 * to close any other sheet of this class registered under the same tag, then adds this one if it
 * is not already added.
 */
package com.milavo.android.ui.views.bottomsheets.topevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.toSpanned
import app.resources3.LayoutIds
import app.ui.binding.CustomButtonBinding
import com.milavo.android.MyApplication
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopEventBottomSheetDialogFragment :
    Hilt_TopEventBottomSheetDialogFragment<CustomButtonBinding>() {

    private val fragmentTag = this.javaClass.simpleName

    /**
     * Dismisses only while the sheet is attached to an activity that is not finishing, and ignores
     * an IllegalStateException from dismiss(). This lets show() close an old sheet without
     * crashing.
     */
    private fun dismissSafely() {
        try {
            if (isAdded && !isDetached && activity?.isFinishing != true) {
                dismiss()
            }
        } catch (e: IllegalStateException) {
            // Dismissal failed; nothing to do.
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CustomButtonBinding {
        return CustomButtonBinding.inflate(inflater, container, false)
    }

    override fun getHolder(): FrameLayout {
        return binding.frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.labelText.text = getString(LayoutIds.topEventDescription).toSpanned()
        binding.actionButton.setOnClickListener {
            dismiss()
        }
        binding.divider.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Any other sheet already under this tag is dismissed first, so only one sheet of this class stays
     * on screen.
     */
    fun show() {
        val dm = MyApplication.currentActivity.supportFragmentManager
        dm.findFragmentByTag(fragmentTag)?.let { oldSheet ->
            if (oldSheet is TopEventBottomSheetDialogFragment && oldSheet !== this) {
                oldSheet.dismissSafely()
            }
        }
        // An instance that is already added is not shown a second time.
        if (!isAdded) {
            show(dm, fragmentTag)
        }
    }
}
