/*
 * Injects RegisterCompleteActivity when the activity first receives a context, through a listener
 * registered in the constructor. inject obtains the generated component, treats it as
 * RegisterCompleteEntryPoint and injects this activity. It runs at most once because the injected
 * flag is checked and set first.
 */
package com.milavo.android.ui.scenes.register.complete;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import register.complete.RegisterCompleteEntryPoint;

public abstract class Hilt_RegisterCompleteActivity extends SceneActivity {
   public boolean injected = false;

   public Hilt_RegisterCompleteActivity() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_RegisterCompleteActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Later calls see true and return without touching the component.
         this.injected = true;
         ((RegisterCompleteEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
               .inject((RegisterCompleteActivity) UnsafeCasts.unsafeCast(this));
      }

   }
}
