/*
 * Hilt entry point installed in the activity component, through which that component injects the
 * members of a LogActivity.
 */
package app.injection.activity;

import com.milavo.android.ui.scenes.LogActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LogActivity.class)
@GeneratedEntryPoint
public interface LogActivityEntryPoint {
  void inject(LogActivity logActivity);
}
