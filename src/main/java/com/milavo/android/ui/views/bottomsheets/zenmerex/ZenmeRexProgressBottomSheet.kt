/*
 * A bottom sheet shows a title text and a progress bar value that callers push in from outside.
 * Callers show it once on the current activity's fragment manager and then call setTimerText
 * repeatedly. Updates that arrive before the binding exists are dropped.
 */
package com.milavo.android.ui.views.bottomsheets.zenmerex

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import app.ui.binding.ProgressBinding

class ZenmeRexProgressBottomSheet : BaseBehavioralBottomSheet<ProgressBinding>() {
    /**
     * This is the class's simple name, used as the fragment manager tag, so repeated shows look
     * for the same entry.
     */
    private val fragmentTag = ZenmeRexProgressBottomSheet::class.java.simpleName

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getHolder(): FrameLayout {
        return binding.container
    }

        override fun getViewDataBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
        ): ProgressBinding {
            return ProgressBinding.inflate(inflater, container, false)
        }

        /**
         * The views are written only when isBindingInitialized() returns true, so calls made
         * before the view is created do nothing. Any exception while setting the text or progress
         * is logged as a warning instead of being thrown to the caller.
         */
        fun setTimerText(time: String, timerValue: Int) {
            if (isBindingInitialized()) {
                try {
                    binding.titleView.text = time
                    binding.progressBar.progress = timerValue
                } catch (e: Exception) {
                    Log.w("ZenmeRexProgressBottomSheet", "Error in setTimerText: ${e.message}")
                }
            }
    }

    /**
     * The sheet is added only if it is not already added, so repeated calls don't stack duplicate
     * sheets.
     */
    fun show() {
        if (!this.isAdded) {
            this.show(
                MyApplication.currentActivity.supportFragmentManager,
                fragmentTag,
            )
        }
    }
}
