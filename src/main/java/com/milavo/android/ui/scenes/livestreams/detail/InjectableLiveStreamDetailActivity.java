/*
 * Activity base that injects the live stream detail activity through its Hilt component as soon as
 * a context is available. The listener is registered in the constructor, so injection runs while
 * the activity is being created and before the subclass's onCreate code runs.
 */
package com.milavo.android.ui.scenes.livestreams.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import livestreamdetail.LiveStreamDetailComponent;

public abstract class InjectableLiveStreamDetailActivity extends SceneActivity {

    public boolean injected = false;

    public InjectableLiveStreamDetailActivity() {
        super();
        // Must be registered before creation starts; a listener added later would miss the
        // context-available callback.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag makes repeated callbacks or direct calls harmless, because the fields are
        // injected only once.
        if (!injected) {
            injected = true;
            ((LiveStreamDetailComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<InjectableLiveStreamDetailActivity>unsafeCast(this)).generatedComponent()).injectLiveStreamDetailActivity(UnsafeCasts.<LiveStreamDetailActivity>unsafeCast(this));
        }
    }
}
