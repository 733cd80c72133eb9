/*
 * Hilt entry point in the activity component through which MainActivity receives its injectable
 * members when it is injected.
 */
package app.home.lists;

import com.milavo.android.ui.scenes.main.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
public interface MainActivityEntryPoint {
  void inject(MainActivity mainActivity);
}
