package app.campaigns;

import com.milavo.android.ui.scenes.profile.ProfileMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltProfileMainActivity casts its component to it to
 * inject ProfileMainActivity's members.
 */
@OriginatingElement(topLevelClass = ProfileMainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfileMainComponent {
    void inject(ProfileMainActivity profileMainActivity);
}
