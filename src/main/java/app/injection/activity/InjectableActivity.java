/*
 * Base activity that hooks Hilt injection into the activity lifecycle. The constructor registers a
 * listener that calls inject once a context is available. inject runs only once and passes this
 * activity, as a BaseActivity, to the BaseActivityEntryPoint taken from the lazily built
 * ActivityComponentManager. onCreate then reads the SavedStateHandleHolder from the same manager,
 * and onDestroy clears it.
 */
package app.injection.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.milavo.android.ui.scenes.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Built at most once under componentManagerLock; volatile, so the unlocked first check in
     * componentManager sees a fully built instance.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        // Registered in the constructor because ComponentActivity dispatches context-available
        // listeners during super.onCreate, so injection happens before subclass code uses injected
        // fields.
        this.registerInjectListener();
    }

    private void registerInjectListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    public final void initSavedStateHandle() {
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's activity factory as its fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so any later call returns without injecting a
            // second time.
            this.injected = true;
            ((app.injection.activity.BaseActivityEntryPoint)this.generatedComponent()).inject((BaseActivity)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        this.initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder h = this.savedStateHandleHolder;
        // The holder is null if initSavedStateHandle never ran, so the destroy path must not
        // assume one exists.
        if (h != null) {
            h.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
