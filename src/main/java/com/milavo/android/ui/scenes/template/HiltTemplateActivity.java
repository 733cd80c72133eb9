/*
 * Injects a TemplateActivity once. The constructor registers a context-available listener that
 * calls inject(). inject() then casts the activity's generated component to
 * TemplateActivityEntryPoint and hands the activity to injectTemplateActivity. The unchecked casts
 * require the runtime object to implement GeneratedComponentManagerHolder.
 */
package com.milavo.android.ui.scenes.template;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltTemplateActivity extends SceneActivity {
   public boolean injected;

   public HiltTemplateActivity() {
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltTemplateActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Set ahead of the component call, so later calls are no-ops even if injection threw.
         this.injected = true;
         ((TemplateActivityEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTemplateActivity((TemplateActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
