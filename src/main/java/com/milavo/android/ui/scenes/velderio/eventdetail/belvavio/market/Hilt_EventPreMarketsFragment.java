package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.market;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.milavo.android.ui.scenes.BaseViewBindingFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of EventPreMarketsFragment, which has no members to inject: its view models come from Hilt's
 * factory of the host activity's component.
 */
public abstract class Hilt_EventPreMarketsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewBindingFragment<VB, VM> {

    public Hilt_EventPreMarketsFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }
}
