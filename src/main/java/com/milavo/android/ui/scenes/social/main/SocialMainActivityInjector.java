/*
 * Hilt entry point installed in the activity component. The generated component implements
 * injectActivity, which Hilt_SocialMainActivity.inject calls to populate the activity.
 */
package com.milavo.android.ui.scenes.social.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SocialMainActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SocialMainActivityInjector {
  void injectActivity(SocialMainActivity activity);
}
