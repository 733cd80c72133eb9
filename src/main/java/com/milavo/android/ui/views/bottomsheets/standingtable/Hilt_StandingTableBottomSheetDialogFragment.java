package com.milavo.android.ui.views.bottomsheets.standingtable;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet;

/**
 * Base of StandingTableBottomSheetDialogFragment, missing from the tree and written from it: the
 * sheet injects nothing, so the base is the plain sheet with the binding type it names.
 */
public abstract class Hilt_StandingTableBottomSheetDialogFragment<VDB extends ViewDataBinding>
        extends BaseBehavioralBottomSheet<VDB> {
}
