/*
 * Gives LiveChatFragment its Hilt wiring: a context wrapper tied to the fragment's component, a
 * lazily built FragmentComponentManager, one-time member injection and a view model factory backed
 * by Hilt. Attachment drives the flow. Either onAttach overload builds the wrapper and then calls
 * inject, which pulls LiveChatFragmentComponent from the manager. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw host context.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.livechat;

import androidx.databinding.ViewDataBinding;

import livechat.viewmodel.LiveChatFragmentComponent;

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

public abstract class Hilt_LiveChatFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Marked volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_LiveChatFragment(Class<VM> vmClass) {
        super(vmClass);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, callers get null, as for a detached fragment.
        // With the fix disabled, a wrapper stored earlier is still returned after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, so later getContext calls reuse the same
            // decision.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity;
        // Example: a first attach to activity A stores a wrapper around A. A later onAttach(B)
        // finds A != B, sets sameActivity to false and fails the state check, because the stored
        // wrapper would still point at A.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // The wrapper is built before injection, so getContext during injection already returns
        // it.
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The componentContext and injected guards mean that passing through both overloads does
        // the work only once.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated for this fragment see its component
        // context instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LiveChatFragmentComponent) this.generatedComponent()).injectLiveChatFragment((LiveChatFragment) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    // Runs at most once per instance, under this fragment's own lock.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the inherited default factory, so view models obtained
        // through the default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
