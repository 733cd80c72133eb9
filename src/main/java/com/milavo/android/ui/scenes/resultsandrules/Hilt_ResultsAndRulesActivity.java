/*
 * Base for ResultsAndRulesActivity that runs its Hilt member injection once the activity's context
 * becomes available. The constructor registers a context-available listener, and that listener
 * calls inject. inject casts the generated component to ResultsAndRulesComponent and has it fill
 * the activity's fields.
 */
package com.milavo.android.ui.scenes.resultsandrules;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import p6.ResultsAndRulesComponent;

public abstract class Hilt_ResultsAndRulesActivity extends SceneActivity {

    public boolean injected = false;

    public Hilt_ResultsAndRulesActivity() {
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ResultsAndRulesActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before the component call, so later calls do nothing and fields are
        // injected only once per instance.
        if (!this.injected) {
            this.injected = true;
            ((ResultsAndRulesComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectResultsAndRulesActivity((ResultsAndRulesActivity) UnsafeCasts.unsafeCast(this));

        }
    }
}
