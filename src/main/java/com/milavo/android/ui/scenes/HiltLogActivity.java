/*
 * Hilt base of LogActivity. Once the activity has a context, it fills LogActivity's members
 * through LogActivityEntryPoint, which it gets from the activity's generated component. The
 * injected flag lets only the first inject() call do this work.
 */
package com.milavo.android.ui.scenes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.injection.activity.LogActivityEntryPoint;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LogActivity; injection runs from the context-available listener registered by the
 * constructor.
 */
public abstract class HiltLogActivity extends SceneActivity {
   /**
    * Public and set just before the entry point is called, so any later or nested call to inject()
    * returns at once.
    */
   public boolean injected;

   public HiltLogActivity() {
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltLogActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((LogActivityEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LogActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
