package com.milavo.android.ui.views.bottomsheets.social.couponsettings;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel;

/**
 * Base of SocialCouponSettingsBottomSheetDialogFragment, missing from the tree and written from it:
 * the sheet injects nothing itself, so the base is the sheet with a view model of the binding and
 * view model types it names.
 */
public abstract class Hilt_SocialCouponSettingsBottomSheetDialogFragment<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> {

    public Hilt_SocialCouponSettingsBottomSheetDialogFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
    }
}
