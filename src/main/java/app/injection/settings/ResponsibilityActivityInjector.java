/*
 * Hilt entry point installed in the activity component; inject fills the injected members of a
 * ResponsibilityActivity from that activity's component.
 */
package app.injection.settings;

import com.milavo.android.ui.scenes.profile.settings.responsibility.ResponsibilityActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ResponsibilityActivity.class)
@GeneratedEntryPoint
public interface ResponsibilityActivityInjector {
   void inject(ResponsibilityActivity activity);
}
