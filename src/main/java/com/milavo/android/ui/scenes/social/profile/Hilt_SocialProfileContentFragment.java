/*
 * Hooks a data-binding profile fragment into Hilt. Attaching creates a ContextWrapper bound to
 * this fragment's component and then performs field injection once, using a component from a
 * lazily created FragmentComponentManager. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around another wrapper, so code and views using either
 * context reach the fragment's bindings. ViewModel creation goes through Hilt's fragment factory.
 * Either onAttach overload may run first, and the injected flag keeps injection to a single pass.
 */
package com.milavo.android.ui.scenes.social.profile;

import presentation.social.SocialProfileContentComponent;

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

public abstract class Hilt_SocialProfileContentFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Null until first attach or getContext, then fixed. Later calls to initializeComponentContext
     * leave it alone.
     */
    private ContextWrapper componentContext;

    /**
     * volatile lets componentManager skip the lock on reads once another thread has published the
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * When set by Hilt's flags, getContext returns the old wrapper even after the fragment has
     * lost its own context.
     */
    private boolean disableGetContextFix = false;
    private boolean injected = false;

    public Hilt_SocialProfileContentFragment(Class<VM> vmClass) {
        super(vmClass);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Only componentManager calls this, inside its lock, so a single manager is built.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without the flag, a detached fragment answers null, like an unwrapped fragment.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory helper, which produces the
        // factory used by default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Flag set before injecting, so the other onAttach overload finds it true and skips.
            this.injected = true;
            ((SocialProfileContentComponent) generatedComponent()).injectFragment(
                    (SocialProfileContentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component wrapper, so views inflated here can resolve the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. Once built, readers avoid the lock, and the inner check prevents
        // a second manager when two threads race past the outer one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must target the same activity the wrapper already refers to. Otherwise
        // an IllegalStateException is thrown, because the wrapper and component would belong to
        // the earlier activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
