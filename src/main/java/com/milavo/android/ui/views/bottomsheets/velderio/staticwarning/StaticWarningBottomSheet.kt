/*
 * Shows a statistics warning until the user confirms it once. show() reads the
 * STATS_WARNING_SHOWED preference and adds the sheet only if the flag is false and the sheet is
 * not already added. The action button sets the flag and dismisses. Closing the sheet any other
 * way leaves the flag unset, so the warning appears again on the next call.
 */
package com.milavo.android.ui.views.bottomsheets.velderio.staticwarning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.setFormattedText
import app.resources3.StringResources
import app.ui.binding.ButtonPanelBinding3
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import com.milavo.android.utils.Prefs

class StaticWarningBottomSheet : BaseBehavioralBottomSheet<ButtonPanelBinding3>() {

    private var block: (() -> Unit)? = null

    /**
     * Holds the preference value read in show().
     */
    private var hideWarning: Boolean? = null

    override fun getViewDataBinding(inflater: LayoutInflater, group: ViewGroup?): ButtonPanelBinding3 =
        ButtonPanelBinding3.inflate(inflater, group, false)

    override fun getHolder(): FrameLayout = binding.frameContainer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.setFormattedText(resources.getString(StringResources.statisticsWarningTitle))

        binding.actionButton.setOnClickListener {

            // The key must match the one read in show(), or the warning would keep appearing.
            Prefs.getInstance().putBoolean("STATS_WARNING_SHOWED", true)

            dismiss()
        }
    }

    // The warning is shown only until the user has confirmed it once
    fun show() {

        hideWarning = Prefs.getInstance()
            .getBoolean("STATS_WARNING_SHOWED", false)

        // The comparison with false is needed because hideWarning is a nullable Boolean.
        if (hideWarning == false && !isAdded) {
            show(
                MyApplication
                    .currentActivity
                    .supportFragmentManager, StaticWarningBottomSheet::class.java.simpleName
            )
        }
    }
}
