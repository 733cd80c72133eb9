/*
 * Base class for the raffle purchase draw bottom sheet that injects the
 * RafflePurchaseDrawBottomSheetDialogFragment subclass from its fragment component while the sheet
 * attaches. On each onAttach it builds a ContextWrapper around the host once, creates the
 * FragmentComponentManager lazily under a lock, and injects through
 * RafflePurchaseDrawBottomSheetComponent a single time. getContext, the layout inflater and the
 * default view-model factory all route through this fragment's component.
 */
package com.milavo.android.ui.views.bottomsheets.raffle;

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
import dagger.hilt.internal.UnsafeCasts;

import raffleinjection.RafflePurchaseDrawBottomSheetComponent;

public abstract class Hilt_RafflePurchaseDrawBottomSheetDialogFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> implements GeneratedComponentManagerHolder {

    /**
     * The Fragment context
     */
    private ContextWrapper componentContext;

    /**
     * The FragmentComponentManager of this Fragment, created lazily
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Read from the library flag when the wrapper is built. While false, a missing host context
     * makes getContext return null.
     */
    private boolean disableGetContextFix;

    /**
     * The lock for the component manager
     */
    private final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    /**
     * The view-model class goes to the base sheet. The flag starts false, so before any attach
     * getContext takes the null-returning path.
     */
    public Hilt_RafflePurchaseDrawBottomSheetDialogFragment(Class<VM> vmClass) {
        super(vmClass);
        this.disableGetContextFix = false;
    }

    /**
     * Runs on the first attach after super.onAttach. Later calls leave the first wrapper and flag
     * in place.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {

            componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }

    /**
     * Create the FragmentComponentManager
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override()
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the FragmentComponentManager for this Fragment, creating it once under the lock.
     */
    @Override()
    public final FragmentComponentManager componentManager() {

        // The volatile check avoids locking once the manager exists. The check repeated under the
        // lock ensures concurrent first calls create only one manager.
        if (componentManager == null) {

            synchronized (componentManagerLock) {

                if (componentManager == null) {

                    componentManager =  createComponentManager();

                }

            }

        }

        return componentManager;

    }

    @Override()
    public Context getContext() {

        // Example: with the flag false and no host context, this returns null instead of a stale
        // wrapper. With the flag true, it falls through to the wrapper.
        if ((super.getContext() == null) && !disableGetContextFix) {

            return null;

        }

        initializeComponentContext();

        return componentContext;

    }

    @Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Hands the base default factory to the library so view models requested without an
        // explicit factory can be built from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    public void inject() {

        // The guard is set before the component call. The cast assumes the instance is the
        // purchase draw subclass.
        if (!injected) {

            injected = true;

            ((RafflePurchaseDrawBottomSheetComponent) generatedComponent()).inject((RafflePurchaseDrawBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));

        }

    }

    @Override()
    public void onAttach(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        inject();

    }

    @Override()
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        Context previousContext = componentContext;

        // Fails fast with IllegalStateException when a wrapper exists from another activity. On a
        // first attach previousContext is null and the check passes.
        Preconditions.checkState(((previousContext == null) || (FragmentComponentManager.findActivity(previousContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");

        initializeComponentContext();

        inject();

    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater around a component-aware wrapper so views inflated by this sheet can
        // be injected from it.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));

    }

}
