package app.injection.activities;

import com.milavo.android.ui.scenes.keno.homepage.IxnozoHomeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; inject populates IxnozoHomeActivity's injected
 * members.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = IxnozoHomeActivity.class)
@GeneratedEntryPoint
public interface IxnozoHomeActivityInjector {
   void inject(IxnozoHomeActivity activity);
}
