/*
 * Hilt-generated entry point, installed in the activity component, through which Hilt injects
 * UpdateAppActivity.
 */
package app.update;

import com.milavo.android.ui.scenes.updateapp.UpdateAppActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = UpdateAppActivity.class)
@GeneratedEntryPoint
public interface UpdateAppActivityEntryPoint {
  void inject(UpdateAppActivity p0);
}
