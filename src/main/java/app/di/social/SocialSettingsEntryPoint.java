/*
 * Hilt entry point in the activity component whose inject method fills the injected members of a
 * SocialSettingsActivity; OriginatingElement ties it to that activity class.
 */
package app.di.social;

import com.milavo.android.ui.scenes.social.settings.SocialSettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SocialSettingsActivity.class)
@GeneratedEntryPoint
public interface SocialSettingsEntryPoint {
    void inject(SocialSettingsActivity target);
}
