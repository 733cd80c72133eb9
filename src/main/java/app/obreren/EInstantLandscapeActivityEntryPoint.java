/*
 * Hilt-generated entry point, installed in the activity component, through which Hilt injects
 * dependencies into EInstantLandscapeActivity.
 */
package app.obreren;

import com.milavo.android.ui.scenes.epoz.webview.EInstantLandscapeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EInstantLandscapeActivity.class)
@GeneratedEntryPoint
public interface EInstantLandscapeActivityEntryPoint {
  void inject(EInstantLandscapeActivity p0);
}
