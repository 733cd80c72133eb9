/*
 * Injects an UpdateAppActivity once per instance. A context-available listener added in the
 * constructor calls inject(). inject() casts the activity's generated component to
 * UpdateAppActivityEntryPoint and calls its inject method. The unchecked casts mean the runtime
 * object must implement GeneratedComponentManagerHolder.
 */
package com.milavo.android.ui.scenes.updateapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.update.UpdateAppActivityEntryPoint;

public abstract class HiltUpdateAppActivity extends SceneActivity {
   public boolean injected;

   public HiltUpdateAppActivity() {
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltUpdateAppActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Setting the flag first turns every later call into a no-op, even when the component
         // call throws.
         this.injected = true;
         ((UpdateAppActivityEntryPoint)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UpdateAppActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
