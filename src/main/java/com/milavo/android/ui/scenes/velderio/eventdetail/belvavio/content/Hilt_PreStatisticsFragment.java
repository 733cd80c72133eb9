/*
 * Hooks a data-bound fragment into Hilt. componentManager lazily creates one
 * FragmentComponentManager. Its component serves generatedComponent and the injection through
 * PreStatisticsEntryPoint, while getContext and the inflater hand out wrappers tied to this
 * fragment. The needed order on attach is super, then the wrapper, then inject, which runs only on
 * its first call. View models come from Hilt's fragment factory, which falls back to the base
 * class's default.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.scenes.BaseFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.belvavio.inject.PreStatisticsEntryPoint;

/**
 * Hilt base of PreStatisticsFragment, missing from the tree and written as the other fragments' Hilt
 * bases: it gives the fragment its Hilt component and view-model factory and injects it once on
 * attach through PreStatisticsEntryPoint.
 */
public abstract class Hilt_PreStatisticsFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first attach or getContext call. After that, the same wrapper is returned
   * for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the first parent context. When it is true, getContext skips the check that returns
   * null while detached.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_PreStatisticsFragment(Class<VM> viewModelClass) {
    super(viewModelClass);
  }

  private void initializeComponentContext() {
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
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is built over the base class's default factory, which it receives as
    // its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
        // The flag goes up before the call, so an injection that throws is not retried on a later
        // attach.
        injected = true;
        ((PreStatisticsEntryPoint) generatedComponent()).inject(UnsafeCasts.<PreStatisticsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If a wrapper was already made, the activity now attaching must be the one it wraps.
    // Otherwise checkState throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflate through a clone of the inflater whose context wraps it together with this
    // fragment, so the views can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                // This line is reached only under the lock with the field still null, so only one
                // manager is ever stored.
                componentManager = new FragmentComponentManager(this);
            }
        }
    }
    return componentManager;
  }
}
