/*
 * Adds Hilt field injection to a data-binding fragment whose concrete subclass is
 * RaffleTicketsFragment. On attach, it wraps the host context in a component-aware ContextWrapper
 * and then injects once, using the component held by a lazily created FragmentComponentManager.
 * getContext, the layout inflater and the default ViewModel factory all go through that same
 * wrapper or component. Views and ViewModels created by the fragment therefore see Hilt bindings.
 * The injected flag makes repeated onAttach calls do no further work.
 */
package com.milavo.android.ui.scenes.raffle.tickets;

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

import raffletickets.RaffleTicketsFragmentComponent;

public abstract class Hilt_RaffleTicketsFragment<VB extends ViewDataBinding, VM extends BaseViewModel>
      extends BaseFragment<VB, VM> implements GeneratedComponentManagerHolder {
   /**
    * Created on first use under componentManagerLock with double-checked locking; volatile so a
    * thread that skips the lock still sees the assigned manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Guards inject so members injection runs at most once per instance, even though both onAttach
    * overloads call it.
    */
   private boolean injected = false;

   public Hilt_RaffleTicketsFragment(Class<VM> clazz) {
      super(clazz);
   }
   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         // The cast relies on generatedComponent returning a RaffleTicketsFragmentComponent, and
         // the unsafe cast of this assumes the runtime class is RaffleTicketsFragment.
         RaffleTicketsFragmentComponent component = ((RaffleTicketsFragmentComponent) this.generatedComponent());
         RaffleTicketsFragment fragment = UnsafeCasts.unsafeCast(this);
         component.injectRaffleTicketsFragment(fragment);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle it) {
      var inflater = super.onGetLayoutInflater(it);
      // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
      // the wrapped context rather than the plain base one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Passes when no wrapper exists yet, or when the wrapper's activity is the one now
      // attaching; otherwise checkState throws with the message below.
      boolean different = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

      Preconditions.checkState(different, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = this.createComponentManager();
            }
         }
      }

      return componentManager;
   }

   private ContextWrapper componentContext;

   @Override
   public Context getContext() {
      // Returns null while the base context is null, unless the fix flag was set at
      // initialization; otherwise it creates the wrapper if needed and returns it in place of the
      // base context.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   private boolean disableGetContextFix = false;
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the superclass factory to Hilt's fragment factory, which is then used for ViewModels
      // obtained from this fragment.
      return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
   }
   private void initializeComponentContext() {
      // Runs once only: later calls keep the first wrapper even if super.getContext() changes, and
      // the fix flag is read from that same base context.
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
   /**
    * Public and non-final so a subclass can return another manager; componentManager calls it at
    * most once per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }
}
