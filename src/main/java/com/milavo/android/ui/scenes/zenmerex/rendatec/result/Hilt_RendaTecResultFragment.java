/*
 * Builds a Hilt fragment component for RendaTecResultFragment on first request, using the host,
 * and passes the fragment's context, layout inflater and default view-model factory through it.
 * Attaching builds the component, casts it to RendaTecResultEntryPoint and injects the concrete
 * fragment. The constructor's view-model class and both type parameters go unchanged to
 * BaseFragment.
 */
package com.milavo.android.ui.scenes.zenmerex.rendatec.result;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.scenes.BaseFragment;
import com.milavo.presentation.base.BaseViewModel;

import rendatec.di.RendaTecResultEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RendaTecResultFragment: its component, its Hilt view-model factory, and one
 * injection when it attaches.
 */
public abstract class Hilt_RendaTecResultFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * First built by getContext once the fragment is attached, then returned on every later call.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so another thread reads the manager only once it is fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Turned on before injection, so a second onAttach on the same instance does not inject again.
     */
    private boolean injected = false;

    public Hilt_RendaTecResultFragment(Class<VM> viewModelType) {
        super(viewModelType);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final synchronized FragmentComponentManager componentManager() {
        // Synchronization on the fragment keeps simultaneous first calls from creating two
        // managers.
        if (componentManager == null) componentManager = new FragmentComponentManager(this);
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null when detached, like the platform getter, without creating a wrapper.
        if (super.getContext() == null) return null;
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models registered with Hilt come from its factory; every other class uses the base
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Called first so the host exists before the component is built from it.
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((RendaTecResultEntryPoint) generatedComponent())
                    .inject((RendaTecResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views from this inflater use the Hilt wrapper as context, so they can reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
