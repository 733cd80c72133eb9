package presentation.social;

import com.milavo.android.ui.scenes.social.profile.SocialProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_SocialProfileActivity casts its component to it
 * to inject SocialProfileActivity's members.
 */
@OriginatingElement(topLevelClass = SocialProfileActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SocialProfileActivityComponent {
    void injectActivity(SocialProfileActivity socialProfileActivity);
}
