package app.notificationpref;

import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_NotificationPrefActivity casts its component to
 * it to inject NotificationPrefActivity's members.
 */
@OriginatingElement(topLevelClass = NotificationPrefActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NotificationPrefComponent {
    void inject(NotificationPrefActivity notificationPrefActivity);
}
