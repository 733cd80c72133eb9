/*
 * Base fragment for DepositResultFragment that creates its dependency component lazily and injects
 * the fragment on attach. Each onAttach overload wraps the host context into componentContext and
 * then calls inject(), which casts generatedComponent() to DepositResultFragmentComponent and
 * injects the concrete fragment once. getContext() and onGetLayoutInflater() hand out wrappers
 * tied to this fragment, and the default view-model factory is routed through Hilt. The component
 * manager is built on first use under double-checked locking.
 */
package com.milavo.android.ui.scenes.payment.deposit.result;

import depositresult.DepositResultFragmentComponent;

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

public abstract class Hilt_DepositResultFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the first attached context; once set it is kept and returned by getContext()
     * for the rest of the instance's life.
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until the first wrapper is built, so getContext() returns null before any
     * attach.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so a manager published by one thread is seen fully built by another that skips the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject() so repeated attaches do not inject twice.
     */
    private boolean injected = false;

    public Hilt_DepositResultFragment(Class<VM> vmClass) {
        super(vmClass);
        disableGetContextFix = false;
    }

    /**
     * Runs its body once; later calls keep the first wrapper and the flag read alongside it.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable, but componentManager() calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null test inside the lock stops two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // While detached, no context is reported unless the context fix is disabled.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached when attached, or when detached with the fix disabled; in the latter case the
        // wrapper from an earlier attach is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory from BaseFragment so Hilt can create view models, with the base
        // factory passed as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext so it reflects only an earlier attach.
        ContextWrapper wrappedContext = componentContext;

        // If a wrapper already exists its activity must be this same activity; for example
        // attached to A and then onAttach(B) throws an IllegalStateException.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // Unlike the Activity overload, no check against an earlier host is made; the null check
        // in initializeComponentContext and the injected flag make a repeat call through either
        // overload harmless.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Raised before the cast, so a cast or injection failure is not retried on the next
        // attach.
        if (!injected) {
            injected = true;
            DepositResultFragmentComponent injector
                    = ((DepositResultFragmentComponent) generatedComponent());
            DepositResultFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper bound to this fragment, so views inflated through
        // it see that wrapper instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
