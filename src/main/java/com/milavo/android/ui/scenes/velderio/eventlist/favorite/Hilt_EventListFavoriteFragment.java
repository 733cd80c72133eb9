/*
 * Gives a view-binding fragment Hilt injection. Each attach wraps the host context once, rejects
 * reattachment to a different activity, and injects through a lazily built
 * FragmentComponentManager. getContext() and the layout inflater hand out the wrapper, and view
 * models go through Hilt's factory. Injection and the wrapper happen at most once per instance.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.favorite;

import eventlist.favorite.EventListFavoriteComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.milavo.android.ui.scenes.BaseViewBindingFragment;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_EventListFavoriteFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewBindingFragment<VB, VM> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Read only when componentContext is first built; while false, getContext() returns null
    * whenever the base fragment has no context.
    */
   private boolean disableGetContextFix;
   /**
    * Volatile, so threads that skip the lock still see a fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public Hilt_EventListFavoriteFragment(Class<VM> viewModelClass) {
      super(viewModelClass);
      this.componentManagerLock = new Object();
      this.injected = false;
      this.disableGetContextFix = false;
   }

   private void initializeComponentContext() {
      // The body runs once per instance: later attaches reuse the existing wrapper and never
      // re-read the fix flag.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before attach, super.getContext() is null and the flag is still false, so null is
      // returned. The flag can only be true once a wrapper exists, so with the fix disabled a
      // detached fragment returns its old wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // Both onAttach overloads call this after the wrapper exists; the flag makes every call
      // after the first a no-op.
      if (!this.injected) {
         this.injected = true;
         ((EventListFavoriteComponent)this.generatedComponent()).injectEventListFavoriteFragment((EventListFavoriteFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The unsynchronized test skips the lock once the manager exists; the second test inside the
      // lock stops two threads from each creating one.
      if (this.componentManager == null) {
         Object componentManagerLock = this.componentManagerLock;
         synchronized(componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = true;
      // A null wrapper means this is the first attach, so any activity passes. Otherwise the
      // activity behind the earlier wrapper must be this same instance, or checkState fails.
      if (this.componentContext != null) {
         Context attachedActivity = FragmentComponentManager.findActivity(this.componentContext);
         if (attachedActivity != activity) {
            sameActivity = false;
         }
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }
}
