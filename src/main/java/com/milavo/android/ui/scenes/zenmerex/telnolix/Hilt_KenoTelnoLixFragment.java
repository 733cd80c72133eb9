/*
 * Gives KenoTelnoLixFragment a lazily built fragment component and connects it at attach time.
 * onAttach wraps the host context in a component-aware ContextWrapper, then inject() asks
 * componentManager() for the component, built once under a lock, and injects the fragment through
 * KenoTelnoLixFragmentComponent. getContext() and onGetLayoutInflater() hand out wrapped contexts,
 * and the default ViewModel factory is routed through Hilt's fragment factories.
 */
package com.milavo.android.ui.scenes.zenmerex.telnolix;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.telnolix.KenoTelnoLixFragmentComponent;

import com.milavo.android.ui.scenes.BaseFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for KenoTelnoLixFragment. It owns the fragment's DI component and injects the fragment
 * once it attaches.
 */
public abstract class Hilt_KenoTelnoLixFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Read from the host context on first attach. While it is false, getContext() returns null
     * whenever the fragment has no host context.
     */
    private boolean disableGetContextFix;
    /**
     * Declared volatile so the unsynchronized null check in componentManager() sees a manager that
     * another thread has fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_KenoTelnoLixFragment(Class<VM> vmClass) {
        super(vmClass);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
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
        boolean sameActivity = true;
        ContextWrapper contextWrapper = componentContext;
        // On the first attach, componentContext is null and the check passes. On a later attach to
        // an activity other than the one wrapped before, sameActivity becomes false and checkState
        // fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first, so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public void inject() {
        if (!injected) {
            injected = true;
            ((KenoTelnoLixFragmentComponent) generatedComponent()).inject(
                    (KenoTelnoLixFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is false, so this
        // returns null. With the flag true after a detach, the wrapper from the earlier attach is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone see the wrapped context, so they can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
