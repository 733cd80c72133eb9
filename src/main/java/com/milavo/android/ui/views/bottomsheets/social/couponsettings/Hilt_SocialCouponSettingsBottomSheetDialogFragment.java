package com.milavo.android.ui.views.bottomsheets.social.couponsettings;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of SocialCouponSettingsBottomSheetDialogFragment, missing from the tree and written from it:
 * the sheet injects nothing itself, so the base gives it only its Hilt fragment component, through
 * which Hilt's factory makes the view model of the type it names.
 */
public abstract class Hilt_SocialCouponSettingsBottomSheetDialogFragment<VDB extends ViewDataBinding, VM extends ViewModel>
        extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    public Hilt_SocialCouponSettingsBottomSheetDialogFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
