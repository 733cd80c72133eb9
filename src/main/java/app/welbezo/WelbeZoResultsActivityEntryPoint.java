package app.welbezo;

import com.milavo.android.ui.scenes.welbezo.WelbeZoResultsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component, letting WelbeZoResultsActivity receive member
 * injection.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = WelbeZoResultsActivity.class)
@GeneratedEntryPoint
public interface WelbeZoResultsActivityEntryPoint {
    void inject(WelbeZoResultsActivity activity);
}
