/*
 * Hilt entry point installed in the activity component; inject fills the injected members of a
 * KenoMainActivity from that activity's component.
 */
package app.injection.activities;

import com.milavo.android.ui.scenes.keno.homepage.KenoMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = KenoMainActivity.class)
@GeneratedEntryPoint
public interface KenoMainActivityInjector {
   void inject(KenoMainActivity activity);
}
