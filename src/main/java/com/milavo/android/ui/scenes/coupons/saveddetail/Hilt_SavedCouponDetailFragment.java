/*
 * Provides Hilt injection for SavedCouponDetailFragment. Both onAttach overloads first build a
 * context wrapper tied to this fragment and then call inject. inject gets the fragment's component
 * from a lazily created FragmentComponentManager and passes the fragment to the entry point.
 * getContext and the layout inflater hand out wrapped contexts, and the default view model factory
 * is wrapped by Hilt's fragment factory.
 */
package com.milavo.android.ui.scenes.coupons.saveddetail;

import androidx.databinding.ViewDataBinding;

import app.coupons.di.SavedCouponDetailFragmentEntryPoint;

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

public abstract class Hilt_SavedCouponDetailFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  public Hilt_SavedCouponDetailFragment(Class<VM> viewModelClass) {
    super(viewModelClass);
  }

  private void initializeComponentContext() {
    // Built only on the first attach, and later attaches reuse that wrapper and flag. The check in
    // onAttach(Activity) makes sure the host activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, the parent context is null and this returns null. When the
    // flag read at attach disables that behaviour, it falls through and returns the stored wrapper
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models for this fragment can be built by Hilt with
    // their dependencies.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // On one attach, super.onAttach(Context) can also reach onAttach(Activity). Both overloads
    // call inject, so this flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      SavedCouponDetailFragmentEntryPoint injector = ((SavedCouponDetailFragmentEntryPoint) generatedComponent());
      SavedCouponDetailFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectSavedCouponDetailFragment(fragment);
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated for this fragment get a context tied to
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @Deprecated
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A repeat attach passes only if the stored wrapper belongs to this same activity. Reattaching
    // to a different activity throws with the message below.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock makes sure racing threads create only one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
