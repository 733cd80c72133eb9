/*
 * Adds Hilt injection to a view-binding fragment. On attach it builds one context wrapper, refuses
 * a reattach to a different activity, and injects through a FragmentComponentManager created on
 * first use. The wrapper is what getContext() and the layout inflater expose, and the view-model
 * factory is routed through Hilt. The wrapper and the injection are each done at most once per
 * instance.
 */
package com.milavo.android.ui.scenes.velderio.eventlist.outright;

import outright.EventListOutrightComponent;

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

public abstract class Hilt_EventListOutrightFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewBindingFragment<VB, VM> implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Taken from FragmentGetContextFix only when the wrapper is first built; while false, a missing
    * base context makes getContext() return null.
    */
   private boolean disableGetContextFix;
   /**
    * Volatile, so a manager published under the lock is seen complete by threads that skip the
    * lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public Hilt_EventListOutrightFragment(Class<VM> viewModelClass) {
      super(viewModelClass);
      this.componentManagerLock = new Object();
      this.injected = false;
      this.disableGetContextFix = false;
   }

   private void initializeComponentContext() {
      // Guarded so repeated attaches keep the first wrapper and never re-read the fix flag.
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
      // Before attach the base context is null and the flag is false, so null comes back. The flag
      // turns true only after a wrapper exists, so with the fix disabled a detached fragment still
      // returns that wrapper.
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
      // Both onAttach overloads end here after building the wrapper; once the flag is set, further
      // calls return immediately.
      if (!this.injected) {
         this.injected = true;
         ((EventListOutrightComponent)this.generatedComponent()).injectEventListOutrightFragment((EventListOutrightFragment) UnsafeCasts.unsafeCast(this));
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
      // Double-checked: the unlocked test avoids the lock after creation, and the locked test
      // keeps racing threads from creating two managers.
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
      // With no wrapper yet, any activity is accepted. After an earlier attach, the activity found
      // from the wrapper must be the same instance passed in, or checkState fails.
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
