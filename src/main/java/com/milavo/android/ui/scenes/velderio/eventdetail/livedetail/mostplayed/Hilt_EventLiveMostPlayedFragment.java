/*
 * Sets up Hilt injection for EventLiveMostPlayedFragment. Attaching builds a ContextWrapper linked
 * to the fragment and then injects members via EventLiveMostPlayedFragmentComponent. That
 * component comes from a FragmentComponentManager created lazily under a lock. getContext and
 * onGetLayoutInflater expose the wrapper, and getDefaultViewModelProviderFactory layers Hilt's
 * factory over the inherited one. Calls depend on attach order: the wrapper first, then injection.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed;

import androidx.databinding.ViewDataBinding;

import app.eventlive.EventLiveMostPlayedFragmentComponent;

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

public abstract class Hilt_EventLiveMostPlayedFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Shared by getContext, onGetLayoutInflater's callers and the attach check. Once set, it is
     * never replaced.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * Prevents repeated injection, whichever onAttach path runs and however many times.
     */
    private boolean injected;

    public Hilt_EventLiveMostPlayedFragment(Class<VM> vmClass) {
        super(vmClass);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // No host and the fix active gives null. Otherwise the wrapper is created if needed and
        // returned, so with the fix disabled a stored wrapper outlives detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Created only when absent, so repeated attach or getContext calls reuse the first
            // wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity;
        // Only a wrapper that already exists can disagree. For example, a wrapper for activity P
        // and a new attach to activity Q gives sameActivity false.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // A fragment re-attached to a new activity would keep a wrapper pointing at the old one,
        // so the check fails with the message below.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Injection runs after the wrapper exists, so injected code that reads getContext receives
        // the wrapper.
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Same order as the Activity overload: super, then the wrapper, then inject. The guards
        // keep a second pass from repeating either step.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this cloned inflater get the fragment's wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The lock-free fast path relies on the field being volatile. The inner check stops a
        // racing thread from creating a second manager.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        // Overridable factory. Its result becomes the single manager for this instance.
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Setting the flag before the component call means a nested call during injection
            // returns immediately.
            this.injected = true;
            ((EventLiveMostPlayedFragmentComponent) this.generatedComponent()).injectEventLiveMostPlayedFragment((EventLiveMostPlayedFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default factory, so ViewModels created by
        // default can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
