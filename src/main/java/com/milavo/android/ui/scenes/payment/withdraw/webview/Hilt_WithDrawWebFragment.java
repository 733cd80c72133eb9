/*
 * Connects a generic fragment base to Hilt so that WithDrawWebFragment gets its dependencies
 * injected. A FragmentComponentManager is created lazily and only once, and the host context is
 * wrapped so that later lookups go through that component. Both onAttach overloads first build the
 * wrapped context and then inject. getContext and the layout inflater hand out wrapped contexts,
 * and the default ViewModel factory is wrapped by DefaultViewModelFactories. componentContext and
 * injected are set on the first attach and then kept for the rest of the fragment's life.
 */
package com.milavo.android.ui.scenes.payment.withdraw.webview;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.WithDrawWebFragmentComponent;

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

public abstract class Hilt_WithDrawWebFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees a non-null value without taking componentManagerLock also
     * sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WithDrawWebFragment(Class<VM> cls) {
        super(cls);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The first null test skips the lock once the manager exists. The
     * second test, inside the lock, stops two racing threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Not final, so a subclass can supply a different manager. componentManager calls it only
     * while the field is still null.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The wrapper is built only once. After a detach and reattach, the first wrapper and the first
     * disableGetContextFix reading are reused.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a second attach, the cached wrapper must resolve to this same activity, otherwise
        // checkState throws. A fragment that is retained and moved to a new activity fails at this
        // point.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public Context getContext() {
        // A detached fragment reports no context unless the get-context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // This line is reached when a base context exists or the fix is disabled. In the second
        // case a detached fragment gets back the wrapper cached from its earlier attach.
        initializeComponentContext();
        return this.componentContext;
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a context tied to this fragment's component, so views
        // inflated through it can resolve fragment-scoped bindings.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is wrapped so that Hilt-annotated ViewModels are built from the
        // component, while other ViewModels fall back to the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The injected flag turns repeat calls, such as a second attach, into no-ops. The casts throw
     * ClassCastException unless the component implements WithDrawWebFragmentComponent and this
     * object is a WithDrawWebFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((WithDrawWebFragmentComponent) generatedComponent()).inject((WithDrawWebFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
