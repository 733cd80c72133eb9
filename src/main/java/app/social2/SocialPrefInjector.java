/*
 * Hilt entry point installed in the activity component. injectSocialPrefActivity lets that
 * component fill the injected fields of a SocialPrefActivity instance.
 */
package app.social2;

import com.milavo.android.ui.scenes.profile.settings.social.SocialPrefActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = SocialPrefActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SocialPrefInjector {
   void injectSocialPrefActivity(SocialPrefActivity activity);
}
