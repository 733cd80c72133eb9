package com.milavo.android.ui.scenes.authors.screen;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.scenes.BaseFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of AuthorContentsFragment, which has no members to inject: its view models come from
 * Hilt's factory of the host activity's component.
 */
public abstract class Hilt_AuthorContentsFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> {

    public Hilt_AuthorContentsFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(requireActivity(), super.getDefaultViewModelProviderFactory());
    }
}
