/*
 * Hilt base of AuthorsMainPageActivity. The constructor ties inject() to the moment a context
 * becomes available. inject() then hands the activity to AuthorComponent, which it gets from the
 * generated component.
 */
package com.milavo.android.ui.scenes.authors.screen;

import app.author.AuthorComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AuthorsMainPageActivity. It injects the activity once, from a context-available listener.
 */
public abstract class Hilt_AuthorsMainPageActivity extends SceneActivity {
    /**
     * Raised before the entry point call, so a repeated or reentrant inject() does nothing.
     */
    public boolean injected = false;

    public Hilt_AuthorsMainPageActivity() {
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

    /**
     * Overrides the base class's inject(). Both unchecked casts assume this object is a
     * GeneratedComponentManagerHolder and an AuthorsMainPageActivity.
     */
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((AuthorComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AuthorsMainPageActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
