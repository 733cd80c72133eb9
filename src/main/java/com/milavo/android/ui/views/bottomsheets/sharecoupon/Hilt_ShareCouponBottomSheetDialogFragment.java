/*
 * Base class for the share coupon bottom sheet that makes it a holder of a fragment component and
 * injects the ShareCouponBottomSheetDialogFragment subclass on attach. Attaching creates the
 * component-aware ContextWrapper once, lazily builds the FragmentComponentManager, and injects
 * through ShareCouponBottomSheetComponent one time only. The wrapper is then returned by
 * getContext and used for the cloned layout inflater.
 */
package com.milavo.android.ui.views.bottomsheets.sharecoupon;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import couponinjection.ShareCouponBottomSheetComponent;

public abstract class Hilt_ShareCouponBottomSheetDialogFragment<VDB extends ViewDataBinding> extends BaseBehavioralBottomSheet<VDB> implements GeneratedComponentManagerHolder {

    /**
     * The Fragment context
     */
    private ContextWrapper componentContext;

    /**
     * The FragmentComponentManager of this Fragment, created lazily
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Holds the library flag captured with the wrapper. False means getContext reports null when
     * the sheet has no host.
     */
    private boolean disableGetContextFix;

    /**
     * The lock for the component manager
     */
    private final Object componentManagerLock = new Object();

    /**
     * Makes inject idempotent across the two onAttach overloads.
     */
    private boolean injected = false;

    /**
     * Only the first call builds anything, and it relies on super.onAttach having already set the
     * host context.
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

        // Lazy creation with double-checked locking. The volatile field plus the second null check
        // under componentManagerLock yield one manager per instance.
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

        // When the host context is null and the flag is false, this returns null. Otherwise it
        // builds or reuses the single wrapper.
        if ((super.getContext() == null) && !disableGetContextFix) {

            return null;

        }

        initializeComponentContext();

        return componentContext;

    }

    @Override()
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    public void inject() {

        // The flag flips before the component call so repeated attaches skip injection. The cast
        // expects the concrete share coupon subclass.
        if (!injected) {

            injected = true;

            ((ShareCouponBottomSheetComponent) generatedComponent()).inject((ShareCouponBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));

        }

    }

    @Override()
    public void onAttach(Context context) {

        // super.onAttach must come first so the wrapper wraps a real host before injection uses
        // the component.
        super.onAttach(context);

        initializeComponentContext();

        inject();

    }

    @Override()
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        Context previousContext = componentContext;

        // A wrapper left from an earlier attach must point to the same activity. A mismatch throws
        // IllegalStateException, and a null previousContext always passes.
        Preconditions.checkState(((previousContext == null) || (FragmentComponentManager.findActivity(previousContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");

        initializeComponentContext();

        inject();

    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // The wrapper around the inflater lets views inflated for this sheet reach the fragment's
        // component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));

    }

}
