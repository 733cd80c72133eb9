/*
 * The component manager is made lazily under a lock and supplies generatedComponent. The context
 * wrapper is made once after attach and shared by getContext, while each inflater gets its own
 * wrapper. Both onAttach overloads build the wrapper and then inject, and the injected flag keeps
 * the entry point call to one. The Activity overload also checks that a wrapper left from an
 * earlier attach belongs to the same activity.
 */
package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.livedetail.LiveDetailContentFragmentEntryPoint;

/**
 * Gives the live detail's content tab its Hilt component and view-model factory and injects it once
 * on attach. The cast in inject assumes this is a LiveDetailContentFragment.
 */
public abstract class Hilt_LiveDetailContentFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile so that, together with the double-checked lock in componentManager, other threads see
   * only a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first built; it stays false until then, so
   * getContext returns null before attach.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
        // Kept for the fragment's life and never cleared, so later attaches reuse it.
        componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

  @Override
  public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
        // This null comes back before attach or after detach while the fix is on; with the fix
        // off, the stored wrapper is returned instead.
        return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from this fragment's component; other classes go to the default
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called in onAttach; injects this fragment only once.
   */public void inject() {
    if (!injected) {
        injected = true;
        ((LiveDetailContentFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<LiveDetailContentFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() is the new host that the wrapper wraps.
    initializeComponentContext();
    // The androidx onAttach(Context) also calls onAttach(Activity) when an activity hosts the
    // fragment, so both overloads run; the flag turns the second inject into a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper around the inflater, so inflated views can find this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper is pointing to the activity we're in.
    ContextWrapper wrappedContext = componentContext;
    // checkState throws IllegalStateException with this message when an existing wrapper's
    // activity differs from the one attaching; a first attach, with no wrapper yet, always passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
