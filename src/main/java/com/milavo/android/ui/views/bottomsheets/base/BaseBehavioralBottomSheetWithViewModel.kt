/*
 * Adds a ViewModel to the behavioral bottom sheet, built in onCreate from the class given to the
 * constructor, so it is ready before any view callback. After the base view setup, it reports the
 * concrete subclass's simple name to ScreenTracker.
 */
package com.milavo.android.ui.views.bottomsheets.base

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog
import com.milavo.android.utils.helpers.ScreenTracker

abstract class BaseBehavioralBottomSheetWithViewModel<VDB : ViewDataBinding, VM : ViewModel>(
    private val viewModelClass: Class<VM>
) : BaseBehavioralBottomSheet<VDB>() {
    lateinit var viewModel: VM
    private var progressDialog: LoadingDialog? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the instance to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this).get(viewModelClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenTracker.trackActivity(this::class.java.simpleName)
    }

}
