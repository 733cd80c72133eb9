package app.marketlist;

import com.milavo.android.ui.scenes.social.notification.SocialProfileNotificationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_SocialProfileNotificationActivity casts its
 * component to it to inject SocialProfileNotificationActivity's members.
 */
@OriginatingElement(topLevelClass = SocialProfileNotificationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SocialProfileNotificationComponent {
    void injectActivity(SocialProfileNotificationActivity socialProfileNotificationActivity);
}
