/*
 * Declares the Hilt entry point installed in the activity component, through which the generated
 * code injects dependencies into a UserInformationActivity.
 */
package app.hilt.entrypoints;

import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserInformationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserInformationEntryPoint {
  /**
   * A members-injection method: it fills the injected fields of the activity passed in.
   */
  void injectUserInformationActivity(UserInformationActivity arg0);
}
