/*
 * Connects this ViewModel-backed bottom sheet to Hilt. It builds a component-aware ContextWrapper
 * on attach, lazily creates a single FragmentComponentManager, and injects the fragment through
 * the component cast to BasgecBottomSheetInjector. getContext, onGetLayoutInflater and the
 * ViewModel factory all route through Hilt, so the views, lookups and ViewModels of this sheet see
 * the fragment's component. Injection runs once, whichever onAttach overload the platform calls.
 */
package com.milavo.android.ui.views.bottomsheets.basgec;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheetWithViewModel;

import app.coupon4.BasgecBottomSheetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BasgecBottomSheetDialogFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseBehavioralBottomSheetWithViewModel<VDB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Made once on the first attach; getContext returns it in place of the raw context.
   */
  private ContextWrapper componentContext;

  /**
   * volatile, so a manager set under the lock is seen fully built by threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * When true, getContext keeps handing out the old wrapper after detach instead of null.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run.
   */
  private boolean injected = false;

  public Hilt_BasgecBottomSheetDialogFragment(Class<VM> viewModelClass) {
    // Passes the ViewModel class to the base sheet unchanged.
    super(viewModelClass);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
        componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Read only when the wrapper is first built, so it stays fixed afterwards.
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * componentManager calls this at most once per fragment.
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
    // Once detached, super.getContext() is null, and unless the fix is disabled this returns null
    // instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that this sheet's ViewModel and any other Hilt ViewModels get
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called in onAttach; injects this fragment only once.
   */public void inject() {
    if (!injected) {
        // Flag is set before injecting, so any later attach skips injection.
        injected = true;
        ((BasgecBottomSheetInjector) generatedComponent()).inject(UnsafeCasts.<BasgecBottomSheetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapper first, then injection, so injected code that calls getContext already gets the
    // wrapped context.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater's own, which links them to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public final FragmentComponentManager componentManager() {
        // Double-checked locking. The lock is taken only while the manager is unset, and the inner
        // check stops a second creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper is pointing to the activity we're in.
    ContextWrapper wrappedContext = componentContext;
    // Stops the sheet from being reattached to another activity, because the wrapper still points
    // at the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
