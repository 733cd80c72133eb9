package social.viewmodel;

import com.milavo.android.ui.scenes.social.follow.SocialFollowActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_SocialFollowActivity casts its component to it
 * to inject SocialFollowActivity's members.
 */
@OriginatingElement(topLevelClass = SocialFollowActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SocialFollowActivityComponent {
    void injectActivity(SocialFollowActivity socialFollowActivity);
}
