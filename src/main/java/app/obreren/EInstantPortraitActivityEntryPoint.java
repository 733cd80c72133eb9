/*
 * Hilt-generated entry point, installed in the activity component, through which Hilt injects
 * dependencies into EInstantPortraitActivity.
 */
package app.obreren;

import com.milavo.android.ui.scenes.epoz.webview.EInstantPortraitActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EInstantPortraitActivity.class)
@GeneratedEntryPoint
public interface EInstantPortraitActivityEntryPoint {
  void inject(EInstantPortraitActivity p0);
}
