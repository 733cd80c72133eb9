/*
 * Hilt base of LiveScoreSquadsFragment. It builds its FragmentComponentManager the first time one
 * is asked for. On attach, it wraps the host context around the fragment's component and fills the
 * fragment's members through LiveScoreSquadsEntryPoint. getContext() returns that wrapper,
 * inflated views get a similar one, and view models come from Hilt's fragment factory.
 */
package com.milavo.android.ui.scenes.livescore.details.squads;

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

import app.injection.squads.LiveScoreSquadsEntryPoint;

public abstract class Hilt_LiveScoreSquadsFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked locking in componentManager(). Concurrent first calls still
   * create only one manager, and each caller sees it fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LiveScoreSquadsFragment(Class<VM> tClass) {
    super(tClass);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Runs its body only while no wrapper exists. Later attaches reuse the wrapper and fix flag
   * taken from the first context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null, and this returns null unless the fix is disabled.
    // With the fix disabled, the wrapper from attach is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(/*fragment=*/ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The AndroidX super call already runs onAttach(Activity) when an activity hosts the fragment.
    // That call has done the wrapping and injecting, so the two calls below do nothing new.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A reattach to another activity fails here, because the kept wrapper would still lead to the
    // first activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context that leads to this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, /*fragment=*/ this));
  }

  /**
   * Sets the flag before casting to the entry point, so only the first call injects, even if the
   * call re-enters.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((LiveScoreSquadsEntryPoint) generatedComponent()).inject(UnsafeCasts.<LiveScoreSquadsFragment>unsafeCast(this));
    }
  }
}
