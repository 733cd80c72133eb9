/*
 * Injects RegisterActivity as soon as it gets a context: a listener added in the constructor calls
 * inject. inject casts the generated component to RegisterActivityEntryPoint and passes this
 * activity to it. The public injected flag limits this to one run per instance.
 */
package com.milavo.android.ui.scenes.register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.injection.register.RegisterActivityEntryPoint;

public abstract class Hilt_RegisterActivity extends SceneActivity {
   public boolean injected = false;

   public Hilt_RegisterActivity() {
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_RegisterActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Flipped first, so a second context-available callback or an explicit call skips the
         // injection.
         this.injected = true;
         ((RegisterActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
               .inject((RegisterActivity) UnsafeCasts.unsafeCast(this));
      }

   }
}
