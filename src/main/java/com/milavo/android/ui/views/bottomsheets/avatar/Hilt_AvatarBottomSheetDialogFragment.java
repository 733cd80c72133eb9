/*
 * Hooks this bottom sheet into Hilt. It wraps the fragment's context in a component-aware
 * ContextWrapper, creates one FragmentComponentManager lazily, and on attach casts the component
 * to AvatarSheetEntryPoint to inject the fragment. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views and lookups see the fragment's component. Both onAttach overloads
 * call inject, and the injected flag limits injection to once.
 */
package com.milavo.android.ui.views.bottomsheets.avatar;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet;

import app.di.avatar.AvatarSheetEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AvatarBottomSheetDialogFragment<VDB extends ViewDataBinding> extends BaseBehavioralBottomSheet<VDB> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and reused afterwards; getContext returns it in place of the raw
   * context.
   */
  private ContextWrapper componentContext;

  /**
   * volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * When true, getContext keeps returning the wrapper after detach instead of null.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeated attach calls inject only once.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
        componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
        // Read only when the wrapper is first built, so it stays fixed for the fragment's life.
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
    // After detach super.getContext() is null, and unless the fix is disabled this returns null as
    // a plain fragment would.
    if (super.getContext() == null && !disableGetContextFix) {
        return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt ViewModels of this fragment get their dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called in onAttach; injects this fragment only once.
   */public void inject() {
    if (!injected) {
        // Set first, so that later onAttach calls skip the injection.
        injected = true;
        ((AvatarSheetEntryPoint) generatedComponent()).inject(UnsafeCasts.<AvatarBottomSheetDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Built before inject, so code that calls getContext during injection already gets the
    // wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this sheet get a context that wraps the inflater's, so they can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

  @Override
  public final FragmentComponentManager componentManager() {
        // Double-checked locking. The lock is taken only while the manager is unset, and the
        // second check stops two threads from each creating one.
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
    // Fails if the sheet is attached again to a different activity, because the wrapper built for
    // the first activity is kept.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
