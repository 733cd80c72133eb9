/*
 * Base class for the raffle draw info bottom sheet that ties it to a fragment component and fills
 * its injected fields when it attaches. Attaching wraps the host context once, gets the lazily
 * created FragmentComponentManager, and injects RaffleDrawInfoBottomSheetDialogFragment through
 * RaffleDrawInfoBottomSheetComponent. That wrapper is what getContext returns and what the cloned
 * layout inflater uses.
 */
package com.milavo.android.ui.views.bottomsheets.raffle;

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

import raffleinjection.RaffleDrawInfoBottomSheetComponent;

public abstract class Hilt_RaffleDrawInfoBottomSheetDialogFragment<VDB extends ViewDataBinding> extends BaseBehavioralBottomSheet<VDB> implements GeneratedComponentManagerHolder {

    /**
     * The Fragment context
     */
    private ContextWrapper componentContext;

    /**
     * The FragmentComponentManager of this Fragment, created lazily
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Stays false until the wrapper is first built. After that it mirrors the library flag that
     * controls whether getContext may return the cached wrapper after detach.
     */
    private boolean disableGetContextFix;

    /**
     * The lock for the component manager
     */
    private final Object componentManagerLock = new Object();

    /**
     * Once-only guard for inject. Attaching through both onAttach overloads still injects a single
     * time.
     */
    private boolean injected = false;

    /**
     * The null check means the wrapper and the flag come from the first attach's host and are
     * never rebuilt.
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

        // The manager is created at most once: the volatile field publishes it, and the repeated
        // check inside the synchronized block covers two threads racing past the first check.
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

        // Returns null while the sheet has no host unless the flag is disabled. In that case the
        // wrapper is built or reused even without a host.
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

        // Setting the flag before the component call keeps a reentrant onAttach from injecting
        // again. The unchecked cast relies on the concrete instance being the draw info subclass.
        if (!injected) {

            injected = true;

            ((RaffleDrawInfoBottomSheetComponent) generatedComponent()).inject((RaffleDrawInfoBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));

        }

    }

    @Override()
    public void onAttach(Context context) {

        // The superclass attaches first so that super.getContext() is non-null when the wrapper is
        // created, and injection follows.
        super.onAttach(context);

        initializeComponentContext();

        inject();

    }

    @Override()
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        Context previousContext = componentContext;

        // Rejects reuse across activities. If a wrapper exists, its activity must be this one;
        // otherwise checkState throws IllegalStateException with the message below.
        Preconditions.checkState(((previousContext == null) || (FragmentComponentManager.findActivity(previousContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");

        initializeComponentContext();

        inject();

    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Inflated views get a wrapper tied to this fragment, so views needing injection resolve
        // this sheet's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));

    }

}
