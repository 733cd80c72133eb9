/*
 * Fills the activity's fields once, when the activity first gets a context. A listener registered
 * in the constructor triggers inject, which reads the component through the
 * GeneratedComponentManagerHolder view of this object, casts it to LiveScoreDetailEntryPoint, and
 * injects the LiveScoreDetailActivity subclass.
 */
package com.milavo.android.ui.scenes.livescore.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.milavo.android.ui.scenes.SceneActivity;

import app.livescore3.LiveScoreDetailEntryPoint;

public abstract class Hilt_LiveScoreDetailActivity extends SceneActivity {
  public boolean injected = false;

  public Hilt_LiveScoreDetailActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so it exists before the activity's creation dispatches the
    // context-available callbacks.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((LiveScoreDetailEntryPoint) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectLiveScoreDetailActivity(UnsafeCasts.<LiveScoreDetailActivity>unsafeCast(this));
    }
  }
}
