/*
 * Injects ContractActivity when it first has a context, through a listener added in the
 * constructor. inject casts the generated component to ContractActivityComponent and hands it this
 * activity. The injected flag, checked and set first, keeps this to one run per instance.
 */
package com.milavo.android.ui.scenes.register.contract;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.contract.viewmodel.ContractActivityComponent;

public abstract class Hilt_ContractActivity extends SceneActivity {
   public boolean injected = false;

   public Hilt_ContractActivity() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ContractActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set before injecting, so repeated callbacks or explicit calls leave the existing fields
         // alone.
         this.injected = true;
         ((ContractActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
               .inject((ContractActivity) UnsafeCasts.unsafeCast(this));
      }

   }
}
