/*
 * Runs field injection for the social comment activity through its SocialCommentEntryPoint
 * component, at most once per instance. The constructor registers an OnContextAvailableListener,
 * so inject runs as soon as the activity's context becomes available and before subclass code uses
 * injected fields. The casts assume this object is both a GeneratedComponentManagerHolder and a
 * SocialCommentActivity.
 */
package com.milavo.android.ui.scenes.social.comment;

import android.content.Context;

import app.social.comment.SocialCommentEntryPoint;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableSocialCommentActivity
        extends SceneActivity {
    public boolean injected = false;

    public InjectableSocialCommentActivity() {
        super();
        this.registerInjectListener();
    }
    private void registerInjectListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }
    @Override public void inject() {
        if (!injected) {
            // Set before injecting, so later context callbacks or direct calls skip this branch.
            injected = true;
            ((SocialCommentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((SocialCommentActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
