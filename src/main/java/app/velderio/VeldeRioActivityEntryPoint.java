package app.velderio;

import com.milavo.android.ui.scenes.velderio.VeldeRioActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; its method injects VeldeRioActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = VeldeRioActivity.class)
public interface VeldeRioActivityEntryPoint {
    /**
     * Called with the activity whose injected fields Hilt should fill.
     */
    void injectVeldeRioActivity(VeldeRioActivity activity);
}
