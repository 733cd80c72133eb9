/*
 * Hilt entry point, installed in ActivityComponent, whose inject method lets that component fill
 * the @Inject members of a MostPlayedActivity instance.
 */
package app.di.mostplayed;

import com.milavo.android.ui.scenes.instantbet.MostPlayedActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MostPlayedActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MostPlayedEntryPoint {
  void inject(MostPlayedActivity injectedActivity);
}
