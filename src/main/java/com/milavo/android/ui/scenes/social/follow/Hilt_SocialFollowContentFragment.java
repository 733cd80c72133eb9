/*
 * Connects a data-binding fragment to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects once through the component that a lazily built
 * FragmentComponentManager supplies. getContext and the layout inflater both hand out wrapped
 * contexts, so lookups and inflated views reach this fragment's component. The default ViewModel
 * factory is routed through Hilt's fragment factory. Both onAttach overloads run the same check,
 * wrap and inject sequence, and the injected flag turns the second run into a no-op.
 */
package com.milavo.android.ui.scenes.social.follow;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.scenes.BaseFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import social.viewmodel.SocialFollowContentComponent;

public abstract class Hilt_SocialFollowContentFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Built from super.getContext() on first need and then kept; the null check in
     * initializeComponentContext stops it from ever being replaced.
     */
    private ContextWrapper componentContext;

    /**
     * volatile so the unlocked read in componentManager sees a manager that another thread has
     * fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Read from Hilt's flags when the wrapper is created. When true, getContext keeps returning
     * the cached wrapper after the fragment's own context is gone.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_SocialFollowContentFragment(Class<VM> clazz) {
        super(clazz);
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called at most once, under the lock in componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment with the fix active reports no context, as a plain fragment would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Set first, so the second onAttach overload cannot inject twice.
        if (!injected) {
            this.injected = true;
            ((SocialFollowContentComponent) generatedComponent()).injectFragment((SocialFollowContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component wrapper, so views inflated for this fragment
        // resolve its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Re-attaching is allowed only to the activity behind the existing wrapper. A different
        // activity throws IllegalStateException, because the cached wrapper would still point at
        // the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
