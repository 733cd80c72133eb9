/*
 * Shows a bottom sheet for quickly changing a value on an event. `show` stores the event and
 * listener, closes any other instance registered under the same tag, and then displays this one.
 * On view creation, the event, listener and a shared `MutableLiveData` are handed to a
 * `QuickEventChangeDialogItem`. That item can post true to close the sheet. A tap on the title
 * clears the input, and the input field gets focus with the keyboard shown.
 */
package com.milavo.android.ui.views.bottomsheets.velderio

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.observables.QuickEventChangeDialogItem
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import app.ui.binding.QuickEventChangeDialogBinding
import app.extensions.clearText
import app.extensions.focusAndShowKeyboard
import listeners.ResetPasswordOptionListener

class QuickEventChangeBottomSheet :
    BaseBehavioralBottomSheet<QuickEventChangeDialogBinding>() {

    private var event: Event? = null
    private var onValueSelectListener: ResetPasswordOptionListener? = null

    private val fragmentTag = QuickEventChangeBottomSheet::class.java.simpleName
    /**
     * Shared with the dialog item: posting true closes the sheet, and it is set back to false
     * whenever the sheet is dismissed.
     */
    private var dismissResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Dismisses only while attached to a host whose activity is not finishing. An
     * `IllegalStateException` thrown by `dismiss` is ignored.
     */
    private fun dismissSafely() {
        try {
            if (isAdded && !isDetached && !(activity?.isFinishing == true)) {
                dismiss()
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun getHolder(): FrameLayout = binding.frameContainer

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resetting to false keeps the observer, which acts only on true, from treating a stale
        // value as a close request.
        dismissResult.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.item =
            QuickEventChangeDialogItem(event, onValueSelectListener, this.dismissResult)

        // Observed with the fragment as lifecycle owner, so the observer stays active only while
        // the fragment is started.
        dismissResult.observe(
            this, {
                if (it) {
                    dismiss()
                }
            }
        )

        binding.titleText.setOnClickListener { binding.inputField.clearText() }
        binding.inputField.focusAndShowKeyboard()
    }

    fun show(event: Event, onValueSelectedlistener: ResetPasswordOptionListener) {
        this.onValueSelectListener = onValueSelectedlistener
        this.event = event
        val fm = MyApplication.currentActivity.supportFragmentManager

        // Close another sheet instance that is still shown under the same tag
        val fragment = fm.findFragmentByTag(fragmentTag)
        // The identity check keeps a repeat `show` on this same instance from dismissing itself.
        if (fragment != null && fragment is QuickEventChangeBottomSheet && fragment !== this) {
            fragment.dismissSafely()
        }

        // Skips showing again when this instance is already added; the event and listener fields
        // above are still replaced.
        if (!isAdded) {
            show(fm, fragmentTag)
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): QuickEventChangeDialogBinding =
        QuickEventChangeDialogBinding.inflate(inflater, container, false)
}
