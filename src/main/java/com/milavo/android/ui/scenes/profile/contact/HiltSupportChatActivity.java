/*
 * Abstract SceneActivity base that performs one-time Hilt injection of SupportChatActivity. A
 * constructor-registered listener calls inject when the context is available, and the generated
 * component is cast to SupportChatComponent.
 */
package com.milavo.android.ui.scenes.profile.contact;

import support.chat.SupportChatComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.SceneActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSupportChatActivity extends SceneActivity {
    public boolean injected = false;

    public HiltSupportChatActivity() {
        // Registering during construction makes injection run when the activity's context first
        // becomes available.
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
        // Once the injected flag is set, later calls return at once. The casts throw unless the
        // component is a SupportChatComponent and this object is a SupportChatActivity.
        if (!injected) {
            injected = true;
            ((SupportChatComponent)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SupportChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
