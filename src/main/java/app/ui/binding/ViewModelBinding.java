/*
 * Abstract data-binding base with a public SocialPreferencesViewModel slot, declared to be set
 * through the abstract setViewModel. The constructor only passes its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import app.social2.SocialPreferencesViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
    public SocialPreferencesViewModel viewModel;


    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable SocialPreferencesViewModel viewModel);
}
