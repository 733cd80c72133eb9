/*
 * Injects a ZenneRexMainActivity once per instance. inject() casts the activity to
 * GeneratedComponentManagerHolder, takes its component as a ZenneRexMainComponent and calls
 * injectZenneRexMainActivity. Both casts are unchecked, so a mismatched runtime type fails with
 * ClassCastException instead of skipping injection.
 */
package com.milavo.android.ui.scenes.jalsano;

import app.zennerex.ZenneRexMainComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ZenneRexMainActivity; the listener added in the constructor runs inject() when a
 * context becomes available.
 */
public abstract class HiltZenneRexMainActivity extends SceneActivity {
   /**
    * Public flag: resetting it to false lets the next inject() call run the component again.
    */
   public boolean injected;

   public HiltZenneRexMainActivity() {
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltZenneRexMainActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Marked before injecting, so any call after the first, including one from a later
         // context-available notification, does nothing, even if the first call threw.
         this.injected = true;
         ((ZenneRexMainComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectZenneRexMainActivity((ZenneRexMainActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
