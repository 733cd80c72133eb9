package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.mostplayed;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.milavo.android.ui.scenes.BaseViewBindingFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of PreMostPlayedFragment, missing from the tree and written as the odds tab's base: the
 * fragment has no members to inject; its view model comes from Hilt's factory of the host
 * activity's component.
 */
public abstract class Hilt_PreMostPlayedFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewBindingFragment<VB, VM> {

    public Hilt_PreMostPlayedFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }
}
