/*
 * Gives a view-model bottom sheet its Hilt fragment component and wraps its context, inflater and
 * view-model factory in that component. The component manager is built lazily under a lock and
 * shared by generatedComponent. The context wrapper is built once, on the first attach or the
 * first getContext that proceeds, and later calls reuse it. Views inflated by the sheet get an
 * inflater cloned into a wrapper, so they also see the component.
 */
package com.milavo.android.ui.views.bottomsheets.velderio.datefilter;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base of DateLeagueSheet, missing from the tree and written from it and the other sheets' Hilt
 * bases: the sheet injects no members, so the base only hands it the fragment component and the
 * Hilt view-model factory that creates its VeldeRioFilterViewModel.
 */
public abstract class Hilt_DateLeagueSheet<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Read from the host context when the wrapper is first built; while true, getContext does not
     * return null early.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();

    public Hilt_DateLeagueSheet(Class<VM> vmClass) {
        super(vmClass);
        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so a later attach keeps it; onAttach(Activity)
        // relies on this when it compares activities.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach the fragment has no context, and callers get null as a plain fragment
        // would give them.
        if ((super.getContext() == null) && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in as the delegate Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so this is the wrapper from an earlier attach,
        // if any.
        Context previousContext = componentContext;
        // A second attach must be to the same activity; otherwise the state check throws.
        Preconditions.checkState(((previousContext == null) || (FragmentComponentManager.findActivity(previousContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context carries the fragment component, so views inflated through it can
        // reach it.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
