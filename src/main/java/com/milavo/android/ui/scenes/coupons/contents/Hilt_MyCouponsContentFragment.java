/*
 * Base fragment that sets up Hilt for MyCouponsContentFragment. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects once through ContentFragmentComponent.
 * getContext and onGetLayoutInflater hand out that wrapper, so dependencies resolve in code and in
 * inflated views. The component manager is built lazily, under a lock, and shared by all callers
 * of generatedComponent. The fragment must not be kept across attaches to different activities;
 * the Activity overload of onAttach enforces this.
 */
package com.milavo.android.ui.scenes.coupons.contents;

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

import mycoupons.ContentFragmentComponent;

abstract class Hilt_MyCouponsContentFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB,VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built instance
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Read once from the host context; when true, getContext keeps returning the wrapper even
     * after the base context goes null.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_MyCouponsContentFragment(Class<VM> viewModelClass) {
        super(viewModelClass);
        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // The wrapper is built only once; a later attach reuses it, which is why the Activity
        // onAttach checks that the activity is unchanged.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, and unless the fix is disabled, this returns null like a plain Fragment
        // instead of the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix)
            return null;
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested through this fragment can be created
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads call inject; the injected flag keeps the second call from
        // injecting twice.
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // A cloned inflater bound to a Hilt wrapper lets views inflated for this fragment reach
        // the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // than the one its wrapper was built for.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set first, so injection happens at most once per fragment instance.
            this.injected = true;
            ((ContentFragmentComponent)generatedComponent()).injectMyCouponsContentFragment((MyCouponsContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside stops two threads from creating two managers.
        if (this.componentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }
}
