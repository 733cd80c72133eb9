/*
 * Hilt-generated entry point, installed in the activity component, through which Hilt injects
 * dependencies into SettingsActivity.
 */
package app.settings;

import com.milavo.android.ui.scenes.profile.settings.SettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SettingsActivity.class)
@GeneratedEntryPoint
public interface SettingsActivityEntryPoint {
  void inject(SettingsActivity p0);
}
