/*
 * Gives RaffleDrawFragment Hilt injection. On attach, the host context is wrapped in a component
 * context, a FragmentComponentManager is built lazily, and the fragment is injected once through
 * RaffleDrawComponent. getContext and the layout inflater both expose the wrapped context, so
 * lookups from this fragment and its views see the fragment's component. The default ViewModel
 * factory is replaced by Hilt's fragment factory, which is given the superclass factory as a
 * delegate.
 */
package com.milavo.android.ui.scenes.raffle.draw;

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

import app.raffle.list.RaffleDrawComponent;

public abstract class Hilt_RaffleDrawFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper around the host context; it stays null until the first attach and is reused after
   * that.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice when attach runs more than once.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper even after the fragment has lost its host.
   */
  private boolean disableGetContextFix = false;

  public Hilt_RaffleDrawFragment(Class<VM> classType) {
    super(classType);
  }

  /**
   * Idempotent: the wrapper and flag are set only on the first call, so later calls keep the first
   * host's context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled (flag false), a detached fragment reports no context, like a plain
    // Fragment. For example, after detach super.getContext() is null and this returns null instead
    // of the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A re-attach to a different activity fails this check, because the existing wrapper still
    // points at the first one. A first attach passes since the wrapper is null.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() is already set when the wrapper is created.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater around a wrapped context lets views inflated here reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models it can inject and hands other view models to the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside the lock
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Factory hook for the manager; componentManager calls it only while the field is still null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent creates the manager on first use, and the fragment component must
      // implement RaffleDrawComponent for this cast.
      RaffleDrawComponent injector = ((RaffleDrawComponent) generatedComponent());
      RaffleDrawFragment raffledrawfragment = UnsafeCasts.<RaffleDrawFragment>unsafeCast(this);
      injector.inject(raffledrawfragment);
    }
  }
}
