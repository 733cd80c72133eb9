/*
 * Bottom sheet with two switches for comments. Their starting states come from the arguments:
 * secondSwitch is checked when comments are not hidden, firstSwitch when they are turned off. The
 * switches exclude each other, and each change to checked is tracked. The confirm button stays
 * disabled until either switch differs from its starting state. On confirm, the listener set
 * through setOnConfirmBottomSheetClickListener receives both states and the sheet closes.
 */
package com.milavo.android.ui.views.bottomsheets.social.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.ui.binding.SwitchBaseBinding
import com.milavo.android.utils.helpers.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SocialCommentActionBottomSheet : Hilt_SocialCommentActionBottomSheet<SwitchBaseBinding>() {
    private val fragmentTag = SocialCommentActionBottomSheet::class.java.simpleName

    /**
     * No-op until setOnConfirmBottomSheetClickListener is called.
     */
    private var onConfirmClick: (Boolean, Boolean) -> Unit = { _, _ -> }

    private fun sendAnalytic(value: String) {
        AnalyticsTracker.trackEvent("SocialLounge", "CouponComments", value)
    }

    override fun getHolder(): FrameLayout = binding.overlay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icon.setOnClickListener {
            dismiss()
        }

        // Missing arguments or keys count as false.
        val hideComments = arguments?.getBoolean("arg_switch1") ?: false

        val turnOffComments = arguments?.getBoolean("arg_switch2") ?: false

        // Inverted on purpose: hideComments=false starts this switch checked.
        binding.secondSwitch.isChecked = !hideComments

        binding.firstSwitch.isChecked = turnOffComments

        binding.actionButton.isEnabled = false

        // Compares with the starting states. With both arguments false, checking firstSwitch
        // unchecks secondSwitch, so false != true enables the button; restoring both switches
        // disables it again.
        val updateButtonState: () -> Unit = {
            val secondSwitchState = binding.secondSwitch.isChecked
            val firstSwitchState = binding.firstSwitch.isChecked

            binding.actionButton.isEnabled =
                secondSwitchState != !hideComments || firstSwitchState != turnOffComments

        }

        // Declared lateinit so each listener can refer to the other before both are assigned.
        lateinit var hideListener: CompoundButton.OnCheckedChangeListener
        lateinit var closeListener: CompoundButton.OnCheckedChangeListener

        // The two switches exclude each other; the other one is unchecked with its listener detached.
        hideListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked && binding.firstSwitch.isChecked) {
                binding.firstSwitch.apply {
                    // Detaching first keeps closeListener from firing for the forced uncheck, so
                    // no extra analytics event is sent and the listeners do not call each other
                    // back.
                    setOnCheckedChangeListener(null)

                    this.isChecked = false

                    setOnCheckedChangeListener(closeListener)
                }
            }

            if (isChecked) {
                sendAnalytic("HideComments")
            }

            // Runs on unchecks too, so the button follows changes back to the starting state.
            updateButtonState()
        }

        closeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked && binding.secondSwitch.isChecked) {
                binding.secondSwitch.apply {
                    setOnCheckedChangeListener(null)

                    this.isChecked = false

                    setOnCheckedChangeListener(hideListener)
                }
            }

            if (isChecked) {
                sendAnalytic("TurnOffComments")
            }

            updateButtonState()
        }

        binding.secondSwitch.setOnCheckedChangeListener(hideListener)

        binding.firstSwitch.setOnCheckedChangeListener(closeListener)

        binding.actionButton.setOnClickListener {
            sendAnalytic("Confirm")

            // Passes secondSwitch first and firstSwitch second, in the order they are shown in the
            // switches' starting setup above.
            onConfirmClick(binding.secondSwitch.isChecked, binding.firstSwitch.isChecked)

            dismiss()
        }
    }

    fun setOnConfirmBottomSheetClickListener(listener: (Boolean, Boolean) -> Unit) {
        this.onConfirmClick = listener
    }

    fun show() {
        // Skips the call when the sheet is already added, so it is never added twice.
        if (isAdded.not()) {
            super.show(com.milavo.android.MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): SwitchBaseBinding {
        return SwitchBaseBinding.inflate(inflater, container, false)
    }
}
