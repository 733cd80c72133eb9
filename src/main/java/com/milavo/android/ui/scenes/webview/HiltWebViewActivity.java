/*
 * Injects a WebViewActivity once. The constructor registers a context-available listener that runs
 * inject(). inject() casts the activity's generated component to WebViewComponent and passes the
 * activity to injectWebViewActivity. Both casts are unchecked, so the runtime object must
 * implement GeneratedComponentManagerHolder.
 */
package com.milavo.android.ui.scenes.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.profile.WebViewComponent;

public abstract class HiltWebViewActivity extends SceneActivity {
   public boolean injected;

   public HiltWebViewActivity() {
      this.injected = false;
      this.registerInjectListener();
   }

   private void registerInjectListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HiltWebViewActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if (!this.injected) {
         // Flag set before the component call, so repeat calls do nothing even if injection threw.
         this.injected = true;
         ((WebViewComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWebViewActivity((WebViewActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
