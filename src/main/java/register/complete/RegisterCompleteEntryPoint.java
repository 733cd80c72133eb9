/*
 * Hilt entry point in the activity component declaring member injection for
 * RegisterCompleteActivity, whose injected fields inject fills.
 */
package register.complete;

import com.milavo.android.ui.scenes.register.complete.RegisterCompleteActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RegisterCompleteActivity.class)
@GeneratedEntryPoint
public interface RegisterCompleteEntryPoint {
    void inject(RegisterCompleteActivity target);
}
