/*
 * Shows a bottom sheet with a single action that runs a callback the caller supplies. show()
 * stores the callback and adds the sheet only when it is not already added. Once the view exists,
 * a tap on the header view runs the callback and then dismisses the sheet.
 */
package com.milavo.android.ui.views.bottomsheets.social.delete

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FooterButtonsBinding
import com.milavo.android.MyApplication
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SocialDeleteCouponBottomSheetDialogFragment: Hilt_SocialDeleteCouponBottomSheetDialogFragment<FooterButtonsBinding>() {

    //region Variables

    private lateinit var block: () -> Unit
    /**
     * All instances share this tag when added to the current activity's fragment manager.
     */
    private val fragmentTag = SocialDeleteCouponBottomSheetDialogFragment::class.java.simpleName

    //endregion

    //**************************//
    // region Lifecycle

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FooterButtonsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the click listener only after the binding's view is created.
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun getHolder() = binding.footerLoadingView

    /**
     * This is the only place block is assigned; because it is lateinit, a tap on a sheet shown any
     * other way throws UninitializedPropertyAccessException.
     */
    fun show(block: (() -> Unit)) {
        if (!isAdded) {
            this.block = block
            show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        }
    }

    // endregion

    //**************************//
    //region Methods

    fun initView() {

        binding.headerView.setOnClickListener {
            // The callback runs before dismiss(), so it runs while the sheet is still attached.
            block.invoke()
            dismiss()
        }
    }

    //endregion

}
