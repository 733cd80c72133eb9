/*
 * Hilt entry point, installed in ActivityComponent, whose inject method lets that component fill
 * the @Inject members of a CommunicationPrefsActivity instance.
 */
package app.di.prefs;

import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommunicationPrefsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommunicationPrefsEntryPoint {
  void inject(CommunicationPrefsActivity injectedActivity);
}
