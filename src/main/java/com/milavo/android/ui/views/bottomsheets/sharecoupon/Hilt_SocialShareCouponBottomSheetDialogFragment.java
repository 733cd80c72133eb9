/*
 * Base class for the social share coupon bottom sheet that injects the
 * SocialShareCouponBottomSheetDialogFragment subclass through its fragment component during
 * attach. Each onAttach wraps the host context once, creates the FragmentComponentManager lazily,
 * and calls SocialShareCouponBottomSheetComponent.inject a single time. getContext and the
 * inflater hand out the same component-aware wrapper, and view models use the library's fragment
 * factory.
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

import couponinjection.SocialShareCouponBottomSheetComponent;

public abstract class Hilt_SocialShareCouponBottomSheetDialogFragment<VDB extends ViewDataBinding> extends BaseBehavioralBottomSheet<VDB> implements GeneratedComponentManagerHolder {

    /**
     * The Fragment context
     */
    private ContextWrapper componentContext;

    /**
     * The FragmentComponentManager of this Fragment, created lazily
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Captured together with the wrapper from the library flag. While false, getContext yields
     * null once the host is gone.
     */
    private boolean disableGetContextFix;

    /**
     * The lock for the component manager
     */
    private final Object componentManagerLock = new Object();

    /**
     * Ensures injection happens once even if both onAttach overloads fire.
     */
    private boolean injected = false;

    /**
     * Creates the wrapper and reads the flag on the first attach only. It is called after
     * super.onAttach so the host context exists.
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

        // Double-checked locking on componentManagerLock. Once the volatile field is set, calls
        // return without locking, and racing first calls still create a single manager.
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

        // Example: once detached, super.getContext() is null, so with the flag false this returns
        // null rather than the old wrapper.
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

        // Marking injected first blocks a second injection. The cast presumes the object is the
        // social share coupon subclass.
        if (!injected) {

            injected = true;

            ((SocialShareCouponBottomSheetComponent) generatedComponent()).inject((SocialShareCouponBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));

        }

    }

    @Override()
    public void onAttach(Context context) {

        // The superclass attach runs before wrapper creation so super.getContext() is available,
        // and injection comes last.
        super.onAttach(context);

        initializeComponentContext();

        inject();

    }

    @Override()
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        Context previousContext = componentContext;

        // If an earlier wrapper's activity differs from this one, checkState throws
        // IllegalStateException. A first attach has no previous wrapper and passes.
        Preconditions.checkState(((previousContext == null) || (FragmentComponentManager.findActivity(previousContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");

        initializeComponentContext();

        inject();

    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // The cloned inflater carries a fragment-bound wrapper so inflated views can be injected
        // from this sheet's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));

    }

}
