package app.welbezo;

import com.milavo.android.ui.scenes.welbezo.WelbeZoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, so WelbeZoActivity can get member injection.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WelbeZoActivity.class)
@GeneratedEntryPoint
public interface WelbeZoActivityEntryPoint {
    void inject(WelbeZoActivity activity);
}
