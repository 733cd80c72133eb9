/*
 * Base class for the withdraw card bottom sheet that injects the WithdrawCardBottomSheet subclass
 * from its fragment component as the sheet attaches. Each onAttach overload first builds a
 * component-aware ContextWrapper around the host, then gets the FragmentComponentManager (created
 * lazily, once), and then runs a single injection. The same wrapper backs getContext and the
 * layout inflater, and view models go through the library's fragment factory.
 */
package com.milavo.android.ui.views.bottomsheets.payment.withdraw;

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

import withdrawinjection.MainHeaderBindingBase;

public abstract class Hilt_WithdrawCardBottomSheet<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> implements GeneratedComponentManagerHolder {

    /**
     * The Fragment context
     */
    private ContextWrapper componentContext;

    /**
     * The FragmentComponentManager of this Fragment, created lazily
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Set from the library flag when the wrapper is first built. While it is false, getContext
     * returns null once the host context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * The lock for the component manager
     */
    private final Object componentManagerLock = new Object();

    /**
     * Lets inject run at most once per instance, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    public Hilt_WithdrawCardBottomSheet(Class<VM> vmClass) {
        super(vmClass);
        this.disableGetContextFix = false;
    }

    /**
     * Builds the wrapper only once, so later attaches reuse it. Both callers run it after
     * super.onAttach, when super.getContext() already holds the host.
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the FragmentComponentManager for this Fragment, creating it once under the lock.
     */
    @Override()
    public final FragmentComponentManager componentManager() {

        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each creating one.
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

        // For example, after detach super.getContext() is null. With the flag false, this returns
        // null rather than the wrapper kept from the earlier attach.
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

        // The flag is set before injecting. The cast assumes the runtime object is the
        // WithdrawCardBottomSheet subclass that the MainHeaderBindingBase component injects.
        if (!injected) {

            injected = true;

            ((MainHeaderBindingBase) generatedComponent()).inject((WithdrawCardBottomSheet) UnsafeCasts.unsafeCast(this));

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

        // Throws IllegalStateException when the wrapper from an earlier attach belongs to a
        // different activity. A first attach passes because previousContext is null.
        Preconditions.checkState(((previousContext == null) || (FragmentComponentManager.findActivity(previousContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");

        initializeComponentContext();

        inject();

    }

    @Override()
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // Clones the inflater with a component-aware wrapper so views inflated for this sheet can
        // resolve the fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));

    }

}
