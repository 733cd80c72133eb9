/*
 * Hilt entry point installed in the activity component, through which that component injects the
 * members of a RegisterActivity.
 */
package app.injection.register;

import com.milavo.android.ui.scenes.register.RegisterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = RegisterActivity.class)
@GeneratedEntryPoint
public interface RegisterActivityEntryPoint {
  void inject(RegisterActivity registerActivity);
}
