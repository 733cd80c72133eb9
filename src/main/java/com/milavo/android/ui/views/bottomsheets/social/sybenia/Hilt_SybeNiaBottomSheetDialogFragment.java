package com.milavo.android.ui.views.bottomsheets.social.sybenia;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel;

/**
 * Base of SybeNiaBottomSheetDialogFragment, missing from the tree and written from it: the sheet
 * injects nothing and its view model has no dependencies, so the base is the sheet with a view
 * model of the binding and view model types it names.
 */
public abstract class Hilt_SybeNiaBottomSheetDialogFragment<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> {

    public Hilt_SybeNiaBottomSheetDialogFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
    }
}
