package app.obreren.viewmodel;

import com.milavo.android.ui.scenes.epoz.EPozMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_EPozMainActivity casts its component to it to
 * inject EPozMainActivity's members.
 */
@OriginatingElement(topLevelClass = EPozMainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EPozMainActivityComponent {
    void inject(EPozMainActivity ePozMainActivity);
}
