/*
 * Injects a JalsaNoActivity's dependencies once per instance. inject() asks the activity for its
 * component through GeneratedComponentManagerHolder and passes the activity to
 * injectJalsaNoActivity. Both casts are unchecked, so the runtime object must implement
 * GeneratedComponentManagerHolder and its component must be a JalsaNoComponent, or a
 * ClassCastException follows.
 */
package com.milavo.android.ui.scenes.jalsano;

import app.zennerex.JalsaNoComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of JalsaNoActivity; because the listener is registered in the constructor, subclasses
 * never need to call inject() themselves.
 */
public abstract class HiltJalsaNoActivity extends SceneActivity {
   /**
    * Public, so any code can read it or set it back to false and allow a second injection.
    */
   public boolean injected;

   public HiltJalsaNoActivity() {
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltJalsaNoActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // The flag is set before the component call, so a repeated listener call or an explicit
         // call returns at once, and a component that throws leaves the flag true.
         this.injected = true;
         ((JalsaNoComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectJalsaNoActivity((JalsaNoActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
