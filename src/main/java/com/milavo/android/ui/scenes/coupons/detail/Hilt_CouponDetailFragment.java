/*
 * Adds dependency injection to the coupon detail fragment and gives it a context tied to the
 * fragment's generated component. On attach it builds the wrapped component context, then injects
 * the fragment once. getContext and the layout inflater hand out that wrapped context, and the
 * component comes from a lazily created manager. The default ViewModel factory is wrapped as well,
 * so view models built through it go through the injection factory.
 */
package com.milavo.android.ui.scenes.coupons.detail;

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

import coupondetailinjection.CouponDetailFragment_GeneratedInjector;

public abstract class Hilt_CouponDetailFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Wrapper around the host context, built on the first attach and reused afterwards.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that a manager created on one thread is fully visible to threads that read it
     * without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean disableGetContextFix;

    private final Object componentManagerLock;

    private boolean injected;

    public Hilt_CouponDetailFragment(Class<VM> viewModelClass) {
        super(viewModelClass);

        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is read together with the wrapper, only while the wrapper is still null, so the
            // getContext rule stays fixed once it is set.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach is allowed only to the activity the wrapper was built for; any other
        // activity fails the check with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }


    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }



    @Override
    public Context getContext() {
        // With no host context this returns null, unless the getContext fix was found disabled
        // when the wrapper was built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }



    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context, so views inflated for this fragment receive
        // a context tied to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));

    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Both onAttach overloads call inject, and the injected flag makes whichever runs second a
        // no-op.
        this.inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    public void inject() {
        if (!injected) {
            injected = true;
            ((CouponDetailFragment_GeneratedInjector)generatedComponent()).injectCouponDetailFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
