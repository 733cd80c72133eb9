package app.playbycode;

import com.milavo.android.ui.scenes.playbycode.PlayByCodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltPlayByCodeActivity casts its component to it to
 * inject PlayByCodeActivity's members.
 */
@OriginatingElement(topLevelClass = PlayByCodeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayByCodeComponent {
    void inject(PlayByCodeActivity playByCodeActivity);
}
