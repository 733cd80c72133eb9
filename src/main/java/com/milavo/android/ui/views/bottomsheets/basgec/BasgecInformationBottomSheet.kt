/*
 * A bottom sheet that inflates ActionButtonBinding and uses titleText as the drag holder. Tapping
 * its footer or its action button dismisses it. show() adds it to the current activity's fragment
 * manager, tagged with the class's simple name.
 */
package com.milavo.android.ui.views.bottomsheets.basgec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.ActionButtonBinding
import com.milavo.android.MyApplication
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet

class BasgecInformationBottomSheet : BaseBehavioralBottomSheet<ActionButtonBinding>() {

    private val fragmentTag = BasgecInformationBottomSheet::class.java.simpleName

    override fun getHolder(): FrameLayout {
        return binding.titleText
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActionButtonBinding {
        return ActionButtonBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBinding()
    }

    fun initBinding() {
        binding.footer.setOnClickListener {
            // This calls plain dismiss(), not the guarded dismissal of the base class.
            dismiss()
        }

        binding.actionButton.setOnClickListener {
            dismiss()
        }
    }

    fun show() {
        // The isAdded check stops the same instance from being added twice.
        if (!isAdded) {
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }
}
