package app.promocode;

import com.milavo.android.ui.scenes.profile.promocode.PromocodeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltPromocodeActivity casts its component to it to
 * inject PromocodeActivity's members.
 */
@OriginatingElement(topLevelClass = PromocodeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PromocodeComponent {
    void inject(PromocodeActivity promocodeActivity);
}
