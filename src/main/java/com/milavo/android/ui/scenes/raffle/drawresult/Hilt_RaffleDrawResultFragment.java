/*
 * Adds Hilt injection to RaffleDrawResultFragment. Attaching wraps the host context in a component
 * context, lazily creates one FragmentComponentManager, and injects the fragment once through the
 * RaffleDrawResultEntryPoint method injectRaffleDrawResultFragment. The wrapped context is
 * returned from getContext and used by the layout inflater, so the fragment and its inflated views
 * resolve against the fragment's component. View models come from Hilt's fragment factory, which
 * is given the superclass factory as a delegate.
 */
package com.milavo.android.ui.scenes.raffle.drawresult;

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

import app.raffle2.RaffleDrawResultEntryPoint;

public abstract class Hilt_RaffleDrawResultFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Context wrapper created once on first attach; later calls reuse it, and it stays null before
   * attach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a manager assigned inside the lock is fully visible to threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both attach paths or a later attach run.
   */
  private boolean injected = false;

  /**
   * Captured from the host context together with the wrapper. When true, getContext keeps
   * returning the wrapper after the host is gone.
   */
  private boolean disableGetContextFix = false;

  public Hilt_RaffleDrawResultFragment(Class<VM> classType) {
    super(classType);
  }

  /**
   * Only the first call builds the wrapper, so a fragment keeps the context of the host it first
   * attached to.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Here the fix is enabled (flag false) and the fragment has no host, so null is returned as a
    // plain Fragment would. For example, after detach this yields null instead of the retained
    // wrapper.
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
    // The first attach passes because the wrapper is null. A second attach to another activity
    // fails, since the wrapper would still lead back to the earlier activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the host context is available when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around a wrapper so views it inflates can reach the fragment's
    // component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt can build come from this factory, and others fall through to the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager is set, and the
    // inner check keeps a racing thread from building a second one.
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
   * Creation hook that componentManager calls only while no manager has been stored.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // The first call to generatedComponent also creates the manager, and the component must
      // implement RaffleDrawResultEntryPoint for this cast to succeed.
      RaffleDrawResultEntryPoint injector = ((RaffleDrawResultEntryPoint) generatedComponent());
      RaffleDrawResultFragment raffledrawresultfragment = UnsafeCasts.<RaffleDrawResultFragment>unsafeCast(this);
      injector.injectRaffleDrawResultFragment(raffledrawresultfragment);
    }
  }
}
