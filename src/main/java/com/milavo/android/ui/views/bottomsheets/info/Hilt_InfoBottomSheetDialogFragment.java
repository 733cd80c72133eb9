/*
 * Attaches the info bottom sheet to Hilt on top of BaseBehavioralBottomSheet. The sheet's context,
 * its inflater and its view-model factory all resolve through one fragment component. That
 * component comes from a manager built lazily under componentManagerLock. On attach, the context
 * wrapper is built once and the InfoBottomSheetComponent entry point fills the sheet's fields. The
 * injected flag stops a second attach callback from injecting again. The binding type parameter
 * passes unchanged to the base sheet.
 */
package com.milavo.android.ui.views.bottomsheets.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import infosheet.InfoBottomSheetComponent;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for InfoBottomSheetDialogFragment. inject() casts this to that class,
 * so only that class may extend it.
 */
public abstract class Hilt_InfoBottomSheetDialogFragment<VDB extends ViewDataBinding> extends BaseBehavioralBottomSheet<VDB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected;
    /**
     * Volatile, paired with the double-checked lock in componentManager, so a manager published by
     * one thread is seen whole by others.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;

    /**
     * All three defaults are set here rather than at the declarations, and the lock must exist
     * before componentManager is first called.
     */
    public Hilt_InfoBottomSheetDialogFragment() {
        componentManagerLock = new Object();
        injected = false;
        disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Only reached after attach in the normal flow, when super.getContext() is the host;
            // the wrapper then stays for the sheet's lifetime.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public Context getContext() {
        // Without the fix flag, a sheet that is not attached reports null rather than a stale
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models from this sheet's component and delegates other
        // classes to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((InfoBottomSheetComponent) generatedComponent()).inject(UnsafeCasts.<InfoBottomSheetDialogFragment>unsafeCast(this));
        }
    }

    public void onAttach(Context context) {
        // super.onAttach runs first so the host context exists before the wrapper is built from
        // it.
        super.onAttach(context);
        this.initializeComponentContext();
        // onAttach(Context) also leads to onAttach(Activity) under an activity host, so inject is
        // reached twice per attach and the flag keeps one call.
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per inflater lets views inflated for the sheet reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager.
            Object lock = componentManagerLock;
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException when a wrapper kept from an earlier attach points at a
        // different activity than this one, since the wrapper is never rebuilt.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // A no-op here when onAttach(Context) has already injected during the same attach.
        this.inject();
    }
}
